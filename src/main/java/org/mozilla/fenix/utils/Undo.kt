/*
 * Shows an undo snackbar and runs either the undo handler or the operation, never both. A shared
 * flag is set by the first undo tap, and the dismiss callback runs the operation only if the flag
 * is still unset. Both run in coroutines of the receiver scope, so if that scope is cancelled
 * neither runs.
 */
package org.mozilla.fenix.utils

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows a snackbar with an undo action: undo runs [onCancel]; otherwise [operation] runs once the
 * snackbar is gone.
 */
fun CoroutineScope.allowUndo(
    view: View,
    message: String,
    undoActionTitle: String,
    onCancel: suspend () -> Unit = {},
    operation: suspend (context: Context) -> Unit,
    paddedForBottomToolbar: Boolean = false,
) {
    // Shared by the action and the dismiss callback; it turns true at most once.
    val undone = AtomicBoolean(false)
    Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        .setAction(undoActionTitle) {
            // compareAndSet lets only the first tap launch onCancel, even if taps repeat.
            if (undone.compareAndSet(false, true)) launch { onCancel() }
        }
        .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // onDismissed also fires after the action is tapped, but the flag is already set
                // by then, so the operation is skipped; it gets the view's context.
                if (!undone.get()) launch { operation(view.context) }
            }
        })
        .show()
}
