@file:JvmName("MaxHomeActivityDelegateKt")

package com.elneren.browser.core.delegate.home.activity

/** 用于标志 HomeActivity 是否被重建 true:重建 */
var sIsRecreate = false
