/*
 * Binds the calling-switch row: bind looks up eight views under the root, fails with a
 * NullPointerException naming the first missing id, and otherwise builds the binding from them.
 * The constructor keeps four of the eight children: the switch, two texts, and the image stored as
 * chevronView, which comes from R.id.autoDNDSwitchIC.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

import com.selrivo.user.common.ui.CircularImageView;

public final class LayoutP2pCallingSwitchBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView autoDndText;

    @NonNull
    public final AppCompatImageView chevronView;

    @NonNull
    public final SwitchCompat containSeallSwitch;

    @NonNull
    public final AppCompatTextView autoDoNotDisturb;

    public LayoutP2pCallingSwitchBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CircularImageView profileImage,
            @NonNull AppCompatTextView autoDndText,
            @NonNull AppCompatImageView autoDNDSwitchIC,
            @NonNull ConstraintLayout callDenyCl,
            @NonNull AppCompatTextView callDenySub,
            @NonNull AppCompatTextView callDenyView,
            @NonNull SwitchCompat containSeallSwitch,
            @NonNull AppCompatTextView autoDoNotDisturb
    ) {
        this.rootView = rootView;
        this.autoDndText = autoDndText;
        this.chevronView = autoDNDSwitchIC;
        this.containSeallSwitch = containSeallSwitch;
        this.autoDoNotDisturb = autoDoNotDisturb;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the switch row's views by id; a missing one is named in the exception.
     */
    @NonNull
    public static LayoutP2pCallingSwitchBinding bind(@NonNull View root) {
        // The order of ids must match the positional casts at construction, where views[k] is cast
        // to the type of the k-th child parameter. Reordering one list without the other gives a
        // ClassCastException or wrongly wired views.
        int[] ids = {R.id.profileImage, R.id.autoDndText, R.id.autoDNDSwitchIC, R.id.callDenyCl, R.id.callDenySub,
                R.id.callDenyView, R.id.containSeallSwitch, R.id.autoDoNotDisturb};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Each lookup returns null when nothing under root has the id, and the loop stops at
            // the first such id; for example, a missing callDenyCl throws after three successful
            // lookups.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Casting root to ConstraintLayout means a root of another type fails here with
        // ClassCastException.
        return new LayoutP2pCallingSwitchBinding((ConstraintLayout) root, (CircularImageView) views[0],
                (AppCompatTextView) views[1], (AppCompatImageView) views[2], (ConstraintLayout) views[3],
                (AppCompatTextView) views[4], (AppCompatTextView) views[5], (SwitchCompat) views[6],
                (AppCompatTextView) views[7]);
    }
}
