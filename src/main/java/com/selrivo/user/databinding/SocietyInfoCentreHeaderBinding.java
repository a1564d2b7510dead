/*
 * Binds a MotionLayout header from an inflated root. bind looks up eight children in a fixed order
 * and maps them by position onto the constructor. The root fills both the layout and titleLayout
 * parameters. getRoot returns that MotionLayout, while the rootView field holds the headerRow
 * LinearLayout. Some views fill two fields, and tvSub is found but not kept.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

public final class SocietyInfoCentreHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView button;

    @NonNull
    public final AppCompatTextView header;

    @NonNull
    public final AppCompatImageView imageView3;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final MotionLayout titleLayout;

    /**
     * imageView33 fills both imageView3 and shareButton, and imageView32 goes to shareIconScroll;
     * tvSub2 must be found by bind but is not stored.
     */
    public SocietyInfoCentreHeaderBinding(@NonNull MotionLayout layout2, @NonNull LinearLayout rootView2, @NonNull AppCompatImageView button2, @NonNull AppCompatTextView header2, @NonNull AppCompatImageView imageView32, @NonNull MotionLayout titleLayout2, @NonNull AppCompatImageView searchIcon2, @NonNull AppCompatImageView imageView33, @NonNull AppCompatTextView tvSub2, @NonNull AppCompatTextView tvSubDescriptions2) {
        this.rootView = rootView2;
        this.button = button2;
        this.header = header2;
        this.imageView3 = imageView33;
        this.searchIcon = searchIcon2;
        // titleLayout and layout both receive the root from bind, so they refer to one view.
        this.titleLayout = titleLayout2;
        this.layout = layout2;
        this.shareButton = imageView33;
        this.shareIconScroll = imageView32;
        this.tvSubDescriptions = tvSubDescriptions2;
    }

    @NonNull
    public final MotionLayout layout;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final AppCompatImageView shareIconScroll;

    @NonNull
    public final AppCompatTextView tvSubDescriptions;

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return layout;
    }

    /**
     * Looks up the header's views by id; a missing one is named in the exception.
     */
    @NonNull
    public static SocietyInfoCentreHeaderBinding bind(@NonNull View root) {
        // This order matches the casts below, with the root inserted first and again between
        // imageView32 and searchIcon; changing one requires changing the other.
        int[] ids = {R.id.headerRow, R.id.button, R.id.header, R.id.imageView32, R.id.searchIcon, R.id.imageView33,
                R.id.tvSub, R.id.tvSubDescriptions};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // The first absent id in array order ends the loop, so only that one is named.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new SocietyInfoCentreHeaderBinding((MotionLayout) root, (LinearLayout) views[0],
                (AppCompatImageView) views[1], (AppCompatTextView) views[2], (AppCompatImageView) views[3],
                (MotionLayout) root, (AppCompatImageView) views[4], (AppCompatImageView) views[5],
                (AppCompatTextView) views[6], (AppCompatTextView) views[7]);
    }
}
