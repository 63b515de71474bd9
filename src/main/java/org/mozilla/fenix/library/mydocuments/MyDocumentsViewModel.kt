/*
 * Loads the documents list through the use case and exposes it, with a loading flag, as state
 * flows the fragment collects. It also opens a PDF in the app's reader, turning file URIs into
 * content URIs first.
 */
package org.mozilla.fenix.library.mydocuments

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elneren.browser.core.pdf.PdfReaderActivity
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.mozilla.fenix.home.mydocuments.MyDocumentsItems
import org.mozilla.fenix.home.mydocuments.MyDocumentsUseCase

class MyDocumentsViewModel(private val myDocumentsUseCase: MyDocumentsUseCase) : ViewModel() {
    /**
     * Null until the first search has finished.
     */
    val myDocumentsItems = MutableStateFlow<MyDocumentsItems?>(null)
    /**
     * True from the start of a load until that load's result has been stored.
     */
    val isLoading = MutableStateFlow(false)

    fun load(context: Context) {
        // The application context is kept rather than the caller's, since the coroutine can
        // outlive the fragment's view.
        val appContext = context.applicationContext
        // Calls are not queued: each starts its own coroutine, and whichever finishes last sets
        // the items.
        viewModelScope.launch {
            isLoading.value = true
            myDocumentsItems.value = myDocumentsUseCase(appContext)
            isLoading.value = false
        }
    }
}

/**
 * Opens a PDF in the app's PDF reader.
 */
fun Context.openMyDocument(uri: Uri) {
    // A file URI is wrapped by FileProvider under the package name plus ".provider";
    // requireNotNull throws if it has no path, and other URIs are used as given.
    val contentUri = if (uri.scheme == "file") {
        FileProvider.getUriForFile(this, "$packageName.provider", File(requireNotNull(uri.path)))
    } else {
        uri
    }
    // An explicit intent to the reader, with read access granted on the URI.
    startActivity(
        Intent(this, PdfReaderActivity::class.java).setAction(Intent.ACTION_VIEW)
            .setDataAndType(contentUri, "application/pdf").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
    )
}
