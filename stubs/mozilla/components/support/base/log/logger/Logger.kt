// Stands in for Android Components' support-base logger (not served): writes to the Android log.
package mozilla.components.support.base.log.logger

import android.util.Log

class Logger {
    companion object {
        private const val TAG = "App"

        fun debug(message: String) = Log.d(TAG, message)

        fun info(message: String) = Log.i(TAG, message)

        fun error(message: String) = Log.e(TAG, message)
    }
}
