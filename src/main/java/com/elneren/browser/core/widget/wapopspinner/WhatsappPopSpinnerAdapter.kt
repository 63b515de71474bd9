/*
 * A RecyclerView adapter that turns PopSpinnerWhatsapp items into rows for the spinner list. Each
 * row holder gets the click callback when it is created. When a row is bound, the holder is given
 * its item, so that a later click can pass that item back.
 */
package com.elneren.browser.core.widget.wapopspinner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elneren.browser.core.base.BaseActivity
import com.elneren.browser.core.base.list.BaseListAdapter
import com.elneren.browser.core.base.list.BaseViewHolder
import com.elneren.browser.core.databinding.MaxItemWhatsappPopSpinnerBinding
import com.elneren.browser.core.widget.list.EmptyViewHolder

class WhatsappPopSpinnerAdapter(
    lifecycleOwner: BaseActivity,
    itemClickCallback: (PopSpinnerWhatsapp, Int) -> Unit
) : BaseListAdapter<PopSpinnerWhatsapp>(lifecycleOwner) {

    val itemClickCallback: (PopSpinnerWhatsapp, Int) -> Unit

    init {
        // The constructor parameter is kept in this field so onCreateViewHolder can give it to
        // each new holder.
        this.itemClickCallback = itemClickCallback
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports type 0, so every row is built as a WhatsappPopSpinnerHolder.
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The EmptyViewHolder branch is used only for a type other than 0, which getItemViewType
        // here does not produce.
        val holder = if (viewType == 0) WhatsappPopSpinnerHolder(
            MaxItemWhatsappPopSpinnerBinding.inflate(
                inflater, parent, false
            ), lifecycleOwner, itemClickCallback
        ) else EmptyViewHolder(parent.context)
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Other holder types are left unbound.
        if (holder is WhatsappPopSpinnerHolder) {
            val item = getItem(position)
            with(holder) {
                // Setting the item is what lets the holder's click listener report this entry.
                this.item = item
                with(binding) {
                    tvAppName.text = item.appName
                    tvPackageName.text = item.packageName
                }
            }
        }
    }
}
