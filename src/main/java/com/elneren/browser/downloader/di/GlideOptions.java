/*
 * Narrows Glide's RequestOptions so that every chained option call returns GlideOptions instead of
 * the base type. Each method only delegates to the superclass and casts the result, while all
 * option state lives in RequestOptions. Methods marked CheckResult may return a copy rather than
 * this object, so callers must keep using the returned value.
 */
package com.elneren.browser.downloader.di;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions {
  @Override
  @NonNull
  public final GlideOptions autoClone() {
    // After autoClone, each later mutating call works on a copy, so the result of every call must
    // be kept.
    return (GlideOptions) super.autoClone();
  }

  @Override
  @CheckResult
  public final GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions decode(@NonNull Class<?> clazz) {
    // Sets the resource class that the request decodes into.
    return (GlideOptions) super.decode(clazz);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    // Chooses which of the source data and the transformed resource are written to the disk cache.
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    // Controls how a large image is scaled down while decoding to fit the requested size.
    return (GlideOptions) super.downsample(strategy);
  }

  // Marks these options as immutable without cloning them.
  @Override
  @NonNull
  public final GlideOptions lock() {
    // Any later change to these options must start from clone().
    return (GlideOptions) super.lock();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions optionalCenterCrop() {
    // Optional transforms are skipped, instead of failing, for resource types that have no
    // matching transformation.
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions override(int width, int height) {
    // Width and height in pixels to load at, used in place of the target's measured size.
    return (GlideOptions) super.override(width, height);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions placeholder(@DrawableRes int id) {
    // This drawable is shown while the load is in progress.
    return (GlideOptions) super.placeholder(id);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public final <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y y) {
    // Options are keyed by the Option object, so setting the same option again replaces its
    // earlier value.
    return (GlideOptions) super.set(option, y);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions signature(@NonNull Key key) {
    // The signature becomes part of the cache key, so changing it prevents reuse of earlier cached
    // results.
    return (GlideOptions) super.signature(key);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions skipMemoryCache(boolean skip) {
    // Passing true bypasses only the memory cache, and disk caching still follows
    // diskCacheStrategy.
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
    // The transformation is required, not optional.
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    // Merges another options object into this one, and values set in options replace values
    // already present here.
    return (GlideOptions) super.apply(options);
  }
}
