// Stands in for Android Components' feature-addons update-attempt entity (not served).
package mozilla.components.feature.addons.update.db

data class UpdateAttemptEntity(
    val addonId: String,
    val date: Long,
    val status: Int,
    val errorMessage: String = "",
    val errorTrace: String = "",
)
