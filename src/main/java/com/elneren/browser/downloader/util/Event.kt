package com.elneren.browser.downloader.util

/**
 * Wrapper for a value that represents a one-time event.
 */
class Event<out T>(val content: T) {

    /**
     * The consumer sets this after handling the event. Nothing here resets it.
     */
    var hasBeenHandled = false

}
