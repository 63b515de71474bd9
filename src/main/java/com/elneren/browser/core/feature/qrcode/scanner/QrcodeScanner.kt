/*
 * Holds the state that the setup and bind steps share: the context, preview view, lifecycle owner,
 * result callback, and the provider and camera that the bind step fills in. startCamera runs setup
 * directly on the caller's thread. The analysis executor is created on first use and has one
 * thread, so frames are analysed in order.
 */
package com.elneren.browser.core.feature.qrcode.scanner

import android.content.Context
import android.graphics.Rect
import androidx.camera.core.Camera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class QrcodeScanner(
    lifecycleOwner: QrcodeScannerFragment,
    val context: Context,
    val pvCamera: PreviewView,
    val scannedResultCallback: (String) -> Unit
) {
    var hasStarted = false
    var camera: Camera? = null
    var cameraProvider: ProcessCameraProvider? = null
    val lifecycleOwner: LifecycleOwner = lifecycleOwner

    val cameraExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    // Centered square covering 80% of the shorter side of the analyzed frame
    val getAnalyzeRangeCallback: ((Int, Int) -> Rect) = { width, height ->
        val baseLength = (minOf(width, height) * 0.8f).toInt()
        val roi = Rect()
        if (width > 0) {
            // For a 640x480 frame, baseLength is 384, giving left 128, right 512, top 48 and
            // bottom 432. A dimension of zero or less leaves that axis at 0.
            roi.left = (width - baseLength) / 2
            roi.right = (width + baseLength) / 2
        }
        if (height > 0) {
            roi.top = (height - baseLength) / 2
            roi.bottom = (height + baseLength) / 2
        }
        roi
    }

    fun startCamera() {
        // Called directly, not on another thread.
        CameraSetupRunnable(this).run()
    }
}
