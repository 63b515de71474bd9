// Stands in for youtubedl-android's YoutubeDL (the fork that reports the process id), which unpacks
// a Python runtime on the device: here each request runs the yt-dlp program of this machine.
package com.yausername.youtubedl_android

import android.content.Context

object YoutubeDL {
    private val progressLine = Regex("""^\[download]\s+(\d+(?:\.\d+)?)%""")

    @JvmStatic
    var initialized = false
        private set

    @JvmStatic
    fun getInstance(): YoutubeDL = this

    fun init(context: Context) {
        initialized = true
    }

    fun execute(
        request: YoutubeDLRequest,
        progressCallback: ((Float) -> Unit)?,
        pidCallback: ProcessPidCallback?,
    ): YoutubeDLResponse {
        val process = try {
            ProcessBuilder(listOf("yt-dlp", "--newline") + request.buildCommand()).start()
        } catch (e: java.io.IOException) {
            throw YoutubeDLException(e.toString())
        }
        pidCallback?.onProcessId(process.pid().toString())
        val err = StringBuilder()
        val errReader = Thread { err.append(process.errorStream.bufferedReader().readText()) }
        errReader.start()
        val out = StringBuilder()
        process.inputStream.bufferedReader().forEachLine { line ->
            out.append(line).append('\n')
            progressLine.find(line)?.let { progressCallback?.invoke(it.groupValues[1].toFloat()) }
        }
        val exitCode = process.waitFor()
        errReader.join()
        if (exitCode != 0) throw YoutubeDLException(err.toString())
        return YoutubeDLResponse(out.toString(), err.toString())
    }
}
