package com.selrivo.user.utilities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Extension of {@link com.bumptech.glide.RequestBuilder} whose builder methods return
 * {@link GlideRequest}.
 *
 * @param <TranscodeType> The type of resource this builder produces.
 * @see com.bumptech.glide.RequestBuilder
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Passes glide, manager, type and context unchanged to RequestBuilder.
   */
  public GlideRequest(@NonNull Glide glide, @NonNull RequestManager manager, @NonNull Class type,
      @NonNull Context context) {
    super(glide, manager, type, context);
  }

  /**
   * As in the other overrides, the superclass result is cast back to GlideRequest so that chains
   * keep this type. A result of any other class throws ClassCastException.
   */
  @Override @CheckResult @NonNull public BaseRequestOptions A(@NonNull Key key) {
    return (GlideRequest) super.A(key);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions B(boolean value) {
    return (GlideRequest) super.B(value);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions C(@NonNull Transformation transformation) {
    // Goes through E with true instead of super.C.
    return (GlideRequest) E(transformation, true);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions K(boolean value) {
    return (GlideRequest) super.K(value);
  }

  @Override @CheckResult @NonNull public RequestBuilder L(@Nullable RequestListener listener) {
    return (GlideRequest) super.L(listener);
  }

  @Override @CheckResult @NonNull public RequestBuilder M_2(@NonNull BaseRequestOptions options) {
    return (GlideRequest) super.M_2(options);
  }

  @Override @CheckResult @NonNull public RequestBuilder V(@Nullable Drawable drawable) {
    // Besides loading the drawable, this applies RequestOptions.M(DiskCacheStrategy.b) on top. The
    // other load overloads only call b0.
    return (GlideRequest) b0(drawable).M_2(RequestOptions.M(DiskCacheStrategy.b));
  }

  @Override @CheckResult @NonNull public RequestBuilder W(@Nullable Uri uri) {
    return (GlideRequest) b0(uri);
  }

  @Override @CheckResult @NonNull public RequestBuilder X(@Nullable File file) {
    return (GlideRequest) b0(file);
  }

  @Override @CheckResult @NonNull public RequestBuilder Y(@DrawableRes @Nullable @RawRes Integer resourceId) {
    return (GlideRequest) super.Y(resourceId);
  }

  @Override @CheckResult @NonNull public RequestBuilder Z(@Nullable Object model) {
    return (GlideRequest) b0(model);
  }

  @Override @CheckResult @NonNull public RequestBuilder a0(@Nullable String string) {
    return (GlideRequest) b0(string);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions d(@NonNull BaseRequestOptions options) {
    // Routed to super.M_2 rather than super.d, so it behaves like applyOptions and M_2.
    return (GlideRequest) super.M_2(options);
  }

  @CheckResult @NonNull public GlideRequest<TranscodeType> applyOptions(
      @NonNull BaseRequestOptions<?> options) {
    return (GlideRequest) super.M_2(options);
  }

  @Override @CheckResult public GlideRequest<TranscodeType> clone() {
    return (GlideRequest) super.clone();
  }

  /**
   * Returns clone(), so the copy is a GlideRequest.
   */
  @Override @CheckResult public BaseRequestOptions g_3() {
    return clone();
  }

  /**
   * Same call as j; the two must change together.
   */
  @CheckResult @NonNull public GlideRequest<TranscodeType> diskCacheStrategy(
      @NonNull DiskCacheStrategy strategy) {
    return (GlideRequest) super.j(strategy);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions h(@NonNull Class type) {
    return (GlideRequest) super.h(type);
  }

  @Override @CheckResult @NonNull public GlideRequest<TranscodeType> l(@DrawableRes int resourceId) {
    return (GlideRequest) super.l(resourceId);
  }

  @Override @CheckResult @NonNull public GlideRequest<TranscodeType> n(@DrawableRes int resourceId) {
    return (GlideRequest) super.n(resourceId);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions j(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequest) super.j(strategy);
  }

  @CheckResult @NonNull public GlideRequest<TranscodeType> fitCenter() {
    BaseRequestOptions requestOptions = F(DownsampleStrategy.a, new FitCenter());
    // N is set on the options returned by F, which are then cast to GlideRequest. That cast holds
    // only if F returned this builder or a copy of it.
    requestOptions.N = true;
    return (GlideRequest) requestOptions;
  }

  @Override @CheckResult @NonNull public BaseRequestOptions k(@NonNull DownsampleStrategy strategy) {
    return (GlideRequest) super.k(strategy);
  }

  @CheckResult @NonNull public GlideRequest<TranscodeType> U(
      @Nullable RequestListener<TranscodeType> listener) {
    return (GlideRequest) super.U(listener);
  }

  /**
   * Same call as Y.
   */
  @CheckResult @NonNull public GlideRequest<TranscodeType> loadResourceId(
      @DrawableRes @Nullable @RawRes Integer resourceId) {
    return (GlideRequest) super.Y(resourceId);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions m(@Nullable Drawable drawable) {
    return (GlideRequest) super.m(drawable);
  }

  /**
   * Same call as a0; both go straight to b0.
   */
  @CheckResult @NonNull public GlideRequest<TranscodeType> loadString(@Nullable String string) {
    return (GlideRequest) b0(string);
  }

  @Override @CheckResult @NonNull public GlideRequest<TranscodeType> v(@DrawableRes int resourceId) {
    return (GlideRequest) super.v(resourceId);
  }

  /**
   * Same call as A.
   */
  @CheckResult @NonNull public GlideRequest<TranscodeType> signature(@NonNull Key key) {
    return (GlideRequest) super.A(key);
  }

  @Override @NonNull public BaseRequestOptions p() {
    I = true;
    return this;
  }

  @Override @CheckResult @NonNull public BaseRequestOptions q() {
    return (GlideRequest) super.q();
  }

  @Override @CheckResult @NonNull public BaseRequestOptions r() {
    return (GlideRequest) super.r();
  }

  @Override @CheckResult @NonNull public BaseRequestOptions s() {
    return (GlideRequest) super.s();
  }

  @Override @CheckResult @NonNull public BaseRequestOptions u(int first, int second) {
    return (GlideRequest) super.u(first, second);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions w(@Nullable Drawable drawable) {
    return (GlideRequest) super.w(drawable);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions x(@NonNull Priority priority) {
    return (GlideRequest) super.x(priority);
  }

  @Override @CheckResult @NonNull public BaseRequestOptions z(@NonNull Option option,
      @NonNull Object value) {
    return (GlideRequest) super.z(option, value);
  }
}
