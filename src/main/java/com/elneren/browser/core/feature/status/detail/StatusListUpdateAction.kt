/*
 * Applies an observed status list to the pager. An empty list pops the detail destination off the
 * back stack. Any other list goes to the adapter, and then the current position is checked again.
 */
package com.elneren.browser.core.feature.status.detail

import androidx.navigation.fragment.findNavController
import com.elneren.browser.core.R
import com.elneren.browser.core.feature.status.StatusInfo

internal class StatusListUpdateAction(private val fragment: StatusDetailFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val statusInfoList = value as List<StatusInfo>

        if (statusInfoList.isEmpty()) {
            // 数据为空时关闭当前 fragment
            // [就是在这里退出的..]
            fragment.findNavController()
                .popBackStack(R.id.status_detail_dest, true)
        } else {
            // The position is saved before submitList so a change caused by the new list can be
            // detected. For example, if the item moves from 3 to 2, true is passed below.
            val currentPosition = fragment.binding.vp2Status.currentItem

            fragment.adapter.submitList(statusInfoList)

            if (fragment.binding.vp2Status.currentItem != currentPosition) {
                fragment.checkToSetCurrentStatusPosition(true)
            } else {
                fragment.checkToSetCurrentStatusPosition(false)
            }
        }
    }

}
