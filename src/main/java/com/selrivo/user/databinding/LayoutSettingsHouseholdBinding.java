/*
 * Binds the household settings layout, rooted in a ConstraintLayout. inflate builds it from
 * R.layout.layout_settings_household and hands it to bind, which passes the root and null for
 * every child parameter. The constructor then fills addressLayout, bShare, rvHousehold, tvAddress
 * and tvManageHousehold itself, using findViewById on that root. The remaining child fields take
 * whatever the caller passes.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class LayoutSettingsHouseholdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout addressLayout;
    @NonNull
    public final MaterialButton bShare;
    @NonNull
    public final RecyclerView rvHousehold;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvManageHousehold;
    /**
     * bindingRoot and rootLayout both hold the constructor's rootView; getRoot returns
     * bindingRoot.
     */
    @NonNull
    private final ConstraintLayout bindingRoot;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final RecyclerView membersList;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView detailText;

    /**
     * Of the child parameters, only materialCardView, materialButton8, recyclerView5,
     * appCompatTextView9 and appCompatTextView10 are stored. appCompatImageView7,
     * appCompatTextView7, appCompatTextView8 and tvDescription are accepted and dropped.
     */
    public LayoutSettingsHouseholdBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull MaterialCardView materialCardView,
                                           @NonNull MaterialButton materialButton8,
                                           @NonNull AppCompatImageView appCompatImageView7,
                                           @NonNull RecyclerView recyclerView5,
                                           @NonNull TextView appCompatTextView7,
                                           @NonNull TextView appCompatTextView8,
                                           @NonNull TextView appCompatTextView9,
                                           @NonNull TextView appCompatTextView10,
                                           @NonNull View tvDescription) {
        this.bindingRoot = rootView;
        this.rootLayout = rootView;
        this.cardView = materialCardView;
        this.actionButton = materialButton8;
        this.membersList = recyclerView5;
        this.nameText = appCompatTextView9;
        this.detailText = appCompatTextView10;
        // These five fields come from the root's own lookups, not from the arguments, so they are
        // filled the same way whatever a caller passes.
        this.addressLayout = rootView.findViewById(R.id.addressLayout);
        this.bShare = rootView.findViewById(R.id.bShare);
        this.rvHousehold = rootView.findViewById(R.id.rvHousehold);
        this.tvAddress = rootView.findViewById(R.id.tvAddress);
        this.tvManageHousehold = rootView.findViewById(R.id.tvManageHousehold);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return bindingRoot;
    }

    @NonNull
    public static LayoutSettingsHouseholdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsHouseholdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root. addView
        // below does the attaching, so bind gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.layout_settings_household, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsHouseholdBinding bind(@NonNull View rootView) {
        // The cast to ConstraintLayout means any other root type throws ClassCastException before
        // the constructor runs.
        return new LayoutSettingsHouseholdBinding((ConstraintLayout) rootView, null, null, null, null, null, null, null, null, null);
    }
}
