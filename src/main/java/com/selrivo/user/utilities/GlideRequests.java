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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Typed request manager whose as() returns GlideRequest builders, so the typed getters and load
 * helpers below can cast their results to GlideRequest.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder as(@NonNull Class resourceClass) {
        // Every builder this manager creates starts here, wrapping the resource class in a
        // GlideRequest bound to this manager.
        return new GlideRequest<>(r, this, resourceClass, s);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> b() {
        return (GlideRequest<Bitmap>) super.b();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder c() {
        return (GlideRequest<Drawable>) super.c();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder d() {
        return (GlideRequest<GifDrawable>) super.d();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<Drawable>) c().load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder g(@Nullable Object model) {
        return (GlideRequest<Drawable>) c().Z(model);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder load(@Nullable String string) {
        return (GlideRequest<Drawable>) c().load(string);
    }

    @Override
    public void k(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.k(toSet);
        } else {
            super.k(new GlideOptions().apply(toSet));
        }
    }

    /**
     * Same call as d(), but declared with a typed GifDrawable return.
     */
    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.d();
    }

    /**
     * loadUri, loadFile, loadResourceId and loadString give typed GlideRequest<Drawable> results
     * for each model kind; loadString matches load(String).
     */
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadUri(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) c().load(uri);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadFile(@Nullable File file) {
        return (GlideRequest<Drawable>) c().load(file);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadResourceId(
            @DrawableRes @Nullable @RawRes  Integer resourceId) {
        return (GlideRequest<Drawable>) c().load(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadString(@Nullable String string) {
        return (GlideRequest<Drawable>) c().load(string);
    }
}
