package com.elneren.browser.core.delegate.home.activity

import com.elneren.browser.core.base.BaseViewModel

/**
 * 首页 Activity ViewModel
 */
class MaxHomeActivityViewModel : BaseViewModel()
