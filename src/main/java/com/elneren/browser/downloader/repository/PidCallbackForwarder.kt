package com.elneren.browser.downloader.repository

// Passes the reported process id on to the callback.
class PidCallbackForwarder(
    val pidCallback: (String) -> Unit,
) : (String) -> Unit {

    /**
     * Implementing (String) -> Unit lets this object be passed wherever such a callback is
     * expected.
     */
    override fun invoke(pid: String) = pidCallback(pid)
}
