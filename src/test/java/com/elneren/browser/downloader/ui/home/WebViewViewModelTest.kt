/*
 * Runs WebViewViewModel's video lookup against pages on a local host. Each test records every
 * content state that uiState emits, and requestInfo starts a lookup and returns the first state
 * after it that is neither missing nor Converting. One test shows that a found result is stored
 * and later served without the host; the other shows that a page without video yields an error.
 */
package com.elneren.browser.downloader.ui.home

import com.elneren.browser.downloader.db.VideoInfoDao
import com.elneren.browser.downloader.server.BundleHost
import com.elneren.browser.downloader.videoPage
import com.elneren.browser.downloader.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebViewViewModelTest {
    private val host = BundleHost().start()
    /**
     * Resolved from the app's Koin graph, so it shares the DAOs the assertions read.
     */
    private val viewModel = GlobalContext.get().get<WebViewViewModel>()
    private val states = ArrayList<BrowsingUiState>()

    @After
    fun tearDown() {
        host.stop()
    }

    private fun requestInfo(url: String): BrowsingUiState {
        // Clearing first means a state left from an earlier request cannot satisfy the wait.
        states.clear()
        viewModel.getVideoInfo(url, null, true)
        waitUntil { states.lastOrNull().let { it != null && it != BrowsingUiState.Converting } }
        return states.last()
    }

    @Test
    fun formatsAreFoundThenServedFromTheCache() {
        viewModel.uiState.observeForever { states.add(it.content) }
        val pageUrl = host.videoPage()

        val found = requestInfo(pageUrl) as BrowsingUiState.GetVideoInfoOk
        val format = found.videoInfo.videoFormats!!.single()
        assertEquals(360, format.height)
        assertEquals("mp4", format.ext)
        // The lookup persists what it found under the page URL; the second request relies on that
        // row.
        assertNotNull(runBlocking { GlobalContext.get().get<VideoInfoDao>().getVideoInfo(pageUrl) })

        // With the host stopped, the page can no longer be fetched, so an equal result must come
        // from the stored entry.
        host.stop()
        val cached = requestInfo(pageUrl) as BrowsingUiState.GetVideoInfoOk
        assertEquals(found.videoInfo.videoFormats, cached.videoInfo.videoFormats)
    }

    @Test
    fun aPageWithoutVideoIsAnError() {
        viewModel.uiState.observeForever { states.add(it.content) }
        host.put("/text.html", "text/html", "<html><body>No video</body></html>".toByteArray())

        val state = requestInfo("${host.url}/text.html")
        // The error state carries the URL that was asked for.
        assertEquals(BrowsingUiState.GetVideoInfoError("${host.url}/text.html"), state)
    }
}
