// Stands in for Android Components' feature-addons update-attempts database declaration (not served).
package mozilla.components.feature.addons.update.db

import androidx.room.RoomDatabase

abstract class UpdateAttemptsDatabase : RoomDatabase() {
    abstract fun updateAttemptDao(): UpdateAttemptDao
}
