package com.elneren.browser.core.base.list

import android.annotation.SuppressLint
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * Adapter that registers itself as an observer of the owner's lifecycle for as long as it exists;
 * a row holder stops observing once its view is recycled.
 */
abstract class BaseListAdapter<T : Any>(
    protected val lifecycleOwner: LifecycleOwner
) : ListAdapter<T, BaseViewHolder>(
    object : DiffUtil.ItemCallback<T>() {
        /**
         * Identity is judged by equals, so an item whose fields change counts as a removal plus an
         * insertion, not an in-place update.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
    }
), DefaultLifecycleObserver {

    init {
        // Registered in the constructor, so the adapter observes from creation onward.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    final override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        lifecycleOwner.lifecycle.removeObserver(holder)
    }
}
