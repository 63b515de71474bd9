/*
 * Shows a camera QR scanner that asks for camera permission each time its view is created. The
 * permission callback either shows the no-permission panel or starts the scanner, using hasStarted
 * so the camera starts once. Results from the camera or from a picked image go to the scanner view
 * model, and its scannedResult LiveData drives navigation to the detail destination. A navigation
 * listener stops the camera when another destination is shown and checks again on return to
 * qrcode_dest. onDestroyView removes that listener and releases the camera resources.
 */
package com.elneren.browser.core.feature.qrcode.scanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseFragment
import com.elneren.browser.core.databinding.MaxFragmentQrcodeScannerBinding
import com.elneren.browser.core.ext.isPermissionGranted
import com.elneren.browser.core.ext.navigateSafely
import com.elneren.browser.core.feature.qrcode.QrcodeFragmentDirections
import com.elneren.browser.core.feature.qrcode.QrcodeViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class QrcodeScannerFragment : BaseFragment() {
    override val screenName: String = "qrcode_scanner"

    private lateinit var binding: MaxFragmentQrcodeScannerBinding
    private val qrcodeViewModel by sharedViewModel<QrcodeViewModel>()
    private val qrcodeScannerViewModel by viewModel<QrcodeScannerViewModel>()

    private var hasRejectedPermission = false // if user has rejected permission once
    /**
     * Every result, granted or not, goes through checkPermissionToStartCamera, which reads the
     * current permission state again and shows or hides the no-permission panel to match.
     */
    private val requestCameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) {
                hasRejectedPermission = true
            }
            checkPermissionToStartCamera()
        }
    /**
     * Created in onCreateView because it needs binding.pvCamera, so each view gets its own scanner.
     */
    private lateinit var qrcodeScanner: QrcodeScanner
    /**
     * Set to true just before the listener is added, so that the listener's first call is ignored
     * instead of starting or stopping the camera.
     */
    private var isFirstTimeToListenDestinationChanged = false
    /**
     * Held so that onDestroyView can remove this same instance, which keeps one listener per view
     * from piling up on the NavController when the view is recreated.
     */
    private var destinationChangedListener: NavController.OnDestinationChangedListener? = null

    /**
     * Only a RESULT_OK result with a non-null Uri is reported and scanned, so a cancelled pick
     * does nothing; reporting throws if ReportManager.singleton is not set.
     */
    private var requestPickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let {
                    val reportManager = ReportManager.singleton
                        ?: throw IllegalAccessException("please init ReportManager")
                    reportManager.report(eventName = "qrcode_scan_image")

                    qrcodeScannerViewModel.scanImage(requireContext(), it)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MaxFragmentQrcodeScannerBinding.inflate(inflater, container, false)
        // Camera decodes are tagged with the source "camera", while picked images go through
        // scanImage instead.
        qrcodeScanner = QrcodeScanner(this, requireContext(), binding.pvCamera) {
            qrcodeScannerViewModel.setScannedResult(it, "camera")
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The listener is removed before super.onDestroyView so that it is detached while this
        // view is being torn down.
        destinationChangedListener?.let { findNavController().removeOnDestinationChangedListener(it) }
        destinationChangedListener = null
        super.onDestroyView()

        // This repeats the stop done in the destination listener and also shuts down
        // cameraExecutor, because the next view creates a new QrcodeScanner.
        qrcodeScanner.apply {
            cameraExecutor.shutdown()
            cameraProvider?.unbindAll()
            cameraProvider = null
            camera = null
            hasStarted = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Torch state is not kept across a pause, so the icon is reset to off.
        binding.ivFlash.isSelected = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.svCamera.postInvalidate()

        val hasFlashFeature =
            requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        binding.llFlash.isVisible = hasFlashFeature
        binding.vOpenSetting.setOnClickListener {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().packageName, null)
            )
            startActivity(intent)
        }
        binding.llShortcut.setOnClickListener {
            findNavController().navigateSafely(
                R.id.qrcode_dest,
                QrcodeFragmentDirections.qrcodeDestToQrcodeShortcut()
            )
        }
        binding.llImage.setOnClickListener {
            // On KITKAT and later ACTION_OPEN_DOCUMENT is used, and older versions use
            // ACTION_GET_CONTENT; both ask for openable images and use the same launcher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("image/*")
                requestPickImageLauncher.launch(intent)
            } else {
                val intent =
                    Intent().setAction(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("image/*")
                requestPickImageLauncher.launch(intent)
            }
        }
        binding.llFlash.setOnClickListener {
            // For example, with the icon unselected, enable is true: with a flash unit the torch
            // turns on and the icon becomes selected. If the camera is null or has no flash unit,
            // the icon stays unselected, but "enable"="true" is still reported.
            val enable = !binding.ivFlash.isSelected
            val hasFlashUnit = qrcodeScanner.camera?.cameraInfo?.hasFlashUnit() == true
            if (hasFlashUnit) {
                qrcodeScanner.camera?.cameraControl?.enableTorch(enable)
            }
            binding.ivFlash.isSelected = hasFlashUnit && enable
            val reportManager = ReportManager.singleton
                ?: throw IllegalAccessException("please init ReportManager")
            reportManager.report(Bundle().apply { putString("enable", enable.toString()) }, "qrcode_flash")
        }

        isFirstTimeToListenDestinationChanged = true
        val listener = NavController.OnDestinationChangedListener { _, dest, _ ->
            // The listener is called once right after it is added; that first call is skipped
            if (isFirstTimeToListenDestinationChanged) {
                isFirstTimeToListenDestinationChanged = false
            } else {
                // On return to qrcode_dest the permission is checked again, since it may have
                // changed in settings. Any other destination unbinds the camera and clears
                // hasStarted so that a later check can start it again.
                if (dest.id == R.id.qrcode_dest) {
                    // Back from other destination, need to start camera
                    checkPermissionToStartCamera()
                } else {
                    qrcodeScanner.apply {
                        cameraProvider?.unbindAll()
                        cameraProvider = null
                        camera = null
                        hasStarted = false
                    }
                }
            }
        }
        destinationChangedListener = listener
        findNavController().addOnDestinationChangedListener(listener)

        // Creates the shared view model
        qrcodeViewModel.apply {
        }

        qrcodeScannerViewModel.apply {
            scannedResult.observe(viewLifecycleOwner) {
                // A null result is ignored, so the observer does not navigate.
                it ?: return@observe
                findNavController().navigateSafely(
                    R.id.qrcode_dest,
                    QrcodeFragmentDirections.qrcodeDestToQrcodeDetail(it)
                )
            }
            showToast.observe(viewLifecycleOwner) {
                val context = requireContext()
                Toast.makeText(context, context.getString(it), Toast.LENGTH_LONG).show()
            }
        }

        // This runs on every view creation. If the permission is already granted, the callback
        // gets true without a prompt and starts the camera.
        requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun checkPermissionToStartCamera() {
        binding.apply {
            val hasPermission =
                requireContext().isPermissionGranted(Manifest.permission.CAMERA)
            clNoPermission.isVisible = !hasPermission
            if (hasPermission) {
                val scanner = qrcodeScanner
                // The guard stops a second start when both the permission callback and the
                // navigation listener fire. startCamera is posted to pvCamera's queue, so it runs
                // after pending work on that view.
                if (!scanner.hasStarted) {
                    scanner.hasStarted = true
                    scanner.pvCamera.post { scanner.startCamera() }
                }
            }
        }
    }
}
