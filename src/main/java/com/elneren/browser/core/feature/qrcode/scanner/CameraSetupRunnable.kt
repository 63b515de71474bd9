/*
 * Prepares the camera settings on the caller's thread: the back lens, the aspect ratio nearest the
 * display's real size, and the current display rotation. It then schedules CameraBindRunnable to
 * run on the main executor once the provider future completes. It reads pvCamera.display, so the
 * preview view must be attached to a display.
 */
package com.elneren.browser.core.feature.qrcode.scanner

import android.util.DisplayMetrics
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CameraSetupRunnable(private val scanner: QrcodeScanner) :
    Runnable {
    override fun run() {
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(scanner.context)

        val metrics = DisplayMetrics().also {
            scanner.pvCamera.display.getRealMetrics(it)
        }
        val w = metrics.widthPixels
        val h = metrics.heightPixels

        // Pick whichever of 4:3 and 16:9 is closest to the screen's ratio
        val screenAspectRatio = run {
            // For a 1080x2400 screen the ratio is 2.22. That is 0.89 from 4:3 and 0.44 from 16:9,
            // so 16:9 wins. A tie picks 4:3 because of the <=.
            val previewRatio = max(w, h).toDouble() / min(w, h)
            val ratio4_3 = 4.0 / 3.0
            val ratio16_9 = 16.0 / 9.0
            if (abs(previewRatio - ratio4_3) <= abs(previewRatio - ratio16_9)) {
                return@run AspectRatio.RATIO_4_3
            }
            return@run AspectRatio.RATIO_16_9
        }

        // The rotation is captured now, before the asynchronous bind.
        val rotation = scanner.pvCamera.display.rotation
        // CameraX requires bindToLifecycle on the main thread, hence the main executor.
        cameraProviderFuture.addListener(
            CameraBindRunnable(
                scanner,
                cameraProviderFuture,
                cameraSelector,
                screenAspectRatio,
                rotation
            ),
            ContextCompat.getMainExecutor(scanner.context)
        )
    }
}
