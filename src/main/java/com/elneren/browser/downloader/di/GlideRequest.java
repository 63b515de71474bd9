/*
 * Wraps Glide's RequestBuilder so that fluent calls can be cast back to GlideRequest. Each method
 * delegates to RequestBuilder and casts the result, while the builder keeps the transcode class,
 * the model passed to load and the accumulated options.
 */
package com.elneren.browser.downloader.di;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class GlideRequest<TranscodeType> extends RequestBuilder {
  /**
   * transcodeClass is the type the loaded resource is converted to before it reaches its target.
   */
  public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  @CheckResult
  public final RequestBuilder clone() {
    // The copy can be changed without affecting this request.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @CheckResult
  @NonNull
  public final GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions o) {
    // Merges the given options into this request, and later values override earlier ones.
    return (GlideRequest<TranscodeType>) super.apply(o);
  }

  @NonNull
  @CheckResult
  public final RequestBuilder transition(
      @NonNull DrawableTransitionOptions transitionOptions) {
    // Sets how the loaded drawable appears on its target, for example with a cross-fade.
    return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
  }

  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder addListener(
      @Nullable RequestListener listener) {
    // Adds a listener alongside any listeners already registered rather than replacing them.
    return (GlideRequest<TranscodeType>) super.addListener(listener);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
  }

  @NonNull
  @CheckResult
  public final RequestBuilder load(@Nullable GifDecoder gifDecoder) {
    // The decoder goes through the generic Object model path, where its class decides which
    // registered loader handles it.
    return (GlideRequest<TranscodeType>) super.load((Object) gifDecoder);
  }

  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder load(@Nullable String string) {
    // The string is handed to the registered loaders, which treat it as a URL, path or URI.
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions set(
      @NonNull Option option, @NonNull Object y) {
    return (GlideRequest<TranscodeType>)super.set(option, y);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions override(int width, int height) {
    return (GlideRequest<TranscodeType>)super.override(width, height);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions override(int size) {
    // Requests a square size, so a size of 200 becomes a 200 by 200 override.
    return (GlideRequest<TranscodeType>)override(size, size);
  }

  @NonNull
  @CheckResult
  public final BaseRequestOptions optionalTransform(
      @NonNull Class resourceClass, @NonNull WebpDrawableTransformation webpDrawableTransformation) {
    // The transformation is optional, and it applies only to resources of resourceClass.
    return (GlideRequest<TranscodeType>)super.optionalTransform(resourceClass, webpDrawableTransformation);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions transform(
      @NonNull Transformation transformation) {
    // The transformation is required.
    return (GlideRequest<TranscodeType>)super.transform(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions signature(@NonNull Key signature) {
    // Changing the signature changes the cache key, so earlier cached results are not reused.
    return (GlideRequest<TranscodeType>)super.signature(signature);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions useAnimationPool(boolean flag) {
    return (GlideRequest<TranscodeType>)super.useAnimationPool(flag);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions diskCacheStrategy(
      @NonNull DiskCacheStrategy strategy) {
    // Chooses what this request writes to and reads from the disk cache.
    return (GlideRequest<TranscodeType>)super.diskCacheStrategy(strategy);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions priority(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>)super.priority(priority);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions optionalCenterCrop() {
    // Center crop is applied only where a matching transformation exists, and other resource types
    // load unchanged.
    return (GlideRequest<TranscodeType>)super.optionalCenterCrop();
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions optionalFitCenter() {
    return (GlideRequest<TranscodeType>)super.optionalFitCenter();
  }

  @NonNull
  @Override
  @CheckResult
  public final BaseRequestOptions fitCenter() {
    // This is a required transform that scales the image to fit inside the target while keeping
    // its aspect ratio.
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions optionalCenterInside() {
    return (GlideRequest<TranscodeType>)super.optionalCenterInside();
  }

  @NonNull
  @Override
  @CheckResult
  public final BaseRequestOptions centerInside() {
    // Works like fitCenter but never scales up an image that is already smaller than the target.
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    // Sets how the source is scaled down during decoding.
    return (GlideRequest<TranscodeType>)super.downsample(strategy);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions decode(@NonNull Class clazz) {
    // Sets the resource class that the source is decoded into.
    return (GlideRequest<TranscodeType>)super.decode(clazz);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions skipMemoryCache(boolean skip) {
    // Passing true skips only the memory cache, while the disk cache follows diskCacheStrategy.
    return (GlideRequest<TranscodeType>)super.skipMemoryCache(skip);
  }

  // Marks this request as immutable without cloning it.
  @Override
  @NonNull
  public final BaseRequestOptions lock() {
    // Later changes to this builder must start from clone().
    return super.lock();
  }
}
