/*
 * Shows a list of parcel images in a RecyclerView, loading each URL with Glide as a bitmap and
 * drawing it with rounded corners. Each ViewHolder remembers its Glide target, so when a recycled
 * holder is rebound the earlier request is cleared before the new one starts. Tapping an image
 * passes its URL to the supplied click callback.
 */
package com.selrivo.user.modules.myparcels.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.myparcels.events.AdapterClickCallback;
import com.selrivo.user.utilities.GlideApp;

import app.text.AppHelpers;

import java.util.List;

public class ParcelDetailsImageAdapter extends RecyclerView.Adapter {
    /**
     * Used as given, not copied; getItemCount and onBindViewHolder read it directly, so it must be
     * non-null and changes need the usual adapter notifications.
     */
    public List<ParcelImage> images;
    public Context context;
    public AdapterClickCallback clickCallback;

    public ParcelDetailsImageAdapter(List<ParcelImage> images, Context context,AdapterClickCallback clickCallback) {
        this.images = images;
        this.context = context;
        this.clickCallback = clickCallback;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        /**
         * The Glide target of the last request started for this holder; null only before the first
         * bind.
         */
        private CustomTarget<Bitmap> imageTarget;

        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageViewParcelDetails);
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent){
        View view = AppHelpers.inflateLayout(parent, R.layout.layout_imageview_parcel_details,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        final ViewHolder  holder = (ViewHolder)viewHolder;
        final ParcelImage image=images.get(i);
        RequestBuilder<Bitmap> requestBuilder =GlideApp
                .with(AppController.getAppContext())
                .asBitmap()
                .load(image.url);

        // Without clearing, a slow load started for an earlier position could finish later and
        // overwrite the image of the position now bound to this holder.
        if (holder.imageTarget != null) {
            GlideApp.with(AppController.getAppContext()).clear(holder.imageTarget);
        }
        // into returns the same target it receives, which is stored so the next rebind can clear
        // it.
        holder.imageTarget = requestBuilder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                setRoundedBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Called when Glide clears this target, including the clear on rebind; the view
                // then shows the same fixed drawable as on failure until a new bitmap arrives.
                holder.imageView.setImageResource(2131232140);
            }

            private void setRoundedBitmap(@NonNull Bitmap bitmap) {
                Resources res = context.getResources();
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(res, bitmap);
                // The radius is in pixels, so the rounding stays 10 px whatever the screen
                // density.
                circularBitmapDrawable.setCornerRadius( 10.0f);
                holder.imageView.setImageDrawable(circularBitmapDrawable);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                holder.imageView.setImageResource(2131232140);
            }
        });

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url=image.url;
                // Images with no URL ignore taps; clickCallback itself must be non-null.
                if(url != null){
                    clickCallback.onImageClick(url);
                }
            }
        });

    }



}
