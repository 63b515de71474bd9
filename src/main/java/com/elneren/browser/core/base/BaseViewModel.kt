package com.elneren.browser.core.base

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model base whose coroutines live in viewModelScope: launchUI runs on the main thread,
 * launchIO and launchDataLoad on the IO pool. A failing block is logged instead of crashing the app.
 */
abstract class BaseViewModel : ViewModel() {
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e(javaClass.simpleName, "coroutine failed: $throwable")
    }

    fun launchUI(block: suspend () -> Unit): Job =
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) { block() }

    fun launchIO(block: suspend () -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) { block() }

    fun launchDataLoad(block: suspend () -> Unit): Job = launchIO(block)
}
