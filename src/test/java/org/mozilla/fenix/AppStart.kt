/*
 * The run goes in this order. Two local servers start and system properties point the app's base
 * URLs at them. The launcher is then resolved and created, the main looper is drained, and the
 * view tree is measured and drawn into a bitmap at display size. The PNG is written, and the
 * finally block closes both servers.
 */
package org.mozilla.fenix

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.elneren.browser.downloader.server.BundleHost
import com.vpnresellers.api.VpnStandInServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The README's start command (`mvn -B -q test -Dtest=AppStart`), not part of the test run: boots
 * the Application and the launcher activity the manifest names, with the stand-in servers up, and
 * saves what the screen shows to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val vpn = VpnStandInServer.start(File(VpnStandInServer.DEFAULT_DATA), 0)
        val bundle = BundleHost().start()
        // All three API base URLs name the one server started above, and only the bundle URL goes
        // to BundleHost.
        System.setProperty("resellers.api.base_url", vpn.baseUrl())
        System.setProperty("max.api.base_url", vpn.baseUrl())
        System.setProperty("download.api.base_url", vpn.baseUrl())
        System.setProperty("downloader.bundle.base_url", bundle.url)
        try {
            val app = RuntimeEnvironment.getApplication()
            // The !! ends the run with an exception if the manifest has no launcher for this
            // package.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(launch.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, launch).setup().get()
            // Runs the tasks posted during start-up so that the first screen's pending work is
            // done before it is drawn.
            ShadowLooper.idleMainLooper()
            val root = activity.window.decorView
            val metrics = activity.resources.displayMetrics
            // Exact specs at the display's pixel size, followed by a layout at 0,0, give the decor
            // view the same size as the bitmap drawn below.
            root.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
            val shot = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(shot))
            val file = File("target/screenshot.png")
            // use closes the stream after writing, and since PNG is lossless the quality value 100
            // is ignored.
            file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Started ${type.name}; screenshot: ${file.absolutePath}")
            assertTrue(activity.hasWindowFocus() || !activity.isFinishing)
        } finally {
            // This runs even when a step above throws, so neither server outlives the run.
            bundle.stop()
            vpn.close()
        }
    }
}
