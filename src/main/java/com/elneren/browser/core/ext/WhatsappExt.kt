/*
 * Finds which listed WhatsApp variants are usable and shares a local file to one of them. Each
 * (label, package) pair is checked against the package manager. Sharing builds a send intent with
 * a URI for the file, limits it to the given package and opens it through a chooser.
 */
package com.elneren.browser.core.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.elneren.browser.core.MaxBrowserConstant
import com.elneren.browser.core.base.BaseActivity
import java.io.File
import java.util.ArrayList
import kotlin.Pair

// Known WhatsApp variants that are installed, enabled and carry the expected label.
fun BaseActivity.getInstalledWhatsapps() = ArrayList<Pair<String, String>>().apply {
    with(this@getInstalledWhatsapps.packageManager) {
        MaxBrowserConstant.WHATSAPP_INFO_LIST.forEach {
            // An uninstalled package makes the lookup throw, which counts as no match.
            if (try {
                getApplicationInfo(it.second, 0).run {
                    val label = getApplicationLabel(this)
                    enabled && label == it.first
                }
            } catch (e: Exception) {
                false
            }) {
                add(it)
            }
        }
    }
}

fun Context.shareMediaToWa(
    waPackageName: String,
    filePath: String?,
    type: String?
) {
    val context = this
    val file = File(filePath)
    val intent: Intent? = if (file.exists()) {
        val providerAuthority = "${context.packageName}.provider"
        Intent(Intent.ACTION_SEND).apply {
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            this.type = type
            // From Android N, passing a file URI to another app throws, so a content URI from the
            // provider is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(context, providerAuthority, file)
                )
            } else {
                putExtra(
                    Intent.EXTRA_STREAM,
                    Uri.fromFile(file)
                )
            }
        }
    } else {
        null
    }
    // A missing file gives no intent, so nothing is started.
    if (intent != null) {
        intent.`package` = waPackageName
        // The new-task flag lets this start from a context that is not an activity.
        context.startActivity(
            Intent.createChooser(intent, "Share").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
