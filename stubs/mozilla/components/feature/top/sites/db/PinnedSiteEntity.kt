// Stands in for Android Components' feature-top-sites entity (not served).
package mozilla.components.feature.top.sites.db

data class PinnedSiteEntity(
    @JvmField var id: Long? = null,
    val title: String,
    val url: String,
    val isDefault: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
)
