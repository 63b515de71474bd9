/*
 * Row holder that keeps its root view and can observe a lifecycle as a DefaultLifecycleObserver.
 */
package com.elneren.browser.core.base.list

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(
    val containerView: View
) : RecyclerView.ViewHolder(containerView), DefaultLifecycleObserver
