// Stands in for Android Components' feature-top-sites entry (not served); the home list shows no
// top sites here.
package mozilla.components.feature.top.sites

data class TopSite(val id: Long?, val title: String?, val url: String, val createdAt: Long?)
