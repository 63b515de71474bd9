package org.mozilla.fenix

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

val fenixApp get() = RuntimeEnvironment.getApplication()

/** Starts the launcher the manifest names, as the home screen would; [configure] adds to its intent. */
fun launchHome(configure: Intent.() -> Unit = {}): HomeActivity {
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(fenixApp.packageName)
    val info = fenixApp.packageManager.resolveActivity(intent, 0)?.activityInfo
        ?: throw AssertionError("no launcher in the manifest")
    intent.setClassName(fenixApp, info.name).apply(configure)
    return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
}

/** Runs the main looper and its clock until the condition holds; IO work runs on real threads. */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

/**
 * The public folders (Download, Documents) lie in the external storage, as on a device; Robolectric
 * keeps them apart by default. FileProvider keeps the roots it read first for the whole process, so
 * they are read again for this test's folders.
 */
fun downloadsFolder(): File {
    val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    ShadowEnvironment.setExternalStorageDirectory(downloads.parentFile!!.toPath())
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    return downloads.apply { mkdirs() }
}

/** Another browser answers web links first, so this app is not the default browser. */
fun makeAnotherBrowserTheDefault() {
    val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
    shadowOf(fenixApp.packageManager).addActivityIfNotPresent(browser)
    shadowOf(fenixApp.packageManager).addIntentFilterForActivity(
        browser,
        IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            priority = 100
        },
    )
}

val HomeActivity.currentFragment: Fragment?
    get() = navHost.childFragmentManager.primaryNavigationFragment

/** Types an address into the home page's field and goes, as a user would. */
fun HomeActivity.openFromHome(url: String) {
    val field = currentFragment!!.requireView().findViewById<EditText>(com.elneren.browser.R.id.toolbar)
    field.setText(url)
    field.onEditorAction(EditorInfo.IME_ACTION_GO)
}
