/*
 * Built only through inflate; the slide's root FrameLayout and its one image are found once and
 * kept.
 */
package com.selrivo.adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selrivo.adsdk.R;

/** Binding of item_image_slide: one image of the ad carousel. */
public final class ItemImageSlideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView image;

    private ItemImageSlideBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageSlideBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the parent's layout parameters apply. It is added to parent
        // only when asked, and parent must then not be null.
        View root = inflater.inflate(R.layout.item_image_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a FrameLayout, and the image is found under it by its id.
        return new ItemImageSlideBinding((FrameLayout) root, root.findViewById(R.id.image));
    }
}
