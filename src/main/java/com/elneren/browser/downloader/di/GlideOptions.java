package com.elneren.browser.downloader.di;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Option set whose overrides cast the parent result back to GlideOptions, so chained calls keep
 * this type.
 */
public final class GlideOptions extends RequestOptions {
  @Override
  @NonNull
  public final BaseRequestOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }

  @Override
  @CheckResult
  public final BaseRequestOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions decode(@NonNull Class clazz) {
    return (GlideOptions) super.decode(clazz);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  // Marks these options as immutable without cloning them.
  @Override
  @NonNull
  public final BaseRequestOptions lock() {
    // Only the flag changes. Any later change to these options must start from clone().
    isLocked = true;
    return this;
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions override(int width, int height) {
    // Sizes are in pixels and replace the target's own size.
    return (GlideOptions) super.override(width, height);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions placeholder(@DrawableRes int id) {
    return (GlideOptions) super.placeholder(id);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions priority() {
    return (GlideOptions) super.priority();
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions set(@NonNull Option option, @NonNull Object y) {
    // Sets one option value, and y replaces any value already stored for that option.
    return (GlideOptions) super.set(option, y);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions signature(@NonNull Key key) {
    return (GlideOptions) super.signature(key);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions transform(@NonNull Transformation transformation) {
    // true marks the transformation as required, not optional.
    return (GlideOptions) transform(transformation, true);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions useAnimationPool() {
    return (GlideOptions) super.useAnimationPool();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    // Merges the given options into this object and keeps the GlideOptions type.
    return (GlideOptions) super.apply(options);
  }
}
