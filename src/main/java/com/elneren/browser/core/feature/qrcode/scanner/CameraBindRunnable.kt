/*
 * Binds the camera once its provider is ready. It builds a preview and an image-analysis use case
 * that share one aspect ratio and rotation, then binds both to the scanner's lifecycle owner. The
 * provider and the bound camera are written back into the scanner's fields. Frames are analysed on
 * the scanner's single-thread executor, and decoded text goes to the scanner's result callback.
 */
package com.elneren.browser.core.feature.qrcode.scanner

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.elneren.browser.zxing.QRcodeAnalyzer

class CameraBindRunnable(
    private val scanner: QrcodeScanner,
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val cameraSelector: CameraSelector, private val screenAspectRatio: Int, private val rotation: Int
) : Runnable {

    override fun run() {
        // The setup step registers this runnable as the future's listener, so get() returns at
        // once here, or throws if the future failed.
        scanner.cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().apply {
            setTargetAspectRatio(screenAspectRatio)
            setTargetRotation(rotation)
        }
            .build()
            .also {
                it.setSurfaceProvider(scanner.pvCamera.surfaceProvider)
            }

        val imageAnalyzer = ImageAnalysis.Builder().apply {
            // While the analyzer is busy, frames that arrive in the meantime are dropped, so
            // analysis never falls behind the preview.
            setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            setTargetAspectRatio(screenAspectRatio)
            setTargetRotation(rotation)
        }.build().also {
            it.setAnalyzer(
                scanner.cameraExecutor,
                QRcodeAnalyzer(
                    scanner.getAnalyzeRangeCallback,
                ) { result -> scanner.scannedResultCallback(result) }
            )
        }

        // Unbinding first clears use cases left from an earlier start. If the provider is null,
        // camera stays null.
        scanner.cameraProvider?.unbindAll()
        scanner.camera =
            scanner.cameraProvider?.bindToLifecycle(
                scanner.lifecycleOwner,
                cameraSelector,
                preview,
                imageAnalyzer
            )
    }
}
