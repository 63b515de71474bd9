/*
 * Casts each observed event to Unit and triggers SeekBarUpdateAction.
 */
package com.elneren.browser.core.feature.status.detail

class UpdateSeekBarObserver(
    private val block: SeekBarUpdateAction
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) = block.invoke(value as Unit)
}
