// Stands in for Android Components' feature-app-links AppLinksFeature (not served): when the shown
// tab loads a page that an installed app other than a browser opens, and launchInApp says so, the
// page opens in that app.
package mozilla.components.feature.app.links

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import mozilla.components.browser.state.selector.findCustomTabOrSelectedTab
import mozilla.components.browser.state.store.BrowserStore

class AppLinksFeature(
    private val context: Context,
    private val store: BrowserStore,
    private val sessionId: String?,
    private val launchInApp: () -> Boolean,
) {
    fun start(scope: CoroutineScope) = scope.launch {
        store.flow.mapNotNull { it.findCustomTabOrSelectedTab(sessionId)?.content?.url }.distinctUntilChanged().collect { url ->
            if (!launchInApp()) return@collect
            val pm = context.packageManager
            val browsers = pm.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), 0)
                .map { it.activityInfo.packageName } + context.packageName
            val app = pm.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0)
                .firstOrNull { it.activityInfo.packageName !in browsers } ?: return@collect
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app.activityInfo.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }
}
