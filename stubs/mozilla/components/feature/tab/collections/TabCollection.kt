// Stands in for Android Components' feature-tab-collections types (not served); the home list
// shows no collections here.
package mozilla.components.feature.tab.collections

interface Tab {
    val id: Long
    val url: String
}

interface TabCollection {
    val id: Long
    val title: String
    val tabs: List<Tab>
}
