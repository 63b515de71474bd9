/*
 * Forwards each observed value unchanged and uncast to its StatusListUpdateAction.
 */
package com.elneren.browser.core.feature.status.detail

internal class StatusListObserver(
    private val block: StatusListUpdateAction
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) = block.invoke(value)
}
