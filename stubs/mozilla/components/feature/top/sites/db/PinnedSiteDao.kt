// Stands in for Android Components' feature-top-sites DAO declaration (not served).
package mozilla.components.feature.top.sites.db

interface PinnedSiteDao {
    fun insertPinnedSite(site: PinnedSiteEntity): Long

    fun insertAllPinnedSites(sites: ArrayList<PinnedSiteEntity>): ArrayList<Long>

    fun updatePinnedSite(site: PinnedSiteEntity)

    fun deletePinnedSite(site: PinnedSiteEntity)

    fun getPinnedSites(): ArrayList<PinnedSiteEntity>
}
