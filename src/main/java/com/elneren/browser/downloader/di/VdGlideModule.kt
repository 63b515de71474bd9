/*
 * Declares the application-level Glide module, which Glide's annotation processing needs to
 * generate its API.
 */
package com.elneren.browser.downloader.di

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class VdGlideModule : AppGlideModule()
