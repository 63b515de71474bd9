/*
 * Declares an empty class with no members, state or behavior.
 */
package com.elneren.browser.downloader

class DownloaderApplicationDelegate {

}
