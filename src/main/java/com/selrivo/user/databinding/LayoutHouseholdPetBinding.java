/*
 * Binds the household pet section's view tree to typed fields: the list of pets, its title, a card
 * and the layout containers. bind looks up nine views under the root in a fixed order, stops at
 * the first one that is missing, and throws a NullPointerException naming that id. Otherwise it
 * constructs the binding and fills six alias fields that point at the stored views. The
 * constructor keeps five of the ten views it receives.
 */
package com.selrivo.user.databinding;

import com.selrivo.user.bah.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.common.ui.CircularImageView;

public final class LayoutHouseholdPetBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout defaultLayoutParent;

    /**
     * Found under R.id.permissionCV; petCard refers to this same card once bind has run.
     */
    @NonNull
    public final CardView permissionCV;

    @NonNull
    public final RecyclerView petRecycler;

    @NonNull
    public final TextView petTitle;

    /**
     * Parameters follow the lookup order in bind. permissionIC, permissionTitle,
     * permissionTitleCaps, tvNoData and verticalLine are accepted only because bind requires them
     * to exist; no field keeps them.
     */
    public LayoutHouseholdPetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout defaultLayoutParent,
            @NonNull CardView permissionCV,
            @NonNull CircularImageView permissionIC,
            @NonNull RecyclerView petRecycler,
            @NonNull TextView petTitle,
            @NonNull AppCompatTextView permissionTitle,
            @NonNull AppCompatTextView permissionTitleCaps,
            @NonNull TextView tvNoData,
            @NonNull View verticalLine
    ) {
        this.rootView = rootView;
        this.defaultLayoutParent = defaultLayoutParent;
        this.permissionCV = permissionCV;
        this.petRecycler = petRecycler;
        this.petTitle = petTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The same view as permissionCV, under the name the household screen reads. */
    @NonNull
    public CardView petCard;

    /** The same view as petRecycler, under the name the household screen reads. */
    @NonNull
    public RecyclerView petRecyclerView;

    /** The same view as petRecycler, under the name the household screen reads. */
    @NonNull
    public RecyclerView rvPets;

    /** The same view as petTitle, under the name the household screen reads. */
    @NonNull
    public TextView titleText;

    /** The same view as defaultLayoutParent, under the name the household screen reads. */
    @NonNull
    public ConstraintLayout clAddPet;

    /** The same view as rootView, under the name the household screen reads. */
    @NonNull
    public ConstraintLayout rootLayout;

    /**
     * The root must be a ConstraintLayout because it is cast when the binding is built. That cast
     * comes after all nine lookups, so a missing child is reported before a wrong root type.
     */
    @NonNull
    public static LayoutHouseholdPetBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the lookup that failed and jumps past construction to the
        // exception.
        missingId: {
            id = R.id.defaultLayoutParent;
            ConstraintLayout defaultLayoutParent = ViewBindings.findChildViewById(rootView, id);
            if (defaultLayoutParent == null) {
                break missingId;
            }
            id = R.id.permissionCV;
            CardView permissionCV = ViewBindings.findChildViewById(rootView, id);
            if (permissionCV == null) {
                break missingId;
            }
            id = R.id.permissionIC;
            CircularImageView permissionIC = ViewBindings.findChildViewById(rootView, id);
            if (permissionIC == null) {
                break missingId;
            }
            id = R.id.petRecycler;
            // Example: a layout without petRecycler passes the first three lookups, breaks here
            // with id equal to R.id.petRecycler, and the message names that resource.
            RecyclerView petRecycler = ViewBindings.findChildViewById(rootView, id);
            if (petRecycler == null) {
                break missingId;
            }
            id = R.id.petTitle;
            TextView petTitle = ViewBindings.findChildViewById(rootView, id);
            if (petTitle == null) {
                break missingId;
            }
            id = R.id.permissionTitle;
            AppCompatTextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (permissionTitle == null) {
                break missingId;
            }
            id = R.id.permissionTitleCaps;
            AppCompatTextView permissionTitleCaps = ViewBindings.findChildViewById(rootView, id);
            if (permissionTitleCaps == null) {
                break missingId;
            }
            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }
            id = R.id.verticalLine;
            View verticalLine = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine == null) {
                break missingId;
            }
            // Reached only when every lookup returned a view, so all final fields are non-null.
            LayoutHouseholdPetBinding binding = new LayoutHouseholdPetBinding((ConstraintLayout) rootView, defaultLayoutParent, permissionCV, permissionIC, petRecycler, petTitle, permissionTitle, permissionTitleCaps, tvNoData, verticalLine);
            // These alias fields are not final and are set only here, so a binding made with the
            // constructor alone has them null. petRecyclerView and rvPets share one RecyclerView.
            binding.petCard = permissionCV;
            binding.petRecyclerView = petRecycler;
            binding.rvPets = petRecycler;
            binding.titleText = petTitle;
            binding.clAddPet = defaultLayoutParent;
            binding.rootLayout = (ConstraintLayout) rootView;
            return binding;
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
