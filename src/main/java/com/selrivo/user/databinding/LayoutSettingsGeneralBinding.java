/*
 * Binds the general settings layout, rooted in a ConstraintLayout, and exposes its account-info,
 * support-feedback, tell-a-friend and logout rows. inflate builds the view tree from
 * R.layout.layout_settings_general, optionally adds it to a parent, and passes it to bind. bind
 * finds the four rows with findViewById and calls the constructor, which looks the same four ids
 * up again for the cl fields. Each row is thus reachable through two fields.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.selrivo.user.bah.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * bind() hands the constructor the four rows in layout order. Only the four row containers are
 * kept from its arguments.
 */
public final class LayoutSettingsGeneralBinding implements ViewBinding {
    /**
     * clAccountInfo is the same view as firstRow, since both come from findViewById on the same
     * root with R.id.clAccountInfo. Likewise clSupportFeedback matches secondRow, clTellAFriend
     * matches thirdRow and clLogout matches fourthRow.
     */
    @NonNull
    public final ConstraintLayout clAccountInfo;
    @NonNull
    public final ConstraintLayout clLogout;
    @NonNull
    public final ConstraintLayout clSupportFeedback;
    @NonNull
    public final ConstraintLayout clTellAFriend;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout firstRow;

    @NonNull
    public final ConstraintLayout secondRow;

    @NonNull
    public final ConstraintLayout thirdRow;

    @NonNull
    public final ConstraintLayout fourthRow;

    /**
     * Besides storing its arguments, the constructor repeats the four row lookups on rootView
     * itself. The cl fields therefore do not depend on what the caller passes as rows.
     */
    public LayoutSettingsGeneralBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatImageView appCompatImageView10,
                                         @NonNull TextView appCompatTextView12,
                                         @NonNull ConstraintLayout constraintLayout2,
                                         @NonNull ConstraintLayout constraintLayout3,
                                         @NonNull ConstraintLayout constraintLayout4,
                                         @NonNull ConstraintLayout constraintLayout5,
                                         @NonNull View view5,
                                         @NonNull View view6,
                                         @NonNull View view7,
                                         @NonNull TextView appCompatTextView13,
                                         @NonNull AppCompatImageView appCompatImageView11,
                                         @NonNull TextView appCompatTextView14,
                                         @NonNull AppCompatImageView appCompatImageView12, @NonNull TextView appCompatTextView15, @NonNull AppCompatImageView appCompatImageView13, @NonNull TextView appCompatTextView16) {
        this.rootView = rootView;
        this.firstRow = constraintLayout2;
        this.secondRow = constraintLayout3;
        this.thirdRow = constraintLayout4;
        this.fourthRow = constraintLayout5;
        this.clAccountInfo = rootView.findViewById(R.id.clAccountInfo);
        this.clLogout = rootView.findViewById(R.id.clLogout);
        this.clSupportFeedback = rootView.findViewById(R.id.clSupportFeedback);
        this.clTellAFriend = rootView.findViewById(R.id.clTellAFriend);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout attributes are not
        // turned into LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root.
        // Attachment stays false here and is done by addView below, so bind receives the layout
        // root rather than the parent.
        View root = inflater.inflate(R.layout.layout_settings_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsGeneralBinding bind(@NonNull View rootView) {
        // The root is cast to ConstraintLayout, so another root type ends in ClassCastException.
        // The four findViewById results fill the row parameters in the order account info, support
        // feedback, tell a friend, logout.
        return new LayoutSettingsGeneralBinding((ConstraintLayout) rootView, null, null, rootView.findViewById(R.id.clAccountInfo), rootView.findViewById(R.id.clSupportFeedback), rootView.findViewById(R.id.clTellAFriend), rootView.findViewById(R.id.clLogout), null, null, null, null, null, null, null, null, null, null);
    }
}
