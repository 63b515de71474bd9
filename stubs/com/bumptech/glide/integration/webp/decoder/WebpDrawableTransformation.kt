// Stands in for WebpDrawableTransformation of the WebP decoder integration for Glide, which the
// registry does not serve. Glide applies it only to a WebpDrawable, which is never made here
// (see WebpDrawable), so the resource passes through unchanged.
package com.bumptech.glide.integration.webp.decoder

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import java.security.MessageDigest

class WebpDrawableTransformation(private val wrapped: Transformation<Bitmap>) : Transformation<WebpDrawable> {
    override fun transform(
        context: Context,
        resource: Resource<WebpDrawable>,
        outWidth: Int,
        outHeight: Int
    ): Resource<WebpDrawable> = resource

    override fun updateDiskCacheKey(messageDigest: MessageDigest) = wrapped.updateDiskCacheKey(messageDigest)
}
