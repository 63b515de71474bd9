/*
 * Handles the end of a remote config fetch: when the fetch succeeds and ad_block_enable reads
 * true, it starts the activity's ad block add-on setup.
 */
package org.mozilla.fenix

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdBlockConfigListener(
    private val activity: HomeActivity
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            val updated = FirebaseRemoteConfig.getInstance().getBoolean("ad_block_enable")
            if (updated) {
                // The setup runs off the main thread and belongs to the activity's lifecycle
                // scope; a failed fetch or a false flag skips it.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.setupAdBlockAddon()
                }
            }
        }
    }
}
