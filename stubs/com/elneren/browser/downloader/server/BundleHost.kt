// Stands in for the downloader's bundle host (InitEnv.bundleHost): serves on 127.0.0.1 the library
// bundle zip, laid out as the app unpacks it, plus any page or file a test or run adds.
package com.elneren.browser.downloader.server

import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class BundleHost(port: Int = 0) {
    private val files = ConcurrentHashMap<String, Pair<String, ByteArray>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        val bundle = "application/zip" to bundleZip()
        files["/yt-dlp_0718_v8a.zip"] = bundle
        files["/yt-dlp_0718_v7a.zip"] = bundle
        server.createContext("/") { exchange ->
            val file = files[exchange.requestURI.path]
            if (file == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.responseHeaders.add("Content-Type", file.first)
                exchange.sendResponseHeaders(200, file.second.size.toLong())
                exchange.responseBody.write(file.second)
            }
            exchange.close()
        }
    }

    fun put(path: String, contentType: String, body: ByteArray) = apply {
        files[path] = contentType to body
    }

    fun remove(path: String) = apply { files.remove(path) }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun bundleZip(): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            listOf(
                "youtubedl-android/", "youtubedl-android/ytdlp/", "youtubedl-android/packages/",
                "youtubedl-android/packages/python/", "youtubedl-android/packages/ffmpeg/"
            ).forEach {
                zip.putNextEntry(ZipEntry(it))
                zip.closeEntry()
            }
            zip.putNextEntry(ZipEntry("youtubedl-android/ytdlp/yt_dlp"))
            zip.write("#!/bin/sh\nexec yt-dlp \"\$@\"\n".toByteArray())
            zip.closeEntry()
        }
        return out.toByteArray()
    }

    companion object {
        /**
         * Serves the bundle on the given port (default 8765) until the process is stopped.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val host = BundleHost(args.firstOrNull()?.toInt() ?: 8765).start()
            println("Bundle host: ${host.url}")
        }
    }
}
