/*
 * Pairs a view type code with an untyped payload that StatusListAdapter casts according to that
 * code.
 */
package com.elneren.browser.core.feature.status.list

data class StatusListItem(
    val type: Int,
    val item: Any
)
