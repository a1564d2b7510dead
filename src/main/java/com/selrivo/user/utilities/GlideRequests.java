/*
 * Request manager that hands out GlideRequest builders instead of plain RequestBuilder objects, so
 * calls such as load(url) return a type that carries the app's extra options. The as() override is
 * the one place a GlideRequest is constructed. asBitmap, asDrawable, asGif and the load overloads
 * reach it through the inherited RequestManager code and only narrow the return type.
 * setRequestOptions keeps the manager's stored options a GlideOptions, matching the builders it
 * produces. The one-letter methods and loadString forward to these.
 */
package com.selrivo.user.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Includes all additions from methods in {@link com.bumptech.glide.annotation.GlideExtension}s
 * annotated with {@link com.bumptech.glide.annotation.GlideType}
 *
 * <p>Generated code, do not modify
 */
@SuppressWarnings("deprecation")
public class GlideRequests extends RequestManager {
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override @CheckResult @NonNull
  public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Passes this manager so the new request is tracked, paused and cleared along with the
    // manager's lifecycle.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override @CheckResult @NonNull
  public GlideRequest<Bitmap> asBitmap() {
    // The cast holds because the inherited method builds its result through as(), overridden
    // above. The same holds for asDrawable, asGif and the load overloads below.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override @CheckResult @NonNull
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @Override @CheckResult @NonNull
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @Override @CheckResult @NonNull
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @Override @CheckResult @NonNull
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @Override @CheckResult @NonNull
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @Override @CheckResult @NonNull
  public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @Override @CheckResult @NonNull
  public GlideRequest<Drawable> load(@Nullable Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    // A plain RequestOptions is copied onto a fresh GlideOptions through apply(), so the stored
    // default keeps every setting but has the GlideOptions type. A GlideOptions is stored as
    // given.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }

  /** The short names the app's screens call: bitmap, drawable and GIF requests. */
  @CheckResult @NonNull
  public GlideRequest<Bitmap> b() {
    return asBitmap();
  }

  @CheckResult @NonNull
  public GlideRequest<Drawable> c() {
    return asDrawable();
  }

  @CheckResult @NonNull
  public GlideRequest<GifDrawable> d() {
    return asGif();
  }

  @CheckResult @NonNull
  public GlideRequest<Drawable> loadString(@Nullable String string) {
    return load(string);
  }
}
