/*
 * Shows a single image that another app hands over by send or view intent, with controls to
 * download it, share it, send it to a WhatsApp app and switch between a black and a white
 * background. The incoming intent's stream or data URI goes to imageReaderViewModel.openImage, and
 * the activity collects the view model's statusFlow to show the opened file or a toast with the
 * error. The share, download and send buttons all read the current statusFlow value and act only
 * when it is OpenResult.Success. The background switch and the isChecked LiveData form a loop: a
 * switch change goes to setChecked, and the observer sets the switch, the colours and the saved
 * colour.
 */
package com.elneren.browser.core.feature.reader.image

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import android.widget.Space
import android.widget.Toast
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.github.piasy.biv.view.ImageViewFactory
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseActivity
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.databinding.MaxActivityImageReaderBinding
import com.elneren.browser.core.ext.TAG
import com.elneren.browser.core.ext.getInstalledWhatsapps
import com.elneren.browser.core.ext.isPermissionGranted
import com.elneren.browser.core.ext.mimeType
import com.elneren.browser.core.ext.shareMediaToWa
import com.elneren.browser.core.feature.reader.image.ImageReaderViewModel.OpenResult
import com.elneren.browser.core.widget.popspinner.PopSpinner
import com.elneren.browser.core.widget.wapopspinner.PopSpinnerWhatsapp
import com.elneren.browser.core.widget.wapopspinner.WhatsappPopSpinnerAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImageReaderActivity : BaseActivity() {

    lateinit var binding: MaxActivityImageReaderBinding

    val imageReaderViewModel: ImageReaderViewModel by viewModel()

    /**
     * Built on first use, which is in the send button's branch for more than one WhatsApp app, so
     * the list of apps is captured then and not refreshed later; tapping an item shares the
     * current image to that package and closes the popup held in whatsappPopSpinner.
     */
    private val whatsappAdapter by lazy {
        WhatsappPopSpinnerAdapter(this) { whatsapp, _ ->
            shareMediaToWa(whatsapp.packageName)
            whatsappPopSpinner?.close()
        }.apply {
            submitList(getInstalledWhatsapps().map { (whatsappName, packageName) ->
                PopSpinnerWhatsapp(whatsappName, packageName)
            })
        }
    }
    /**
     * Holds the popup most recently created by the send button so the adapter's click callback can
     * close it; it stays null until more than one WhatsApp app is found.
     */
    private var whatsappPopSpinner: PopSpinner<PopSpinnerWhatsapp>? = null

    override fun onAfterCheckingSplash(intent: Intent) {
        val action: String? = intent.action
        val type: String? = intent.type
        val scheme: String? = intent.scheme
        val data: Uri? = intent.data

        Log.i(TAG, "action $action")
        Log.i(TAG, "type $type")
        Log.i(TAG, "scheme $scheme")
        Log.i(TAG, "data(uri) ${intent.data}")
        Log.i(TAG, "dataString ${intent.dataString}")

        // Sent for every intent, before the action check, so intents that are not handled are
        // reported too.
        ReportManager.getInstance().report(
            Bundle().apply {
                putString("action", action)
                putString("type", type)
                putString("scheme", scheme)
            }, "image_reader_read_info"
        )

        // Without an action nothing is opened and the screen keeps its initial state.
        action ?: return
        // A null type counts as not an image, so every branch below ignores the intent.
        val isImage = type?.startsWith("image/") == true
        when (action) {
            Intent.ACTION_SEND -> {
                if (isImage) {
                    // From API 33 the typed getParcelableExtra is used; older versions use the
                    // untyped call, where the safe cast turns a non-Uri extra into null.
                    val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
                    }
                    if (imageUri != null) {
                        imageReaderViewModel.openImage(this, imageUri, type)
                    }
                }
            }
            Intent.ACTION_SEND_MULTIPLE -> {
                if (isImage) {
                    val imageUriList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                    }
                    if (imageUriList != null) {
                        // Only the first URI of the list is opened; on an empty list the return
                        // leaves onAfterCheckingSplash without opening anything.
                        imageReaderViewModel.openImage(this, imageUriList.firstOrNull() ?: return, type)
                    }
                }
            }
            Intent.ACTION_VIEW -> {
                if (isImage && data != null) {
                    imageReaderViewModel.openImage(this, data, type)
                }
            }
        }

    }

    override val pageName: String get() = "image_reader"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ReportManager.getInstance().screenView("image_reader", "ImageReaderActivity")

        // Sets the Glide loader that bivImage uses, before the layout holding it is inflated.
        BigImageViewer.initialize(GlideImageLoader.with(applicationContext))
        binding = MaxActivityImageReaderBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        binding.bivImage.setImageViewFactory(ImageViewFactory())


        binding.scBackgroundColor.setOnCheckedChangeListener { _, isChecked ->
            imageReaderViewModel.setChecked(isChecked)
        }
        binding.ivDownload.setOnClickListener {
            val op = imageReaderViewModel.statusFlow.value
            if (op is OpenResult.Success) {
                // report
                ReportManager.getInstance().report(
                    Bundle().apply {
                        putString("extension", op.file.extension)
                    }, "image_reader_download"
                )


                // On API 29 and lower the download needs WRITE_EXTERNAL_STORAGE to be granted
                // first; on newer versions it starts directly.
                if (Build.VERSION.SDK_INT <= 29) {
                    if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        imageReaderViewModel.download(this)
                    } else {
                        requestWritePermission()
                    }
                } else {
                    imageReaderViewModel.download(this)
                }
            }

        }
        binding.ivShare.setOnClickListener {
            val op = imageReaderViewModel.statusFlow.value
            if (op is OpenResult.Success) {
                val mimeType = op.file.mimeType
                // With no known MIME type for the file the tap does nothing, and the report is
                // sent only when createShareMediaIntent returns an intent.
                if (mimeType != null) {
                    createShareMediaIntent(
                        filePath = op.file.absolutePath,
                        mimeType = mimeType
                    )?.let { intent ->
                        startActivity(Intent.createChooser(intent, "Share Image"))

                        ReportManager.getInstance().report(
                            Bundle().apply {
                                putString("extension", op.file.extension)
                            }, "image_reader_share"
                        )

                    }
                }
            }
        }

        binding.ivSend.setOnClickListener {
            val whatsappPackages = getInstalledWhatsapps()
            // No WhatsApp app gives a toast, exactly one is shared to directly, and two or more
            // open a popup list to choose from; the click is reported in each case.
            if (whatsappPackages.isEmpty()) {
                Toast.makeText(this, getString(R.string.max_not_install_whatsapp), Toast.LENGTH_LONG)
                    .show()
            } else if (whatsappPackages.size == 1) {
                shareMediaToWa(whatsappPackages[0].second)
            } else {
                // The row height is 52 dp in pixels from the system density, and the width is 40%
                // of the screen width; for example at density 2.75 a row is 143 px, and a 1080 px
                // wide screen gives a 432 px popup.
                val itemHeight = (52 * Resources.getSystem().displayMetrics.density).toInt()
                val totalWidth = run {
                    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val metrics = DisplayMetrics()
                    wm.defaultDisplay.getMetrics(metrics)
                    val widthPixels = metrics.widthPixels
                    (widthPixels * 0.4f).toInt()
                }
                // show at most five and a half items, the rest scrolls
                val totalHeight = if (whatsappAdapter.itemCount < 5) {
                    // With 3 apps and 143 px rows this gives 429 px; with 5 or more apps the
                    // height is 5.5 rows, 786 px.
                    whatsappAdapter.itemCount * itemHeight
                } else {
                    (itemHeight * 5.5f).toInt()
                }

                // A new popup replaces the field on each tap, so the adapter callback closes only
                // the latest one.
                whatsappPopSpinner = PopSpinner(
                    this,
                    totalWidth,
                    totalHeight,
                    itemHeight,
                    Space(this),
                    R.drawable.max_bg_ffffff_r8,
                    0,
                    whatsappAdapter,
                    false
                )
                // The x offset is the button's width minus the popup's width and the y offset is
                // minus the popup's height.
                whatsappPopSpinner?.show(binding.ivSend, binding.ivSend.measuredWidth - totalWidth, -totalHeight)
            }

            ReportManager.getInstance().report(Bundle().apply {
                putString("type", "img")
            }, "share_wa_click")
        }

        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED and is cancelled when it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                imageReaderViewModel.statusFlow.collect { result ->
                    when (result) {
                        is OpenResult.Success -> {
                            Log.i(TAG, "OpenResult Success $result")
                            // Loaded from the opened file's URI, which the ImageViewFactory set
                            // above renders.
                            binding.bivImage.showImage(result.file.toUri())
                        }
                        is OpenResult.Error -> {
                            Log.e(TAG, "OpenResult Error")
                            // The toast shows the exception's toString text.
                            Toast.makeText(this@ImageReaderActivity, result.exception.toString(), Toast.LENGTH_SHORT).show()
                        }
                        else -> {
                            // Any result that is neither Success nor Error is only logged.
                            Log.i(TAG, "OpenResult Init")
                        }
                    }
                }
            }
        }

        // true selects the white background with black controls and false the black background
        // with white controls; each change also stores the colour in MaxBrowserSettings and
        // applies it to the root view and the system bars.
        imageReaderViewModel.isChecked.observe(this) {
            /* switch 的选中状态 */
            binding.scBackgroundColor.isChecked = it

            /* UI */
            val colorContent: Int = if (it) {
                // 白色主题

                // 底部按钮 文字、图标 -》 黑色
                binding.scBackgroundColor.setTextColor(Color.BLACK)
                binding.ivSend.setBackgroundResource(R.drawable.max_ripple_oval_dark)
                binding.ivShare.setColorFilter(Color.BLACK)
                binding.ivShare.setBackgroundResource(R.drawable.max_ripple_oval_dark)
                binding.ivDownload.setColorFilter(Color.BLACK)
                binding.ivDownload.setBackgroundResource(R.drawable.max_ripple_oval_dark)

                Color.WHITE
            } else {
                // 黑色主题

                // 底部按钮 文字、图标 -》 白色
                binding.scBackgroundColor.setTextColor(Color.WHITE)
                binding.ivSend.setBackgroundResource(R.drawable.max_ripple_oval_light)
                binding.ivShare.setColorFilter(Color.WHITE)
                binding.ivShare.setBackgroundResource(R.drawable.max_ripple_oval_light)
                binding.ivDownload.setColorFilter(Color.WHITE)
                binding.ivDownload.setBackgroundResource(R.drawable.max_ripple_oval_light)

                Color.BLACK
            }
            MaxBrowserSettings.getInstance().lastImageReaderBackgroundColor = colorContent
            binding.rootView.setBackgroundColor(colorContent)
            updateSystemBars(this@ImageReaderActivity.window, this@ImageReaderActivity, colorContent)
        }
        // Downloading disables the download button and DownloadSuccess enables it again with a
        // toast; any other state leaves the button as it is.
        imageReaderViewModel.downloadStats.observe(this) { stats ->
            if (stats == ImageReaderViewModel.DownloadStats.Downloading) {
                binding.ivDownload.isEnabled = false
            } else if (stats == ImageReaderViewModel.DownloadStats.DownloadSuccess) {
                binding.ivDownload.isEnabled = true

                Toast.makeText(this@ImageReaderActivity, getString(R.string.max_download_success), Toast.LENGTH_LONG).show()
            }
        }

        // Called after the switch listener and the isChecked observer are set up in onCreate.
        imageReaderViewModel.loadBackgroundColor()
    }

    fun shareMediaToWa(packageName: String) {
        val op = imageReaderViewModel.statusFlow.value
        if (op is OpenResult.Success) {
            shareMediaToWa(
                packageName,
                op.file.absolutePath,
                "image/*"
            )
        }
    }


}
