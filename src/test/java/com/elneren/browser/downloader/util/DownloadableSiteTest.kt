/*
 * Checks the String extension isDownloadableWebsite: Instagram reels and Facebook watch links
 * pass, while other sites and other Instagram pages do not. It also checks that the same reel
 * fails on an x86_64 ABI.
 */
package com.elneren.browser.downloader.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class DownloadableSiteTest {

    @Before
    fun setUp() {
        // Each test starts on an ARM ABI, so only the ABI test below changes the device.
        ShadowBuild.setSupportedAbis(arrayOf("arm64-v8a"))
    }

    @Test
    fun listedSitesShowTheDownloadButton() {
        assertTrue("https://www.instagram.com/reel/C1a2b3/".isDownloadableWebsite())
        assertTrue("https://m.facebook.com/watch/?v=123".isDownloadableWebsite())
        assertTrue("https://fb.watch/abc123/".isDownloadableWebsite())
    }

    @Test
    fun otherPagesDoNot() {
        assertFalse("https://www.example.org/video.html".isDownloadableWebsite())
        assertFalse("https://www.instagram.com/p/C1a2b3/comments/".isDownloadableWebsite())
        assertFalse("https://www.instagram.com/someone/".isDownloadableWebsite())
    }

    @Test
    fun devicesWithoutArmOrOreoAreLeftOut() {
        // Only the ABI changes here; the same reel URL passes in the first test.
        ShadowBuild.setSupportedAbis(arrayOf("x86_64"))
        assertFalse("https://www.instagram.com/reel/C1a2b3/".isDownloadableWebsite())
    }
}
