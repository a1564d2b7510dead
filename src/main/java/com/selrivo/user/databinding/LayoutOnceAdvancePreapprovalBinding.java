/*
 * Binds the one-time advance pre-approval form: date and start/end time selectors, company rows, a
 * cab label, a foreign vehicle number field with its TextInputLayout, a PinView for the vehicle
 * number, and a leave-at-gate row. bind checks twenty-eight ids through nested ifs in a fixed
 * order, and the first null falls out of the nesting to a shared exception that names the id being
 * looked up. Many views are found under ids that differ from the field they fill: companyFirstCL
 * fills companyFirstLayout and dateCLText fills dateText. The constructor keeps eighteen of its
 * twenty-nine views, plus two extra fields that repeat the root and label1.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.google.android.material.textfield.TextInputLayout;
import com.selrivo.user.bah.R;

public final class LayoutOnceAdvancePreapprovalBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; rootLayout holds the same reference, and
     * getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /** The root and the first label under the names the pre-approval screens use. */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Assigned from label1 in the constructor, so label and label1 are one TextView found under
     * R.id.label1, and text set through either name shows through both.
     */
    @NonNull
    public final TextView label;

    /**
     * Found under R.id.cabNumberLayout, the first id bind checks, so a layout without it fails
     * before any other lookup.
     */
    @NonNull
    public final ConstraintLayout cabNumberLayout;

    /**
     * Found under R.id.companyFirstCL. companyFirstCLImage and companyFirstCLText are also
     * required by bind but are not stored.
     */
    @NonNull
    public final ConstraintLayout companyFirstLayout;

    /**
     * Found under R.id.companySecondCL.
     */
    @NonNull
    public final ConstraintLayout companySecondLayout;

    /**
     * Found under R.id.companySecondCLText, not under an id named companySecondText.
     */
    @NonNull
    public final TextView companySecondText;

    /**
     * Found under R.id.dateCLText; dateCLImage, looked up just before it, is required but not
     * stored.
     */
    @NonNull
    public final TextView dateText;

    /**
     * Found under R.id.dateSelectionCL.
     */
    @NonNull
    public final ConstraintLayout dateSelectionLayout;

    /**
     * Found under R.id.endTimeCLText; endTimeImage, looked up right after it, is required but not
     * stored.
     */
    @NonNull
    public final TextView endTimeText;

    /**
     * Found under R.id.endTimeSelectionCL. The view under R.id.endTimeSelectionCLPar reaches the
     * constructor as endTimeSelectionParLayout and is dropped there.
     */
    @NonNull
    public final ConstraintLayout endTimeSelectionLayout;

    /**
     * An AppCompatEditText found under R.id.forignVehicleNumberET.
     */
    @NonNull
    public final AppCompatEditText forignVehicleNumberInput;

    /**
     * The Material TextInputLayout found under R.id.forignVehicleNumberTextInput.
     */
    @NonNull
    public final TextInputLayout forignVehicleNumberLayout;

    /**
     * label2 and label3, looked up right after this view, are only required to exist; neither is
     * kept.
     */
    @NonNull
    public final TextView label1;

    /**
     * Found under R.id.labelCab.
     */
    @NonNull
    public final TextView labelCab;

    /**
     * Found under R.id.leaveAtGateCL.
     */
    @NonNull
    public final ConstraintLayout leaveAtGateLayout;

    /**
     * An ImageView found under R.id.leaveAtGateMatch.
     */
    @NonNull
    public final ImageView leaveAtGateMatch;

    /**
     * Found under R.id.startTimeCLText; startTimeImage, looked up right after it, is not stored.
     */
    @NonNull
    public final TextView startTimeText;

    /**
     * Found under R.id.startTimeSelectionCL. The R.id.startTimeSelectionCLPar view fills
     * startTimeSelectionParLayout, which the constructor drops.
     */
    @NonNull
    public final ConstraintLayout startTimeSelectionLayout;

    /**
     * A PinView from the com.chaos.view library, found under R.id.vehicleNumber, the last lookup
     * in bind.
     */
    @NonNull
    public final PinView vehicleNumber;

    /**
     * Parameters arrive in bind's lookup order and must stay in that order, because bind passes
     * them by position and many adjacent parameters share a type, so a swap would still compile
     * but wire the wrong views. companyCLImage, companyFirstCLImage, companyFirstCLText,
     * dateCLImage, endTimeImage, endTimeSelectionParLayout, label2, label3, startTimeImage,
     * startTimeSelectionParLayout and textView27 are accepted but not stored.
     */
    public LayoutOnceAdvancePreapprovalBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cabNumberLayout,
            @NonNull ImageView companyCLImage,
            @NonNull ConstraintLayout companyFirstLayout,
            @NonNull ImageView companyFirstCLImage,
            @NonNull TextView companyFirstCLText,
            @NonNull ConstraintLayout companySecondLayout,
            @NonNull TextView companySecondText,
            @NonNull ImageView dateCLImage,
            @NonNull TextView dateText,
            @NonNull ConstraintLayout dateSelectionLayout,
            @NonNull TextView endTimeText,
            @NonNull ImageView endTimeImage,
            @NonNull ConstraintLayout endTimeSelectionLayout,
            @NonNull ConstraintLayout endTimeSelectionParLayout,
            @NonNull AppCompatEditText forignVehicleNumberInput,
            @NonNull TextInputLayout forignVehicleNumberLayout,
            @NonNull TextView label1,
            @NonNull TextView label2,
            @NonNull TextView label3,
            @NonNull TextView labelCab,
            @NonNull ConstraintLayout leaveAtGateLayout,
            @NonNull ImageView leaveAtGateMatch,
            @NonNull TextView startTimeText,
            @NonNull ImageView startTimeImage,
            @NonNull ConstraintLayout startTimeSelectionLayout,
            @NonNull ConstraintLayout startTimeSelectionParLayout,
            @NonNull TextView textView27,
            @NonNull PinView vehicleNumber
    ) {
        this.rootView = rootView;
        // rootLayout receives the same reference as rootView, so both names lead to one view.
        this.rootLayout = rootView;
        // label is filled from label1, not from a separate view.
        this.label = label1;
        this.cabNumberLayout = cabNumberLayout;
        this.companyFirstLayout = companyFirstLayout;
        this.companySecondLayout = companySecondLayout;
        this.companySecondText = companySecondText;
        this.dateText = dateText;
        this.dateSelectionLayout = dateSelectionLayout;
        this.endTimeText = endTimeText;
        this.endTimeSelectionLayout = endTimeSelectionLayout;
        this.forignVehicleNumberInput = forignVehicleNumberInput;
        this.forignVehicleNumberLayout = forignVehicleNumberLayout;
        this.label1 = label1;
        this.labelCab = labelCab;
        this.leaveAtGateLayout = leaveAtGateLayout;
        this.leaveAtGateMatch = leaveAtGateMatch;
        this.startTimeText = startTimeText;
        this.startTimeSelectionLayout = startTimeSelectionLayout;
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * Returns the ConstraintLayout root, the same object as rootLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks twenty-eight ids through nested ifs. The return sits in the innermost block, and any
     * null lookup exits the nesting with id still holding that lookup's id.
     */
    @NonNull
    public static LayoutOnceAdvancePreapprovalBinding bind(@NonNull View rootView) {
        // Declared without a value; the first statement below always assigns it, which satisfies
        // Java's definite-assignment rule for its use in the exception.
        int id;
            id = R.id.cabNumberLayout;
            // findChildViewById returns null when nothing under rootView carries the id, and it
            // casts the found view to the declared type. A view of the wrong class therefore
            // throws ClassCastException instead of reaching the missing-view message.
            ConstraintLayout cabNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (cabNumberLayout != null) {
                id = R.id.companyCLImage;
                ImageView companyCLImage = ViewBindings.findChildViewById(rootView, id);
                if (companyCLImage != null) {
                    id = R.id.companyFirstCL;
                    ConstraintLayout companyFirstCL = ViewBindings.findChildViewById(rootView, id);
                    if (companyFirstCL != null) {
                        id = R.id.companyFirstCLImage;
                        ImageView companyFirstCLImage = ViewBindings.findChildViewById(rootView, id);
                        if (companyFirstCLImage != null) {
                            id = R.id.companyFirstCLText;
                            TextView companyFirstCLText = ViewBindings.findChildViewById(rootView, id);
                            if (companyFirstCLText != null) {
                                id = R.id.companySecondCL;
                                ConstraintLayout companySecondCL = ViewBindings.findChildViewById(rootView, id);
                                if (companySecondCL != null) {
                                    id = R.id.companySecondCLText;
                                    TextView companySecondCLText = ViewBindings.findChildViewById(rootView, id);
                                    if (companySecondCLText != null) {
                                        id = R.id.dateCLImage;
                                        ImageView dateCLImage = ViewBindings.findChildViewById(rootView, id);
                                        if (dateCLImage != null) {
                                            id = R.id.dateCLText;
                                            TextView dateCLText = ViewBindings.findChildViewById(rootView, id);
                                            if (dateCLText != null) {
                                                id = R.id.dateSelectionCL;
                                                ConstraintLayout dateSelectionCL = ViewBindings.findChildViewById(rootView, id);
                                                if (dateSelectionCL != null) {
                                                    id = R.id.endTimeCLText;
                                                    TextView endTimeCLText = ViewBindings.findChildViewById(rootView, id);
                                                    if (endTimeCLText != null) {
                                                        id = R.id.endTimeImage;
                                                        ImageView endTimeImage = ViewBindings.findChildViewById(rootView, id);
                                                        if (endTimeImage != null) {
                                                            id = R.id.endTimeSelectionCL;
                                                            ConstraintLayout endTimeSelectionCL = ViewBindings.findChildViewById(rootView, id);
                                                            if (endTimeSelectionCL != null) {
                                                                id = R.id.endTimeSelectionCLPar;
                                                                ConstraintLayout endTimeSelectionCLPar = ViewBindings.findChildViewById(rootView, id);
                                                                if (endTimeSelectionCLPar != null) {
                                                                    id = R.id.forignVehicleNumberET;
                                                                    AppCompatEditText forignVehicleNumberET = ViewBindings.findChildViewById(rootView, id);
                                                                    if (forignVehicleNumberET != null) {
                                                                        id = R.id.forignVehicleNumberTextInput;
                                                                        TextInputLayout forignVehicleNumberTextInput = ViewBindings.findChildViewById(rootView, id);
                                                                        if (forignVehicleNumberTextInput != null) {
                                                                            id = R.id.label1;
                                                                            TextView label1 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (label1 != null) {
                                                                                id = R.id.label2;
                                                                                TextView label2 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (label2 != null) {
                                                                                    id = R.id.label3;
                                                                                    TextView label3 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (label3 != null) {
                                                                                        id = R.id.labelCab;
                                                                                        TextView labelCab = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (labelCab != null) {
                                                                                            // Lookup order decides which id is reported: when
                                                                                            // both leaveAtGateCL and vehicleNumber are absent,
                                                                                            // only leaveAtGateCL is named, because the nesting
                                                                                            // stops at the first null.
                                                                                            id = R.id.leaveAtGateCL;
                                                                                            ConstraintLayout leaveAtGateCL = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (leaveAtGateCL != null) {
                                                                                                id = R.id.leaveAtGateMatch;
                                                                                                ImageView leaveAtGateMatch = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (leaveAtGateMatch != null) {
                                                                                                    id = R.id.startTimeCLText;
                                                                                                    TextView startTimeCLText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (startTimeCLText != null) {
                                                                                                        id = R.id.startTimeImage;
                                                                                                        ImageView startTimeImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (startTimeImage != null) {
                                                                                                            id = R.id.startTimeSelectionCL;
                                                                                                            ConstraintLayout startTimeSelectionCL = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (startTimeSelectionCL != null) {
                                                                                                                id = R.id.startTimeSelectionCLPar;
                                                                                                                ConstraintLayout startTimeSelectionCLPar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (startTimeSelectionCLPar != null) {
                                                                                                                    id = R.id.textView27;
                                                                                                                    TextView textView27 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (textView27 != null) {
                                                                                                                        id = R.id.vehicleNumber;
                                                                                                                        PinView vehicleNumber = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (vehicleNumber != null) {
                                                                                                                            // Also casts rootView to ConstraintLayout, so a root
                                                                                                                            // of another type fails here with ClassCastException
                                                                                                                            // after every child was found.
                                                                                                                            return new LayoutOnceAdvancePreapprovalBinding((ConstraintLayout) rootView,
                                                                                                                                    cabNumberLayout, companyCLImage, companyFirstCL, companyFirstCLImage, companyFirstCLText,
                                                                                                                                    companySecondCL, companySecondCLText, dateCLImage, dateCLText, dateSelectionCL, endTimeCLText,
                                                                                                                                    endTimeImage, endTimeSelectionCL, endTimeSelectionCLPar, forignVehicleNumberET,
                                                                                                                                    forignVehicleNumberTextInput, label1, label2, label3, labelCab, leaveAtGateCL,
                                                                                                                                    leaveAtGateMatch, startTimeCLText, startTimeImage, startTimeSelectionCL,
                                                                                                                                    startTimeSelectionCLPar, textView27, vehicleNumber);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        // Example: if only R.id.label2 is missing, the seventeen earlier lookups pass, id equals
        // R.id.label2, and getResourceName gives its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name, so the thrown
        // NullPointerException identifies the missing view directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
