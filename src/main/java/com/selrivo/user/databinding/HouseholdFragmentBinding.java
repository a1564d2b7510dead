/*
 * Binds household_fragment: a FrameLayout root over a NestedScrollView whose content holds three
 * RecyclerViews with text and layout views around them, plus seven nested section bindings.
 * inflate creates the tree, attaches it only if asked, and hands it to bind. bind looks up
 * thirty-three ids one after another and builds each nested binding as soon as its view is found.
 * Only when every lookup succeeds does the private constructor run, storing each reference and
 * copying fourteen of them into second fields. The first absent id stops bind with a
 * NullPointerException that names it.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

/**
 * Binding of household_fragment: the profile, family, daily help, pet, vehicle, frequent guest and
 * frequent entry sections of the household screen. The screen and its listeners name several views
 * twice (for example petList and freqGuestRecycleView); both names hold the same view.
 */
public final class HouseholdFragmentBinding implements ViewBinding {
    /**
     * The outermost view and the value getRoot returns; bind does not look it up by id but
     * receives it as the view to bind.
     */
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * The first id bind checks, so binding a tree that lacks all of these ids reports scrollView
     * as missing rather than any later view.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout clDocument;
    @NonNull
    public final ConstraintLayout eIntercomCL;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final TextView helpInfoLimitReached;
    @NonNull
    public final TextView myVehText;
    @NonNull
    public final TextView addVeh;
    @NonNull
    public final TextView limitReached;
    @NonNull
    public final ConstraintLayout vehCL;
    /**
     * Shares its object with extraList, so an adapter or layout manager set through either field
     * lands on this one RecyclerView.
     */
    @NonNull
    public final RecyclerView vehRecycleView;
    @NonNull
    public final ConstraintLayout emptyVehCL;
    @NonNull
    public final TextView addVehicleText;
    @NonNull
    public final TextView myFreqGuestText;
    @NonNull
    public final TextView addFreqGuest;
    @NonNull
    public final ConstraintLayout freqGuestCL;
    @NonNull
    public final RecyclerView freqGuestRecycleView;
    @NonNull
    public final ConstraintLayout emptyfreqGuestCL;
    @NonNull
    public final TextView myFreqEntriesText;
    @NonNull
    public final TextView addFreqEntries;
    @NonNull
    public final ConstraintLayout freqEntriesCL;
    @NonNull
    public final RecyclerView freqEntryRecycleView;
    @NonNull
    public final ConstraintLayout emptyfreqEntryCL;
    @NonNull
    public final ConstraintLayout layoutFour;
    @NonNull
    public final ConstraintLayout validCL;
    @NonNull
    public final TextView earlyApprovalText;
    @NonNull
    public final ImageView addIcon;
    /**
     * Built by LayoutHouseholdProfileBinding.bind from the view found at R.id.profileSection, and
     * shared with profileCL below.
     */
    @NonNull
    public final LayoutHouseholdProfileBinding profileSection;
    /**
     * No id of its own is looked up; the constructor assigns it the profileSection argument, so
     * both names reach one binding object.
     */
    @NonNull
    public final LayoutHouseholdProfileBinding profileCL;
    @NonNull
    public final LayoutHouseholdDailyHelpBinding dailyHelpSection;
    /**
     * Unlike profileCL, lFamily and lPets, this is not a second name. bind finds a separate view
     * at R.id.lDailyHelp and builds a separate LayoutHouseholdDailyHelpBinding for it, so
     * dailyHelpSection and lDailyHelp are two objects over two views.
     */
    @NonNull
    public final LayoutHouseholdDailyHelpBinding lDailyHelp;
    @NonNull
    public final LayoutHouseholdFamilyBinding familySection;
    /**
     * Assigned from the familySection argument, so it is the same binding object under another
     * name.
     */
    @NonNull
    public final LayoutHouseholdFamilyBinding lFamily;
    @NonNull
    public final LayoutHouseholdPetBinding petSection;
    /**
     * The petSection binding again, assigned from the same argument rather than found by id.
     */
    @NonNull
    public final LayoutHouseholdPetBinding lPets;
    @NonNull
    public final LayoutValidatedOptBinding validatedOptSection;
    /**
     * Bound from the last id bind checks, so its absence is reported only when all thirty-two
     * earlier lookups succeeded.
     */
    @NonNull
    public final LayoutErrorScreenBinding errorScreen;
    /** The same view as freqGuestRecycleView. */
    @NonNull
    public final RecyclerView petList;
    /** The same view as freqEntryRecycleView. */
    @NonNull
    public final RecyclerView memberList;
    /** The same view as vehRecycleView. */
    @NonNull
    public final RecyclerView extraList;
    /** The same view as clDocument. */
    @NonNull
    public final ConstraintLayout layoutOne;
    /** The same view as eIntercomCL. */
    @NonNull
    public final ConstraintLayout layoutTwo;
    /** The same view as addFreqEntries. */
    @NonNull
    public final TextView layoutThree;
    /** The same view as validCL. */
    @NonNull
    public final ConstraintLayout layoutEight;
    /** The same view as addVeh. */
    @NonNull
    public final TextView countText;
    /** The same view as addFreqGuest. */
    @NonNull
    public final TextView nameText;
    /** The same view as myFreqGuestText. */
    @NonNull
    public final TextView headingText;
    /** The same view as myVehText. */
    @NonNull
    public final TextView labelFour;

    /**
     * Private, so bind is the only way to create an instance. It takes thirty-four references, the
     * root plus thirty-three looked-up ones, and fills forty-eight fields; the other fourteen
     * fields are second names for arguments already stored.
     */
    private HouseholdFragmentBinding(@NonNull FrameLayout rootLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull ConstraintLayout clDocument,
            @NonNull ConstraintLayout eIntercomCL,
            @NonNull View viewDivider,
            @NonNull TextView helpInfoLimitReached,
            @NonNull TextView myVehText,
            @NonNull TextView addVeh,
            @NonNull TextView limitReached,
            @NonNull ConstraintLayout vehCL,
            @NonNull RecyclerView vehRecycleView,
            @NonNull ConstraintLayout emptyVehCL,
            @NonNull TextView addVehicleText,
            @NonNull TextView myFreqGuestText,
            @NonNull TextView addFreqGuest,
            @NonNull ConstraintLayout freqGuestCL,
            @NonNull RecyclerView freqGuestRecycleView,
            @NonNull ConstraintLayout emptyfreqGuestCL,
            @NonNull TextView myFreqEntriesText,
            @NonNull TextView addFreqEntries,
            @NonNull ConstraintLayout freqEntriesCL,
            @NonNull RecyclerView freqEntryRecycleView,
            @NonNull ConstraintLayout emptyfreqEntryCL,
            @NonNull ConstraintLayout layoutFour,
            @NonNull ConstraintLayout validCL,
            @NonNull TextView earlyApprovalText,
            @NonNull ImageView addIcon,
            @NonNull LayoutHouseholdProfileBinding profileSection,
            @NonNull LayoutHouseholdDailyHelpBinding dailyHelpSection,
            @NonNull LayoutHouseholdDailyHelpBinding lDailyHelp,
            @NonNull LayoutHouseholdFamilyBinding familySection,
            @NonNull LayoutHouseholdPetBinding petSection,
            @NonNull LayoutValidatedOptBinding validatedOptSection,
            @NonNull LayoutErrorScreenBinding errorScreen) {
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.clDocument = clDocument;
        this.eIntercomCL = eIntercomCL;
        this.viewDivider = viewDivider;
        this.helpInfoLimitReached = helpInfoLimitReached;
        this.myVehText = myVehText;
        this.addVeh = addVeh;
        this.limitReached = limitReached;
        this.vehCL = vehCL;
        this.vehRecycleView = vehRecycleView;
        this.emptyVehCL = emptyVehCL;
        this.addVehicleText = addVehicleText;
        this.myFreqGuestText = myFreqGuestText;
        this.addFreqGuest = addFreqGuest;
        this.freqGuestCL = freqGuestCL;
        this.freqGuestRecycleView = freqGuestRecycleView;
        this.emptyfreqGuestCL = emptyfreqGuestCL;
        this.myFreqEntriesText = myFreqEntriesText;
        this.addFreqEntries = addFreqEntries;
        this.freqEntriesCL = freqEntriesCL;
        this.freqEntryRecycleView = freqEntryRecycleView;
        this.emptyfreqEntryCL = emptyfreqEntryCL;
        this.layoutFour = layoutFour;
        this.validCL = validCL;
        this.earlyApprovalText = earlyApprovalText;
        this.addIcon = addIcon;
        this.profileSection = profileSection;
        this.profileCL = profileSection;
        this.dailyHelpSection = dailyHelpSection;
        this.lDailyHelp = lDailyHelp;
        this.familySection = familySection;
        this.lFamily = familySection;
        this.petSection = petSection;
        this.lPets = petSection;
        this.validatedOptSection = validatedOptSection;
        this.errorScreen = errorScreen;
        // From here on every field repeats a view stored above. The pairing is by constructor
        // argument, not by id, so a change to the view at freqGuestRecycleView also changes what
        // petList points to.
        this.petList = freqGuestRecycleView;
        this.memberList = freqEntryRecycleView;
        this.extraList = vehRecycleView;
        this.layoutOne = clDocument;
        this.layoutTwo = eIntercomCL;
        this.layoutThree = addFreqEntries;
        this.layoutEight = validCL;
        this.countText = addVeh;
        this.nameText = addFreqGuest;
        this.headingText = myFreqGuestText;
        this.labelFour = myVehText;
    }

    /**
     * Returns the FrameLayout root rather than scrollView, so attaching getRoot() brings the whole
     * inflated tree.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HouseholdFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build layout params suited to it; attaching
        // is done separately below, so a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.household_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs before the caller gets anything back, so a layout missing a required id fails
        // inside inflate itself.
        return bind(root);
    }

    @NonNull
    public static HouseholdFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after it can still read it; each lookup
        // assigns it first, which leaves it on the failed id after a break.
        int id;
        // Every break jumps past the return to the shared throw below. For example, if vehCL, the
        // ninth lookup, is absent, id equals R.id.vehCL at the break, nothing from vehRecycleView
        // on is searched, and the message names vehCL.
        missingId: {
            id = R.id.scrollView;
            // findChildViewById is generic, so the variable's type decides the cast; a view of
            // another class at this id throws ClassCastException here instead of taking the
            // missing-id path.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.clDocument;
            ConstraintLayout clDocument = ViewBindings.findChildViewById(rootView, id);
            if (clDocument == null) {
                break missingId;
            }
            id = R.id.eIntercomCL;
            ConstraintLayout eIntercomCL = ViewBindings.findChildViewById(rootView, id);
            if (eIntercomCL == null) {
                break missingId;
            }
            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }
            id = R.id.helpInfoLimitReached;
            TextView helpInfoLimitReached = ViewBindings.findChildViewById(rootView, id);
            if (helpInfoLimitReached == null) {
                break missingId;
            }
            id = R.id.myVehText;
            TextView myVehText = ViewBindings.findChildViewById(rootView, id);
            if (myVehText == null) {
                break missingId;
            }
            id = R.id.addVeh;
            TextView addVeh = ViewBindings.findChildViewById(rootView, id);
            if (addVeh == null) {
                break missingId;
            }
            id = R.id.limitReached;
            TextView limitReached = ViewBindings.findChildViewById(rootView, id);
            if (limitReached == null) {
                break missingId;
            }
            id = R.id.vehCL;
            ConstraintLayout vehCL = ViewBindings.findChildViewById(rootView, id);
            if (vehCL == null) {
                break missingId;
            }
            id = R.id.vehRecycleView;
            RecyclerView vehRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (vehRecycleView == null) {
                break missingId;
            }
            id = R.id.emptyVehCL;
            ConstraintLayout emptyVehCL = ViewBindings.findChildViewById(rootView, id);
            if (emptyVehCL == null) {
                break missingId;
            }
            id = R.id.addVehicleText;
            TextView addVehicleText = ViewBindings.findChildViewById(rootView, id);
            if (addVehicleText == null) {
                break missingId;
            }
            id = R.id.myFreqGuestText;
            TextView myFreqGuestText = ViewBindings.findChildViewById(rootView, id);
            if (myFreqGuestText == null) {
                break missingId;
            }
            id = R.id.addFreqGuest;
            TextView addFreqGuest = ViewBindings.findChildViewById(rootView, id);
            if (addFreqGuest == null) {
                break missingId;
            }
            id = R.id.freqGuestCL;
            ConstraintLayout freqGuestCL = ViewBindings.findChildViewById(rootView, id);
            if (freqGuestCL == null) {
                break missingId;
            }
            id = R.id.freqGuestRecycleView;
            RecyclerView freqGuestRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (freqGuestRecycleView == null) {
                break missingId;
            }
            id = R.id.emptyfreqGuestCL;
            ConstraintLayout emptyfreqGuestCL = ViewBindings.findChildViewById(rootView, id);
            if (emptyfreqGuestCL == null) {
                break missingId;
            }
            id = R.id.myFreqEntriesText;
            TextView myFreqEntriesText = ViewBindings.findChildViewById(rootView, id);
            if (myFreqEntriesText == null) {
                break missingId;
            }
            id = R.id.addFreqEntries;
            TextView addFreqEntries = ViewBindings.findChildViewById(rootView, id);
            if (addFreqEntries == null) {
                break missingId;
            }
            id = R.id.freqEntriesCL;
            ConstraintLayout freqEntriesCL = ViewBindings.findChildViewById(rootView, id);
            if (freqEntriesCL == null) {
                break missingId;
            }
            id = R.id.freqEntryRecycleView;
            RecyclerView freqEntryRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (freqEntryRecycleView == null) {
                break missingId;
            }
            id = R.id.emptyfreqEntryCL;
            ConstraintLayout emptyfreqEntryCL = ViewBindings.findChildViewById(rootView, id);
            if (emptyfreqEntryCL == null) {
                break missingId;
            }
            id = R.id.layoutFour;
            ConstraintLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
            if (layoutFour == null) {
                break missingId;
            }
            id = R.id.validCL;
            ConstraintLayout validCL = ViewBindings.findChildViewById(rootView, id);
            if (validCL == null) {
                break missingId;
            }
            id = R.id.earlyApprovalText;
            TextView earlyApprovalText = ViewBindings.findChildViewById(rootView, id);
            if (earlyApprovalText == null) {
                break missingId;
            }
            id = R.id.addIcon;
            ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
            if (addIcon == null) {
                break missingId;
            }
            id = R.id.profileSection;
            // Included sections are fetched as plain Views and passed to their own binding's bind
            // at once, so an exception from that bind leaves this method before the next id is
            // tried.
            View profileSectionView = ViewBindings.findChildViewById(rootView, id);
            if (profileSectionView == null) {
                break missingId;
            }
            // Each nested binding is built as soon as its view is found, so earlier sections are
            // already bound when a later id turns out to be missing; they are then discarded with
            // the failed call.
            LayoutHouseholdProfileBinding profileSection = LayoutHouseholdProfileBinding.bind(profileSectionView);
            id = R.id.dailyHelpSection;
            View dailyHelpSectionView = ViewBindings.findChildViewById(rootView, id);
            if (dailyHelpSectionView == null) {
                break missingId;
            }
            LayoutHouseholdDailyHelpBinding dailyHelpSection = LayoutHouseholdDailyHelpBinding.bind(dailyHelpSectionView);
            id = R.id.lDailyHelp;
            View lDailyHelpView = ViewBindings.findChildViewById(rootView, id);
            if (lDailyHelpView == null) {
                break missingId;
            }
            LayoutHouseholdDailyHelpBinding lDailyHelp = LayoutHouseholdDailyHelpBinding.bind(lDailyHelpView);
            id = R.id.familySection;
            View familySectionView = ViewBindings.findChildViewById(rootView, id);
            if (familySectionView == null) {
                break missingId;
            }
            LayoutHouseholdFamilyBinding familySection = LayoutHouseholdFamilyBinding.bind(familySectionView);
            id = R.id.petSection;
            View petSectionView = ViewBindings.findChildViewById(rootView, id);
            if (petSectionView == null) {
                break missingId;
            }
            LayoutHouseholdPetBinding petSection = LayoutHouseholdPetBinding.bind(petSectionView);
            // validatedOptSection and errorScreen are the last two lookups; a layout missing both
            // is reported under validatedOptSection, because the first gap ends the search.
            id = R.id.validatedOptSection;
            View validatedOptSectionView = ViewBindings.findChildViewById(rootView, id);
            if (validatedOptSectionView == null) {
                break missingId;
            }
            LayoutValidatedOptBinding validatedOptSection = LayoutValidatedOptBinding.bind(validatedOptSectionView);
            id = R.id.errorScreen;
            View errorScreenView = ViewBindings.findChildViewById(rootView, id);
            if (errorScreenView == null) {
                break missingId;
            }
            LayoutErrorScreenBinding errorScreen = LayoutErrorScreenBinding.bind(errorScreenView);
            // Reached only when all thirty-three lookups have succeeded. The cast of rootView to
            // FrameLayout happens here, after them, so a wrong root type surfaces as
            // ClassCastException rather than as a missing id.
            return new HouseholdFragmentBinding((FrameLayout) rootView, scrollView, clDocument, eIntercomCL, viewDivider, helpInfoLimitReached, myVehText, addVeh, limitReached, vehCL, vehRecycleView, emptyVehCL, addVehicleText, myFreqGuestText, addFreqGuest, freqGuestCL, freqGuestRecycleView, emptyfreqGuestCL, myFreqEntriesText, addFreqEntries, freqEntriesCL, freqEntryRecycleView, emptyfreqEntryCL, layoutFour, validCL, earlyApprovalText, addIcon, profileSection, dailyHelpSection, lDailyHelp, familySection, petSection, validatedOptSection, errorScreen);
        }
        // Reached only through a break. getResourceName gives the full package:type/entry name of
        // id, which points to the view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
