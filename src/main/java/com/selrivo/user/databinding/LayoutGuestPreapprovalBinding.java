/*
 * Holds references to guest-choice containers, an options area and a privacy message container. It
 * also holds date, start and end date, and start and end time pickers, each a text plus
 * ConstraintLayout containers. A few more texts and three plain Views complete it. There is no
 * inflate or bind here: a caller must locate every view itself and pass them all to the public
 * constructor. getRoot returns the block's ConstraintLayout.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The single-guest pre-approval block of fragment_guests_invite (id deliveryOnceLayout): how the
 * guest is picked, the visit date or date range, the time window and the privacy note. Only the
 * views its users touch are kept.
 */
public final class LayoutGuestPreapprovalBinding implements ViewBinding {
    /**
     * The root is public and is also what getRoot returns, so callers may use either.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView advanceOptions;
    @NonNull
    public final TextView dateCLText;
    /**
     * Each start and end date or time picker has a text, a ConstraintLayout container and a second
     * container with the Par suffix; all are kept as separate fields, so code may act on either
     * container.
     */
    @NonNull
    public final ConstraintLayout dateSelectionCL;
    @NonNull
    public final TextView endDateCLText;
    @NonNull
    public final ConstraintLayout endDateSelectionCL;
    @NonNull
    public final TextView endTimeCLText;
    @NonNull
    public final ConstraintLayout endTimeSelectionCL;
    @NonNull
    public final ConstraintLayout endTimeSelectionCLPar;
    @NonNull
    public final ConstraintLayout enterManuallyCL;
    @NonNull
    public final TextView label1;
    @NonNull
    public final ConstraintLayout optionsLayout;
    @NonNull
    public final ConstraintLayout phoneContactsCL;
    @NonNull
    public final ConstraintLayout privacyMessageLayout;
    @NonNull
    public final ConstraintLayout recentlyInvitedCL;
    @NonNull
    public final TextView startDateCLText;
    @NonNull
    public final ConstraintLayout startDateSelectionCL;
    @NonNull
    public final ConstraintLayout startDateSelectionCLPar;
    @NonNull
    public final ConstraintLayout endDateSelectionCLPar;
    @NonNull
    public final TextView startTimeCLText;
    @NonNull
    public final ConstraintLayout startTimeSelectionCL;
    @NonNull
    public final ConstraintLayout startTimeSelectionCLPar;
    @NonNull
    public final TextView textView22;
    /**
     * view1 to view3 are typed as plain View, so they can be any view class in the layout.
     */
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;

    /**
     * No checks run here; every argument is stored as given. Parameter order is not the field
     * order: endDateSelectionCLPar comes eighth here but is declared after startDateSelectionCLPar
     * among the fields. Because many adjacent parameters share a type, passing two
     * ConstraintLayouts in swapped order still compiles and binds the wrong view.
     */
    public LayoutGuestPreapprovalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView advanceOptions,
            @NonNull ImageView dateCLImage, @NonNull TextView dateCLText, @NonNull ConstraintLayout dateSelectionCL,
            @NonNull TextView endDateCLText, @NonNull ConstraintLayout endDateSelectionCL,
            @NonNull ConstraintLayout endDateSelectionCLPar, @NonNull TextView endTimeCLText,
            @NonNull ImageView endTimeImage, @NonNull ImageView endTimeImage1, @NonNull ConstraintLayout endTimeSelectionCL,
            @NonNull ConstraintLayout endTimeSelectionCLPar, @NonNull ConstraintLayout enterManuallyCL,
            @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label21, @NonNull TextView label3,
            @NonNull TextView label31, @NonNull ConstraintLayout optionsLayout, @NonNull ConstraintLayout phoneContactsCL,
            @NonNull ImageView privacyInfoIcon, @NonNull ConstraintLayout privacyMessageLayout,
            @NonNull TextView privacyMessageView, @NonNull ConstraintLayout recentlyInvitedCL,
            @NonNull TextView startDateCLText, @NonNull ConstraintLayout startDateSelectionCL,
            @NonNull ConstraintLayout startDateSelectionCLPar, @NonNull TextView startTimeCLText,
            @NonNull ImageView startTimeImage, @NonNull ImageView startTimeImage1,
            @NonNull ConstraintLayout startTimeSelectionCL, @NonNull ConstraintLayout startTimeSelectionCLPar,
            @NonNull TextView textView22, @NonNull TextView textViewManual, @NonNull TextView textViewPhoneContacts,
            @NonNull TextView textViewRecents, @NonNull TextView textview12, @NonNull View view1, @NonNull View view2,
            @NonNull View view3) {
        this.rootView = rootView;
        this.advanceOptions = advanceOptions;
        this.dateCLText = dateCLText;
        this.dateSelectionCL = dateSelectionCL;
        this.endDateCLText = endDateCLText;
        this.endDateSelectionCL = endDateSelectionCL;
        this.endDateSelectionCLPar = endDateSelectionCLPar;
        this.endTimeCLText = endTimeCLText;
        this.endTimeSelectionCL = endTimeSelectionCL;
        this.endTimeSelectionCLPar = endTimeSelectionCLPar;
        this.enterManuallyCL = enterManuallyCL;
        this.label1 = label1;
        this.optionsLayout = optionsLayout;
        this.phoneContactsCL = phoneContactsCL;
        this.privacyMessageLayout = privacyMessageLayout;
        this.recentlyInvitedCL = recentlyInvitedCL;
        this.startDateCLText = startDateCLText;
        this.startDateSelectionCL = startDateSelectionCL;
        this.startDateSelectionCLPar = startDateSelectionCLPar;
        this.startTimeCLText = startTimeCLText;
        this.startTimeSelectionCL = startTimeSelectionCL;
        this.startTimeSelectionCLPar = startTimeSelectionCLPar;
        this.textView22 = textView22;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    /**
     * Returns the first constructor argument, the same object as the public rootView field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
