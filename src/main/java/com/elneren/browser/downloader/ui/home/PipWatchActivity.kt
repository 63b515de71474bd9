/*
 * Activity that hosts a navigation graph: it inflates its layout and installs the downloader graph
 * on the nav host, passing the launching intent's extras as start arguments.
 */
package com.elneren.browser.downloader.ui.home

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.elneren.browser.videodownloader.R

class PipWatchActivity : AppCompatActivity() {
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View? = layoutInflater.inflate(R.layout.activity_pip_watch, null, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        setContentView(view)
        // This must follow setContentView, because findNavController looks up nav_host_container
        // in the content view.
        findNavController(R.id.nav_host_container)
            .setGraph(R.navigation.downloader_navigation, intent.extras)
    }
}
