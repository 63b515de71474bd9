// Stands in for WebpDrawable of the WebP decoder integration for Glide, which the registry does
// not serve. Without that decoder Glide decodes WebP through the platform as a bitmap, so no
// WebpDrawable is ever made.
package com.bumptech.glide.integration.webp.decoder

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class WebpDrawable : Drawable() {
    override fun draw(canvas: Canvas) = Unit

    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
