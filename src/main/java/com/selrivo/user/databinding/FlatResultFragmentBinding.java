/*
 * Holds the views of the flat-result form layout in final fields, with no inflate or bind of its
 * own. A caller builds the ScrollView root and passes it to the public constructor with thirty-two
 * views already found, including the progress section as a ViewProgressBarBinding. The constructor
 * stores those, then resolves eleven further views itself with findViewById on the root. getRoot
 * returns that root, and the object adds no other state or behaviour.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.bah.R;

/**
 * Binding of flat_result_fragment, the add-home form: one row per step (country, city, society,
 * building, flat, type, ownership), the child-step container and the submit button. The views
 * the constructor does not take are looked up from the root.
 */
public final class FlatResultFragmentBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final TextView aaLocText;
    @NonNull
    public final TextView aaSpinnerBName;
    @NonNull
    public final TextView aaSpinnerFlatNum;
    @NonNull
    public final TextView aaSpinnerSName;
    @NonNull
    public final TextView aaSpinnerType;
    @NonNull
    public final Button aaSubmit;
    @NonNull
    public final ConstraintLayout addFlatRL;
    @NonNull
    public final TextView buildingHeader;
    @NonNull
    public final ConstraintLayout buildingRl;
    @NonNull
    public final TextView cityHeader;
    @NonNull
    public final ConstraintLayout clCountry;
    @NonNull
    public final ImageView delBuild;
    @NonNull
    public final ImageView delLoc;
    @NonNull
    public final ImageView delSoc;
    @NonNull
    public final ImageView delType;
    @NonNull
    public final ConstraintLayout flatCL;
    @NonNull
    public final TextView flatHeader;
    @NonNull
    public final ImageView ivCountryDropDown;
    /**
     * A nested binding rather than a view; the progress views are reached through it.
     */
    @NonNull
    public final ViewProgressBarBinding lProgress;
    @NonNull
    public final ConstraintLayout locationRl;
    @NonNull
    public final ConstraintLayout ownerRl;
    /**
     * Supplied separately from rootView, which is also a ScrollView. The constructor does not
     * check whether the two are the same object.
     */
    @NonNull
    public final ScrollView parentScrollView;
    @NonNull
    public final FrameLayout resultFragmentContainer;
    @NonNull
    public final ImageView searchFlat;
    @NonNull
    public final ConstraintLayout selectFlat;
    @NonNull
    public final TextView societyHeaderFinal;
    @NonNull
    public final ConstraintLayout societyRl;
    /**
     * Typed as AppCompatTextView, so callers get that subclass's methods without a cast, and the
     * caller must pass that type.
     */
    @NonNull
    public final AppCompatTextView societycount;
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final TextView tvSelectedCountry;
    @NonNull
    public final ConstraintLayout typeCl;
    @NonNull
    public final TextView typeText;
    /**
     * The fields from here on are not constructor parameters. The constructor fills them from the
     * root after storing the others.
     */
    @NonNull
    public final TextView buildingLabelText;
    @NonNull
    public final TextView buildingNameView;
    @NonNull
    public final TextView countryText;
    /**
     * A plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View hintLayout;
    @NonNull
    public final ImageView icFlatStatus;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final TextView selectFlatButton;
    @NonNull
    public final TextView societiesFoundText;
    @NonNull
    public final TextView societyText;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView tvFlatName;

    /**
     * Public, and the only way to create this binding. Every argument must already be resolved by
     * the caller, match its declared type and come in this exact order of thirty-three parameters,
     * so adding a view to the layout means changing the constructor and each caller. Several
     * neighbouring parameters share a type, for example the five TextViews from aaLocText to
     * aaSpinnerType. Swapped arguments there still compile and store the wrong views.
     */
    public FlatResultFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView aaLocText, @NonNull TextView aaSpinnerBName, @NonNull TextView aaSpinnerFlatNum, @NonNull TextView aaSpinnerSName, @NonNull TextView aaSpinnerType, @NonNull Button aaSubmit, @NonNull ConstraintLayout addFlatRL, @NonNull TextView buildingHeader, @NonNull ConstraintLayout buildingRl, @NonNull TextView cityHeader, @NonNull ConstraintLayout clCountry, @NonNull ImageView delBuild, @NonNull ImageView delLoc, @NonNull ImageView delSoc, @NonNull ImageView delType, @NonNull ConstraintLayout flatCL, @NonNull TextView flatHeader, @NonNull ImageView ivCountryDropDown, @NonNull ViewProgressBarBinding lProgress, @NonNull ConstraintLayout locationRl, @NonNull ConstraintLayout ownerRl, @NonNull ScrollView parentScrollView, @NonNull FrameLayout resultFragmentContainer, @NonNull ImageView searchFlat, @NonNull ConstraintLayout selectFlat, @NonNull TextView societyHeaderFinal, @NonNull ConstraintLayout societyRl, @NonNull AppCompatTextView societycount, @NonNull TextView tvCountry, @NonNull TextView tvSelectedCountry, @NonNull ConstraintLayout typeCl, @NonNull TextView typeText) {
        this.rootView = rootView;
        this.aaLocText = aaLocText;
        this.aaSpinnerBName = aaSpinnerBName;
        this.aaSpinnerFlatNum = aaSpinnerFlatNum;
        this.aaSpinnerSName = aaSpinnerSName;
        this.aaSpinnerType = aaSpinnerType;
        this.aaSubmit = aaSubmit;
        this.addFlatRL = addFlatRL;
        this.buildingHeader = buildingHeader;
        this.buildingRl = buildingRl;
        this.cityHeader = cityHeader;
        this.clCountry = clCountry;
        this.delBuild = delBuild;
        this.delLoc = delLoc;
        this.delSoc = delSoc;
        this.delType = delType;
        this.flatCL = flatCL;
        this.flatHeader = flatHeader;
        this.ivCountryDropDown = ivCountryDropDown;
        this.lProgress = lProgress;
        this.locationRl = locationRl;
        this.ownerRl = ownerRl;
        this.parentScrollView = parentScrollView;
        this.resultFragmentContainer = resultFragmentContainer;
        this.searchFlat = searchFlat;
        this.selectFlat = selectFlat;
        this.societyHeaderFinal = societyHeaderFinal;
        this.societyRl = societyRl;
        this.societycount = societycount;
        this.tvCountry = tvCountry;
        this.tvSelectedCountry = tvSelectedCountry;
        this.typeCl = typeCl;
        this.typeText = typeText;
        // These lookups use the stored rootView. findViewById searches the root and every
        // descendant at any depth, so these ids need not sit directly under the root.
        this.buildingLabelText = rootView.findViewById(R.id.buildingLabelText);
        this.buildingNameView = rootView.findViewById(R.id.buildingNameView);
        this.countryText = rootView.findViewById(R.id.countryText);
        this.hintLayout = rootView.findViewById(R.id.hintLayout);
        this.icFlatStatus = rootView.findViewById(R.id.icFlatStatus);
        this.searchIcon = rootView.findViewById(R.id.searchIcon);
        this.selectFlatButton = rootView.findViewById(R.id.selectFlatButton);
        this.societiesFoundText = rootView.findViewById(R.id.societiesFoundText);
        this.societyText = rootView.findViewById(R.id.societyText);
        this.titleView = rootView.findViewById(R.id.titleView);
        this.tvFlatName = rootView.findViewById(R.id.tvFlatName);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
