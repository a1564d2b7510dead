/*
 * Binds the household daily-help section's view tree to typed fields, so callers reach its list,
 * header, empty-state text and layout containers without repeated id lookups. The static bind
 * method is the entry point: it looks up eleven views under a given root in a fixed order, stops
 * at the first one that is missing, and reports that view's resource name in a
 * NullPointerException. When every view is found, bind builds the binding through the constructor
 * and then fills the alias fields, several of which point at one view. The constructor keeps six
 * of the twelve views it receives as final fields.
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

public final class LayoutHouseholdDailyHelpBinding implements ViewBinding {

    /**
     * The cast root handed to bind; getRoot returns it, and rootLayout refers to this same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout defaultLayoutParent;

    @NonNull
    public final RecyclerView dhRecycler;

    @NonNull
    public final TextView headerLabel;

    @NonNull
    public final ConstraintLayout permissionTextCL;

    @NonNull
    public final TextView tvNoData;

    /**
     * Parameters follow bind's lookup order. permissionCL, permissionCV, permissionIC,
     * permissionTitle, permissionTitleCaps and verticalLine are accepted but not stored here, so
     * permissionCL stays reachable only through the footerLayout and addDH aliases that bind sets
     * afterwards.
     */
    public LayoutHouseholdDailyHelpBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout defaultLayoutParent,
            @NonNull RecyclerView dhRecycler,
            @NonNull TextView headerLabel,
            @NonNull ConstraintLayout permissionCL,
            @NonNull CardView permissionCV,
            @NonNull CircularImageView permissionIC,
            @NonNull ConstraintLayout permissionTextCL,
            @NonNull AppCompatTextView permissionTitle,
            @NonNull AppCompatTextView permissionTitleCaps,
            @NonNull TextView tvNoData,
            @NonNull View verticalLine
    ) {
        this.rootView = rootView;
        this.defaultLayoutParent = defaultLayoutParent;
        this.dhRecycler = dhRecycler;
        this.headerLabel = headerLabel;
        this.permissionTextCL = permissionTextCL;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The same view as dhRecycler, under the name the household screen reads. */
    @NonNull
    public RecyclerView helpRecyclerView;

    /** The same view as dhRecycler, under the name the household screen reads. */
    @NonNull
    public RecyclerView DHRecycleView;

    /** The same view as headerLabel, under the name the household screen reads. */
    @NonNull
    public TextView titleText;

    /** The same view as headerLabel, under the name the household screen reads. */
    @NonNull
    public TextView myDHText;

    /** The same view as permissionCL, under the name the household screen reads. */
    @NonNull
    public ConstraintLayout footerLayout;

    /** The same view as permissionCL, under the name the household screen reads. */
    @NonNull
    public ConstraintLayout addDH;

    /** The same view as rootView, under the name the household screen reads. */
    @NonNull
    public ConstraintLayout rootLayout;

    /** The same view as defaultLayoutParent, under the name the household screen reads. */
    @NonNull
    public ConstraintLayout DHCL;

    /** The same view as permissionTextCL, under the name the household screen reads. */
    @NonNull
    public ConstraintLayout emptyDHCL;

    /**
     * rootView must be a ConstraintLayout because it is cast when the binding is built. The cast
     * comes after all eleven lookups, so a missing child is reported before a wrong root type.
     */
    @NonNull
    public static LayoutHouseholdDailyHelpBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // Any break out of this labelled block skips construction and lands on the exception
        // below. The label and the later local String share a name, which Java allows because
        // labels and variables live in separate namespaces.
        missingId: {
            id = R.id.defaultLayoutParent;
            // findChildViewById searches the views under rootView and returns null when none has
            // the id. Its result is cast to the declared type, so a view of another class under
            // this id throws ClassCastException instead of breaking to the missing-view message.
            ConstraintLayout defaultLayoutParent = ViewBindings.findChildViewById(rootView, id);
            if (defaultLayoutParent == null) {
                break missingId;
            }
            id = R.id.dhRecycler;
            RecyclerView dhRecycler = ViewBindings.findChildViewById(rootView, id);
            if (dhRecycler == null) {
                break missingId;
            }
            id = R.id.headerLabel;
            TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
            if (headerLabel == null) {
                break missingId;
            }
            id = R.id.permissionCL;
            ConstraintLayout permissionCL = ViewBindings.findChildViewById(rootView, id);
            if (permissionCL == null) {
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
            id = R.id.permissionTextCL;
            ConstraintLayout permissionTextCL = ViewBindings.findChildViewById(rootView, id);
            if (permissionTextCL == null) {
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
            // Construction happens only after all eleven lookups succeed, so every final field is
            // non-null when bind returns.
            LayoutHouseholdDailyHelpBinding binding = new LayoutHouseholdDailyHelpBinding((ConstraintLayout) rootView, defaultLayoutParent, dhRecycler, headerLabel, permissionCL, permissionCV, permissionIC, permissionTextCL, permissionTitle, permissionTitleCaps, tvNoData, verticalLine);
            // The alias fields are not final and are filled only here; a binding created by
            // calling the constructor directly leaves all nine of them null.
            binding.helpRecyclerView = dhRecycler;
            binding.DHRecycleView = dhRecycler;
            binding.titleText = headerLabel;
            binding.myDHText = headerLabel;
            binding.footerLayout = permissionCL;
            binding.addDH = permissionCL;
            binding.rootLayout = (ConstraintLayout) rootView;
            binding.DHCL = defaultLayoutParent;
            binding.emptyDHCL = permissionTextCL;
            return binding;
        }
        // Example: if dhRecycler is absent, id still equals R.id.dhRecycler, and getResourceName
        // turns it into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
