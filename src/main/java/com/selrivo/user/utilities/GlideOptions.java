/*
 * Typed options holder for Glide image requests: each override calls the RequestOptions method and
 * casts its result to GlideOptions. The cast holds because those methods return either this object
 * or, when auto-cloning is on, a clone, and Object.clone keeps the runtime class. Options can be
 * changed freely until lock or autoClone is called.
 */
package com.selrivo.user.utilities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Automatically generated from {@link com.bumptech.glide.annotation.GlideExtension} annotated classes.
 *
 * Extension of {@link com.bumptech.glide.request.RequestOptions} whose builder methods return
 * {@link GlideOptions}, so chained calls keep this type.
 *
 * @see com.bumptech.glide.request.RequestOptions
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * The key becomes part of the cache key, so a different key makes Glide load again instead of
   * reusing a cached result.
   */
  @Override @CheckResult @NonNull
  public GlideOptions signature(@NonNull Key key) {
    return (GlideOptions) super.signature(key);
  }
  /**
   * Only the in-memory cache is bypassed; the disk cache still follows diskCacheStrategy.
   */
  @Override @CheckResult @NonNull
  public GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }
  @Override @CheckResult @NonNull
  public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }
  @Override @CheckResult @NonNull
  public GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }
  /**
   * Values set in the given options override those already set here; values it leaves unset keep
   * their current setting.
   */
  @Override @CheckResult @NonNull
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    return (GlideOptions) super.apply(options);
  }
  /**
   * Locks these options and makes each later change act on a fresh clone, so a shared base object
   * is never altered.
   */
  @Override @NonNull
  public GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }
  /**
   * Unlike optionalCenterCrop, this form fails for resource types without a registered
   * transformation instead of skipping them.
   */
  @Override @CheckResult @NonNull
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }
  @Override @CheckResult @NonNull
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }
  @Override @CheckResult @NonNull
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }
  @Override @CheckResult @NonNull
  public GlideOptions decode(@NonNull Class<?> type) {
    return (GlideOptions) super.decode(type);
  }
  @Override @CheckResult @NonNull
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }
  @Override @CheckResult @NonNull
  public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }
  /**
   * The error image appears when the load fails; fallback, below, covers a null model.
   */
  @Override @CheckResult @NonNull
  public GlideOptions error(@DrawableRes int resourceId) {
    return (GlideOptions) super.error(resourceId);
  }
  @Override @CheckResult @NonNull
  public GlideOptions error(@Nullable Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }
  @Override @CheckResult @NonNull
  public GlideOptions fallback(@DrawableRes int resourceId) {
    return (GlideOptions) super.fallback(resourceId);
  }
  /**
   * After locking, a change without autoClone throws IllegalStateException, so options shared
   * between requests stay fixed.
   */
  @Override @NonNull
  public GlideOptions lock() {
    return (GlideOptions) super.lock();
  }
  @Override @CheckResult @NonNull
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }
  @Override @CheckResult @NonNull
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }
  @Override @CheckResult @NonNull
  public GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }
  /**
   * Sets the size in pixels used for decoding in place of the target's measured size.
   */
  @Override @CheckResult @NonNull
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }
  @Override @CheckResult @NonNull
  public GlideOptions placeholder(@DrawableRes int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }
  @Override @CheckResult @NonNull
  public GlideOptions placeholder(@Nullable Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }
  @Override @CheckResult @NonNull
  public GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }
  @Override @CheckResult @NonNull
  public GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }
  /**
   * The value is stored under the option's key, replacing an earlier value for the same option.
   */
  @Override @CheckResult @NonNull
  public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    return (GlideOptions) super.set(option, value);
  }

  /**
   * Returns an unlocked copy that can be changed without affecting this object.
   */
  @Override @CheckResult
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }
}
