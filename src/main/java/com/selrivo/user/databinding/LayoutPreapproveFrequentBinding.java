/*
 * Binds the inflated frequent-preapproval form, whose root must be a ConstraintLayout, and exposes
 * its day, start-time, end-time, validity and two company selection rows along with the send
 * button. bind looks up twenty-four children in a fixed order and binds the time-warning child
 * through LayoutTimeWarningBinding. It throws on the first id that is absent, naming it, and calls
 * the constructor only when every lookup succeeds. The constructor keeps the root and twelve of
 * the children as public final fields, which callers read after bind, and getRoot returns the
 * root.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

public final class LayoutPreapproveFrequentBinding implements ViewBinding {

    /**
     * Receives every child that bind found, in bind's lookup order, plus the nested warning
     * binding. Only the day, time, validity and company containers, their texts except the first
     * company text, and the send button are kept. companyCLImage, the other five images, both
     * labels, freqcompanyFirstCLText, oneEntryDescView, tvDaysOfWeek and lTimeWarning are accepted
     * but not stored, so this binding offers no field for them.
     */
    public LayoutPreapproveFrequentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView companyCLImage, @NonNull ImageView dayCLImage,
            @NonNull TextView dayCLText, @NonNull ConstraintLayout daySelectionCL,
            @NonNull TextView freqEndTimeCLText, @NonNull ConstraintLayout freqEndTimeSelectionCL,
            @NonNull TextView freqStartTimeCLText,
            @NonNull ConstraintLayout freqStartTimeSelectionCL,
            @NonNull ConstraintLayout freqcompanyFirstCL, @NonNull ImageView freqcompanyFirstCLImage,
            @NonNull TextView freqcompanyFirstCLText,
            @NonNull ConstraintLayout freqcompanySecondCL,
            @NonNull TextView freqcompanySecondCLText, @NonNull ImageView freqendTimeImage,
            @NonNull ImageView freqstartTimeImage, @NonNull LayoutTimeWarningBinding lTimeWarning,
            @NonNull TextView labelTimeSlot, @NonNull TextView labelValidity,
            @NonNull TextView oneEntryDescView, @NonNull ImageButton sendFrequent,
            @NonNull TextView tvDaysOfWeek, @NonNull ImageView validityCLImage,
            @NonNull TextView validityCLText, @NonNull ConstraintLayout validitySelectionCL) {
        // rootLayout and getRoot share this one object, the same view bind received, cast to
        // ConstraintLayout.
        this.rootLayout = rootView;
        this.dayText = dayCLText;
        this.daySelectionLayout = daySelectionCL;
        this.freqEndTimeText = freqEndTimeCLText;
        this.freqEndTimeSelectionLayout = freqEndTimeSelectionCL;
        this.freqStartTimeText = freqStartTimeCLText;
        this.freqStartTimeSelectionLayout = freqStartTimeSelectionCL;
        // The company rows are kept as their containers. Of their texts only the second row's is
        // stored, and neither row's image is stored.
        this.freqCompanyFirstLayout = freqcompanyFirstCL;
        this.freqCompanySecondLayout = freqcompanySecondCL;
        this.freqCompanySecondText = freqcompanySecondCLText;
        // The ImageButton found under R.id.sendFrequent is exposed under the name sendButton.
        this.sendButton = sendFrequent;
        this.validityText = validityCLText;
        this.validitySelectionLayout = validitySelectionCL;
    }

    /**
     * Validates the whole layout before building anything. Each child is fetched with
     * ViewBindings.findChildViewById and checked against null, and the constructor runs only from
     * the innermost branch, after all twenty-four lookups succeed. The assignments assume the view
     * types declared here, so a view found under an id but of another type fails with
     * ClassCastException instead of the missing-view message.
     */
    @NonNull
    public static LayoutPreapproveFrequentBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Every failing if simply falls through to the end of this labelled block, where id still
        // names the lookup that returned null.
        missingId: {
            // Lookups run in this order, so when several views are absent the exception reports
            // the first of them. For example, companyCLImage is reported before dayCLImage.
            id = R.id.companyCLImage;
            ImageView companyCLImage = ViewBindings.findChildViewById(rootView, id);
            if (companyCLImage != null) {
                id = R.id.dayCLImage;
                ImageView dayCLImage = ViewBindings.findChildViewById(rootView, id);
                if (dayCLImage != null) {
                    id = R.id.dayCLText;
                    TextView dayCLText = ViewBindings.findChildViewById(rootView, id);
                    if (dayCLText != null) {
                        id = R.id.daySelectionCL;
                        ConstraintLayout daySelectionCL = ViewBindings.findChildViewById(rootView, id);
                        if (daySelectionCL != null) {
                            id = R.id.freqEndTimeCLText;
                            TextView freqEndTimeCLText = ViewBindings.findChildViewById(rootView, id);
                            if (freqEndTimeCLText != null) {
                                id = R.id.freqEndTimeSelectionCL;
                                ConstraintLayout freqEndTimeSelectionCL = ViewBindings.findChildViewById(rootView, id);
                                if (freqEndTimeSelectionCL != null) {
                                    id = R.id.freqStartTimeCLText;
                                    TextView freqStartTimeCLText = ViewBindings.findChildViewById(rootView, id);
                                    if (freqStartTimeCLText != null) {
                                        id = R.id.freqStartTimeSelectionCL;
                                        ConstraintLayout freqStartTimeSelectionCL = ViewBindings.findChildViewById(rootView, id);
                                        if (freqStartTimeSelectionCL != null) {
                                            id = R.id.freqcompanyFirstCL;
                                            ConstraintLayout freqcompanyFirstCL = ViewBindings.findChildViewById(rootView, id);
                                            if (freqcompanyFirstCL != null) {
                                                id = R.id.freqcompanyFirstCLImage;
                                                ImageView freqcompanyFirstCLImage = ViewBindings.findChildViewById(rootView, id);
                                                if (freqcompanyFirstCLImage != null) {
                                                    id = R.id.freqcompanyFirstCLText;
                                                    TextView freqcompanyFirstCLText = ViewBindings.findChildViewById(rootView, id);
                                                    if (freqcompanyFirstCLText != null) {
                                                        id = R.id.freqcompanySecondCL;
                                                        ConstraintLayout freqcompanySecondCL = ViewBindings.findChildViewById(rootView, id);
                                                        if (freqcompanySecondCL != null) {
                                                            id = R.id.freqcompanySecondCLText;
                                                            TextView freqcompanySecondCLText = ViewBindings.findChildViewById(rootView, id);
                                                            if (freqcompanySecondCLText != null) {
                                                                id = R.id.freqendTimeImage;
                                                                ImageView freqendTimeImage = ViewBindings.findChildViewById(rootView, id);
                                                                if (freqendTimeImage != null) {
                                                                    id = R.id.freqstartTimeImage;
                                                                    ImageView freqstartTimeImage = ViewBindings.findChildViewById(rootView, id);
                                                                    if (freqstartTimeImage != null) {
                                                                        // The warning is an included layout, so it is
                                                                        // fetched as a plain View and then bound as a whole
                                                                        // on the next line.
                                                                        id = R.id.lTimeWarning;
                                                                        View lTimeWarning = ViewBindings.findChildViewById(rootView, id);
                                                                        if (lTimeWarning != null) {
                                                                            // Binding the included layout checks its own two
                                                                            // children as well. If one of them is absent,
                                                                            // LayoutTimeWarningBinding.bind throws its own
                                                                            // exception naming that inner id, and the exception
                                                                            // propagates straight out of this method without
                                                                            // reaching the throw at the end. The include's root
                                                                            // must also be a ConstraintLayout for that inner
                                                                            // cast to succeed.
                                                                            LayoutTimeWarningBinding binding_lTimeWarning = LayoutTimeWarningBinding.bind(lTimeWarning);
                                                                            id = R.id.labelTimeSlot;
                                                                            TextView labelTimeSlot = ViewBindings.findChildViewById(rootView, id);
                                                                            if (labelTimeSlot != null) {
                                                                                id = R.id.labelValidity;
                                                                                TextView labelValidity = ViewBindings.findChildViewById(rootView, id);
                                                                                if (labelValidity != null) {
                                                                                    // Looked up by R.id.one_entry_desc_view and passed
                                                                                    // on as oneEntryDescView. The constructor does not
                                                                                    // store it.
                                                                                    id = R.id.one_entry_desc_view;
                                                                                    TextView oneEntryDescView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (oneEntryDescView != null) {
                                                                                        id = R.id.sendFrequent;
                                                                                        ImageButton sendFrequent = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (sendFrequent != null) {
                                                                                            id = R.id.tvDaysOfWeek;
                                                                                            TextView tvDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvDaysOfWeek != null) {
                                                                                                id = R.id.validityCLImage;
                                                                                                ImageView validityCLImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (validityCLImage != null) {
                                                                                                    id = R.id.validityCLText;
                                                                                                    TextView validityCLText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (validityCLText != null) {
                                                                                                        id = R.id.validitySelectionCL;
                                                                                                        ConstraintLayout validitySelectionCL = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (validitySelectionCL != null) {
                                                                                                            // Reached only when all twenty-four lookups
                                                                                                            // succeeded. The root is cast here, so a root that
                                                                                                            // is not a ConstraintLayout fails with
                                                                                                            // ClassCastException only after every child was
                                                                                                            // found.
                                                                                                            return new LayoutPreapproveFrequentBinding((ConstraintLayout) rootView,
                                                                                                                    companyCLImage, dayCLImage, dayCLText, daySelectionCL,
                                                                                                                    freqEndTimeCLText, freqEndTimeSelectionCL, freqStartTimeCLText,
                                                                                                                    freqStartTimeSelectionCL, freqcompanyFirstCL,
                                                                                                                    freqcompanyFirstCLImage, freqcompanyFirstCLText,
                                                                                                                    freqcompanySecondCL, freqcompanySecondCLText, freqendTimeImage,
                                                                                                                    freqstartTimeImage, binding_lTimeWarning, labelTimeSlot,
                                                                                                                    labelValidity, oneEntryDescView, sendFrequent, tvDaysOfWeek,
                                                                                                                    validityCLImage, validityCLText, validitySelectionCL);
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
        // Example: with every view present except tvDaysOfWeek, id is R.id.tvDaysOfWeek when
        // control reaches here, and the message ends with that resource's full name. id only ever
        // holds R.id values, so getResourceName is given an id the resources know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The same object that bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Text of the day selection row, found under R.id.dayCLText.
     */
    @NonNull
    public final TextView dayText;

    /**
     * Container of the day selection row, found under R.id.daySelectionCL.
     */
    @NonNull
    public final ConstraintLayout daySelectionLayout;

    /**
     * Text of the end-time row, found under R.id.freqEndTimeCLText.
     */
    @NonNull
    public final TextView freqEndTimeText;

    /**
     * Container of the end-time row, found under R.id.freqEndTimeSelectionCL.
     */
    @NonNull
    public final ConstraintLayout freqEndTimeSelectionLayout;

    /**
     * Text of the start-time row, found under R.id.freqStartTimeCLText.
     */
    @NonNull
    public final TextView freqStartTimeText;

    /**
     * Container of the start-time row, found under R.id.freqStartTimeSelectionCL.
     */
    @NonNull
    public final ConstraintLayout freqStartTimeSelectionLayout;

    /**
     * Container found under R.id.freqcompanyFirstCL. Its text and image are not kept.
     */
    @NonNull
    public final ConstraintLayout freqCompanyFirstLayout;

    /**
     * Container found under R.id.freqcompanySecondCL.
     */
    @NonNull
    public final ConstraintLayout freqCompanySecondLayout;

    /**
     * Text inside the second company row, found under R.id.freqcompanySecondCLText.
     */
    @NonNull
    public final TextView freqCompanySecondText;

    /**
     * The ImageButton found under R.id.sendFrequent.
     */
    @NonNull
    public final ImageButton sendButton;

    /**
     * Text of the validity row, found under R.id.validityCLText.
     */
    @NonNull
    public final TextView validityText;

    /**
     * Container of the validity row, found under R.id.validitySelectionCL.
     */
    @NonNull
    public final ConstraintLayout validitySelectionLayout;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns rootLayout, so getRoot and the public field are interchangeable.
        return rootLayout;
    }
}
