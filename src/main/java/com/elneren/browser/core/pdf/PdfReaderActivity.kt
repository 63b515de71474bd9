/*
 * Opens a PDF sent to the app by a view intent and hands it to a separate viewer screen. Once the
 * splash check ends, the intent is routed to handleIntent; on Android Q and below, the
 * read-storage permission is requested first. handleIntent passes the URI to PdfReaderViewModel,
 * which publishes a CopyPdfResult on statusFlow. The collector started in onCreate reacts to that
 * result by showing the name and size and starting PdfViewerActivity, or by showing a toast on
 * error. onResume and the permission callbacks share isRequestingPermission to decide whether the
 * screen may close.
 */
package com.elneren.browser.core.pdf

import android.Manifest
import android.content.ContentResolver
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseActivity
import com.elneren.browser.core.databinding.MaxActivityPdfReaderBinding
import com.elneren.browser.core.ext.isPermissionGranted
import com.elneren.browser.core.feature.splash.SplashState
import com.rajat.pdfviewer.PdfViewerActivity

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class PdfReaderActivity : BaseActivity() {
    private val pdfReaderViewModel by viewModel<PdfReaderViewModel>()
    private lateinit var binding: MaxActivityPdfReaderBinding
    /**
     * Set when a permission request or the settings screen is opened, and cleared when the result
     * arrives; onResume reads it so the screen is not finished while the user answers the prompt.
     */
    private var isRequestingPermission = false

    override val pageName get() = "pdf_reader"

    /**
     * Reports the intent's action, type and scheme, then opens only ACTION_VIEW intents whose MIME
     * type contains "pdf". For example, "application/pdf" qualifies. Content URIs and file URIs go
     * to different view model methods; any other scheme or a null URI is ignored, so statusFlow
     * stays as it was. Throws if ReportManager.singleton was never set.
     */
    @Throws(IllegalAccessException::class)
    private fun handleIntent(intent: Intent) {
        val action = intent.action;
        val type = intent.type
        val scheme = intent.scheme
        Log.i(TAG, "action $action")
        Log.i(TAG, "type $type")
        Log.i(TAG, "scheme $scheme")
        Log.i(TAG, "data(uri) ${intent.data}")
        Log.i(TAG, "dataString ${intent.dataString}")
        val reportManager = ReportManager.singleton
            ?: throw IllegalAccessException("please init ReportManager")
        val bundle = Bundle().apply {
            putString("action", action)
            putString("type", type)
            putString("scheme", scheme)
        }
        reportManager.report(bundle, "pdf_reader_read_info")
        if (Intent.ACTION_VIEW == action && type != null) {
            if (type.contains("pdf")) {
                val uri = intent.data
                if (ContentResolver.SCHEME_CONTENT == scheme && uri != null) {
                    pdfReaderViewModel.openPdfFromContentUri(this, uri)
                } else if (ContentResolver.SCHEME_FILE == scheme && uri != null) {
                    pdfReaderViewModel.openPdfFromFile(this, uri)
                }
            }
        }
    }

    override fun onAfterCheckingSplash(intent: Intent) {
        // Only API levels up to Q (29) check READ_EXTERNAL_STORAGE here; later levels go straight
        // to handleIntent.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                handleIntent(intent)
            } else {
                val reportManager = ReportManager.singleton
                    ?: throw IllegalAccessException("please init ReportManager")
                reportManager.report("request_read_external_permission")
                // When an earlier refusal is recorded, the user is sent to the app's settings
                // screen instead of being asked again.
                if (hasRejectedReadPermission) {
                    openApplicationDetailsSettings()
                } else {
                    requestReadPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                isRequestingPermission = true
            }
        } else {
            handleIntent(intent)
        }
    }

    @Throws(IllegalAccessException::class)
    override fun onRequestReadPermissionResult(isGranted: Boolean) {
        super.onRequestReadPermissionResult(isGranted)
        isRequestingPermission = false
        if (isGranted) {
            handleIntent(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val reportManager = ReportManager.singleton
            ?: throw IllegalAccessException("please init ReportManager")
        reportManager.screenView("pdf_reader", "PdfReaderActivity")
        binding = MaxActivityPdfReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lifecycleScope.launch {
            // CREATED stays active while the activity is stopped behind the viewer, so results are
            // still collected then; statusFlow is read through .value, so each new collection
            // first sees the current state.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                pdfReaderViewModel.statusFlow.collect { lastStatus ->
                    if (lastStatus is CopyPdfResult.Success) {
                        Log.i(TAG, "CopyPdfResult Success $lastStatus")
                        binding.tvFileName.text = lastStatus.pdfCacheEntity.sourceFileName
                        // Each unit divides the previous one by 1024. For example, 1,572,864 bytes
                        // gives 1536 KB and 1.5 MB, so the label is "1.5 MB". Sizes under 1024
                        // bytes print the raw double, such as "512.0 B".
                        val fileSizeByte = lastStatus.file.length().toDouble()
                        val fileSizeKB = fileSizeByte.div(1024)
                        val fileSizeMB = fileSizeKB.div(1024)
                        val fileSizeGB = fileSizeMB.div(1024)
                        // sizes are shown rounded to two decimals
                        binding.tvFileSize.text = if (fileSizeByte < 1024) {
                            "$fileSizeByte B"
                        } else if (fileSizeKB < 1024) {
                            "${(fileSizeKB * 100).roundToInt() / 100.0} KB"
                        } else if (fileSizeMB < 1024) {
                            "${(fileSizeMB * 100).roundToInt() / 100.0} MB"
                        } else if (fileSizeGB < 1024) {
                            "${(fileSizeGB * 100).roundToInt() / 100.0} GB"
                        } else {
                            "> 1 TB"
                        }

                        if (lastStatus is CopyPdfResult.Success) {
                            val filePath = lastStatus.file.toString()
                            val fileName = lastStatus.pdfCacheEntity.sourceFileName

                            // The viewer gets the cached copy's path and the original file name as
                            // its title, with downloading turned off; isPDFFromPath is a static
                            // flag on the viewer class, set before the launch.
                            val intent = Intent(
                                this@PdfReaderActivity,
                                PdfViewerActivity::class.java
                            ).apply {
                                putExtra(
                                    "pdf_file_url",
                                    filePath
                                )
                                putExtra("pdf_file_title", fileName)
                                putExtra("pdf_file_directory", "MaxBrowser")
                                putExtra("enable_download", false)
                                putExtra("from_assests", false)
                                PdfViewerActivity.isPDFFromPath = true
                            }

                            startActivity(intent)
                        }
                    } else if (lastStatus is CopyPdfResult.Error) {
                        Log.e(TAG, "CopyPdfResult Error")
                        // Shows the exception's toString, so the text holds its class name and
                        // message.
                        Toast.makeText(
                            this@PdfReaderActivity,
                            "${lastStatus.exception}",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Log.i(TAG, "CopyPdfResult Init")
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // While the splash check is still in its Init state, no result exists yet that should
        // close this screen.
        if (splashState is SplashState.Init) {
            return
        }
        // PDF 已交给 PdfViewerActivity 打开，返回时直接退出
        if (pdfReaderViewModel.statusFlow.value is CopyPdfResult.Success && !isRequestingPermission) {
            this@PdfReaderActivity.finish()
        }
    }

    companion object {
        private const val TAG = "PdfReaderActivity"
    }

}
