/*
 * Starts saving the current status. If write permission is held, or on Android 10 (Q) and later
 * where that permission is skipped, it moves on to the fragment's save-directory dialog check;
 * otherwise it asks for the permission.
 */
package com.elneren.browser.core.feature.status.detail

import android.Manifest
import android.os.Build
import com.elneren.browser.core.ext.isPermissionGranted

class SaveStatusAction(
    private val fragment: StatusDetailFragment
) : () -> Unit {
    override fun invoke() {
        // With no current status, neither the dialog check nor the permission request happens.
        fragment.statusDetailViewModel.currentStatus.value?.let {
            val context = fragment.requireContext()
            if (context.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            ) {
                //已经获得读写权限或无需该权限，准备保存文件
                fragment.checkToShowChooseSaveStatusDirectoryDialog()
            } else {
                //没有获得读写权限，请求读写权限
                fragment.requestWritePermission()
            }
        }
    }
}
