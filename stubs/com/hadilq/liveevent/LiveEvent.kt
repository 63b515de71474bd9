// Stands in for com.hadilq:live-event (not served): a LiveData that hands each value to each
// observer once.
package com.hadilq.liveevent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class LiveEvent<T> : MediatorLiveData<T>() {
    private val wrappers = LinkedHashSet<Wrapper<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (wrappers.any { it.observer === observer }) return
        val wrapper = Wrapper(observer)
        wrappers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        if (wrappers.any { it.observer === observer }) return
        val wrapper = Wrapper(observer)
        wrappers.add(wrapper)
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val iterator = wrappers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper === observer || wrapper.observer === observer) {
                iterator.remove()
                super.removeObserver(wrapper)
            }
        }
    }

    override fun setValue(value: T?) {
        wrappers.forEach { it.pending = true }
        super.setValue(value)
    }

    private class Wrapper<T>(val observer: Observer<T>) : Observer<T> {
        var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}
