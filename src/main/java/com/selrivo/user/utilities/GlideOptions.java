package com.selrivo.user.utilities;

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
 * Extension of {@link com.bumptech.glide.request.RequestOptions} whose builder methods return
 * {@link GlideOptions}.
 *
 * @see com.bumptech.glide.request.RequestOptions
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * Each override casts the superclass result back to GlideOptions, so chained calls keep this
   * type. The cast holds only while the superclass returns this object or a copy of it.
   */
  @Override @CheckResult @NonNull public BaseRequestOptions A(@NonNull Key key) {
    return (GlideOptions) super.A(key);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions B(boolean value) {
    return (GlideOptions) super.B(value);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions C(@NonNull Transformation transformation) {
    // Goes through E with true instead of super.C, so its behaviour follows E rather than any
    // inherited C.
    return (GlideOptions) E(transformation, true);
  }

  @Override @SuppressWarnings({ "unchecked", "varargs" }) @CheckResult
  @NonNull
  public BaseRequestOptions I(@NonNull Transformation[] transformations) {
    return (GlideOptions) super.I(transformations);
  }

  @Override @SuppressWarnings({ "unchecked", "varargs" }) @CheckResult @Deprecated
  @NonNull
  public BaseRequestOptions J(@NonNull Transformation[] transformations) {
    return (GlideOptions) super.J(transformations);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions K(boolean value) {
    return (GlideOptions) super.K(value);
  }

  /**
   * Same call as d; the two must change together.
   */
  @CheckResult @NonNull public GlideOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
    return (GlideOptions) super.d(options);
  }

  @Override @CheckResult public Object clone() throws CloneNotSupportedException {
    // Clones through g_3, so a copy made here matches one made by g_3.
    return (GlideOptions) super.g_3();
  }

  @Override @CheckResult @NonNull public BaseRequestOptions d(@NonNull BaseRequestOptions options) {
    return (GlideOptions) super.d(options);
  }

  @Override @NonNull public BaseRequestOptions e() {
    return (GlideOptions) super.e();
  }

  @Override @CheckResult @NonNull public BaseRequestOptions f() {
    return (GlideOptions) super.f();
  }

  @Override @CheckResult public BaseRequestOptions g_3() {
    return (GlideOptions) super.g_3();
  }

  @Override @CheckResult @NonNull public BaseRequestOptions h(@NonNull Class type) {
    return (GlideOptions) super.h(type);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions j(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.j(strategy);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions k(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.k(strategy);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions l(@DrawableRes int resourceId) {
    return (GlideOptions) super.l(resourceId);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions m(@Nullable Drawable drawable) {
    return (GlideOptions) super.m(drawable);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions n(@DrawableRes int resourceId) {
    return (GlideOptions) super.n(resourceId);
  }

  @Override @NonNull public BaseRequestOptions p() {
    I = true;
    return this;
  }

  @Override @CheckResult @NonNull public BaseRequestOptions q() {
    return (GlideOptions) super.q();
  }

  @Override @CheckResult @NonNull public BaseRequestOptions r() {
    return (GlideOptions) super.r();
  }

  @Override @CheckResult @NonNull public BaseRequestOptions s() {
    return (GlideOptions) super.s();
  }

  @Override @CheckResult @NonNull public BaseRequestOptions u(int first, int second) {
    return (GlideOptions) super.u(first, second);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions v(@DrawableRes int resourceId) {
    return (GlideOptions) super.v(resourceId);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions w(@Nullable Drawable drawable) {
    return (GlideOptions) super.w(drawable);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions x(@NonNull Priority priority) {
    return (GlideOptions) super.x(priority);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions z(@NonNull Option option, @NonNull Object value) {
    return (GlideOptions) super.z(option, value);
  }
}
