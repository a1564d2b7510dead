/*
 * Gives typed access to the views of a pet list row. inflate creates the row unattached and hands
 * its root to bind. bind resolves seven child ids in a fixed order and passes them by position to
 * the private constructor. The root CardView is exposed twice, through getRoot and as cvParent.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

/** Binding of list_item_household_pets: one pet of the household, or the add-pet entry. */
public final class ListItemHouseholdPetsBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView bShare;
    @NonNull
    public final ConstraintLayout clAdd;
    @NonNull
    public final CardView cvParent;
    @NonNull
    public final CardView cvVaccination;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvVaccinationStatus;
    @NonNull
    public final View vSep;

    private ListItemHouseholdPetsBinding(@NonNull CardView rootView, @NonNull TextView bShare, @NonNull ConstraintLayout clAdd,
            @NonNull CardView cvVaccination, @NonNull ImageView ivPic, @NonNull TextView tvName,
            @NonNull TextView tvVaccinationStatus, @NonNull View vSep) {
        this.rootView = rootView;
        this.bShare = bShare;
        this.clAdd = clAdd;
        // No constructor argument feeds cvParent; it is the root card itself, so cvParent ==
        // getRoot() always holds.
        this.cvParent = rootView;
        this.cvVaccination = cvVaccination;
        this.ivPic = ivPic;
        this.tvName = tvName;
        this.tvVaccinationStatus = tvVaccinationStatus;
        this.vSep = vSep;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemHouseholdPetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_household_pets, parent, false);
        // parent is marked nullable but must be non-null whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** Looks up each view by id; a missing one fails with its id name. */
    @NonNull
    public static ListItemHouseholdPetsBinding bind(@NonNull View rootView) {
        // Position in this array decides the constructor argument and cast below. For example,
        // index 2 is cv_vaccination and is cast to CardView. Reordering ids without moving the
        // casts binds the wrong view or throws ClassCastException.
        int[] ids = {R.id.b_share, R.id.cl_add, R.id.cv_vaccination, R.id.iv_pic, R.id.tv_name, R.id.tv_vaccination_status, R.id.v_sep};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first missing id. getResourceName gives the full
                // package:type/entry name, so the message says exactly which view is absent.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // views[6] is passed as a plain View, since vSep needs no cast.
        return new ListItemHouseholdPetsBinding((CardView) rootView, (TextView) views[0], (ConstraintLayout) views[1],
                (CardView) views[2], (ImageView) views[3], (TextView) views[4], (TextView) views[5], views[6]);
    }
}
