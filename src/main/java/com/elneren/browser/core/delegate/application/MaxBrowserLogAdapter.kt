/*
 * A Logger adapter subclass that adds nothing and keeps the default behaviour.
 */
package com.elneren.browser.core.delegate.application

import com.orhanobut.logger.AndroidLogAdapter

class MaxBrowserLogAdapter : AndroidLogAdapter()
