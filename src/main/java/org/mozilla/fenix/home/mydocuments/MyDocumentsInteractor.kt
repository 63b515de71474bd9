/*
 * Links the documents UI to its host: the documents state to show, and the three user actions on
 * it.
 */
package org.mozilla.fenix.home.mydocuments

import kotlinx.coroutines.flow.StateFlow

interface MyDocumentsInteractor {
    val myDocumentsItems: StateFlow<MyDocumentsItems?>

    fun onMyDocumentsItemClick(item: MyDocumentsItem)

    fun onGetPermissionClick()

    fun onShowAllMyDocumentsClick()
}
