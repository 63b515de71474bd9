// Stands in for Android Components' support-ktx String extensions (not served).
package mozilla.components.support.ktx.kotlin

import java.net.URI

fun String.getOrigin(): String? = try {
    val uri = URI(this)
    if (uri.scheme == null || uri.host == null) null
    else uri.scheme + "://" + uri.host + if (uri.port == -1) "" else ":" + uri.port
} catch (e: Exception) {
    null
}
