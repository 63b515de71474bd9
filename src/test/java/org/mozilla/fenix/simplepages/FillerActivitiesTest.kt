/*
 * Reads the activities declared in the app manifest and keeps those under org.mozilla.fenix
 * packages matching (simple|static)(pages|screens|views). It expects exactly 25 of them, builds
 * each through its full Robolectric lifecycle, and checks that the first child of its content view
 * is a FrameLayout.
 */
package org.mozilla.fenix.simplepages

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FillerActivitiesTest {
    @Test
    fun eachFillerActivityOpensFromTheManifestAndShowsItsLayout() {
        val context = RuntimeEnvironment.getApplication()
        val fillers = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities!!
            .map { it.name }
            .filter { it.matches(Regex("org\\.mozilla\\.fenix\\.(simple|static)(pages|screens|views)\\..*")) }
        // A different count means a matching activity was added, removed or renamed out of the
        // package pattern.
        assertEquals(25, fillers.size)

        fillers.forEach { name ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<Activity>
            val activity = Robolectric.buildActivity(type, Intent().setClassName(context, name)).setup().get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            assertTrue(name, content.getChildAt(0) is FrameLayout)
        }
    }
}
