/*
 * Sorts context menu action ids by a fixed rank table; an id missing from the table ranks as the
 * array length.
 */
package org.mozilla.fenix

class ActionSorter : ((Array<String>) -> Array<String>) {
    override fun invoke(old: Array<String>): Array<String> {
        val indicesMap = hashMapOf(
            "CUSTOM_CONTEXT_MENU_EMAIL" to 0,
            "CUSTOM_CONTEXT_MENU_CALL" to 1,
            "org.mozilla.geckoview.COPY" to 2,
            "CUSTOM_CONTEXT_MENU_SEARCH" to 3,
        )
        indicesMap["CUSTOM_CONTEXT_MENU_SEARCH_PRIVATELY"] = 4
        indicesMap["org.mozilla.geckoview.PASTE"] = 5
        indicesMap["org.mozilla.geckoview.SELECT_ALL"] = 6
        indicesMap["CUSTOM_CONTEXT_MENU_SHARE"] = 7
        return old.sortedBy {
            val index = indicesMap[it]
            // The sort is stable, so [SHARE, X, COPY] gets the keys 7, 3 and 2 and becomes [COPY,
            // X, SHARE].
            index ?: old.size
        }.toTypedArray()
    }
}
