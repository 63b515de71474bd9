// Stands in for Android Components' feature-addons update-attempts DAO declaration (not served).
package mozilla.components.feature.addons.update.db

interface UpdateAttemptDao {
    fun insertOrUpdate(entity: UpdateAttemptEntity): Long

    fun getUpdateAttemptFor(addonId: String): UpdateAttemptEntity?

    fun deleteUpdateAttempt(addonId: String)
}
