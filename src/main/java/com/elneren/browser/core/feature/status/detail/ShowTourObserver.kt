/*
 * Casts each observed value to Boolean and passes it to TourVisibilityAction.
 */
package com.elneren.browser.core.feature.status.detail

internal class ShowTourObserver(private val block: TourVisibilityAction) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) = block.invoke(value as Boolean)
}
