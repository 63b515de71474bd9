// Stands in for Android Components' support-webextensions (not served): the installed extensions.
package mozilla.components.support.webextensions

import java.util.concurrent.ConcurrentHashMap
import mozilla.components.concept.engine.webextension.WebExtension

object WebExtensionSupport {
    val installedExtensions: MutableMap<String, WebExtension> = ConcurrentHashMap()
}
