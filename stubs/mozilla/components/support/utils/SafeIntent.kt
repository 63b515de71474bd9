// Stands in for Android Components' support-utils SafeIntent (not served).
package mozilla.components.support.utils

import android.content.Intent

class SafeIntent(val unsafe: Intent)
