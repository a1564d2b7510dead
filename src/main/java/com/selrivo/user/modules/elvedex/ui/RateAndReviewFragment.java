/*
 * Shows a full-screen dialog that either rates a household helper (stars, four quality toggles and
 * an optional comment) or removes the helper for a chosen reason, then submits through view models
 * and closes. onCreate restores the helper id, name, photo URL, any earlier rating and the mode
 * from saved state or arguments. onCreateView binds the views and inflates two interchangeable
 * scene layouts. onActivityCreated then wires the observers and builds the first screen from those
 * fields. The four quality flags, the selected reason and ratingPending are shared between the
 * click handlers, the scene swaps and the network observers. An activity-scoped
 * CommonBaseViewModel tells the host screen to reload or refresh once the dialog finishes.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.TransitionManager;

import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.common.ui.CommonBaseDialogFragment;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.modules.elvedex.entity.Dhrating;
import com.selrivo.user.modules.elvedex.ui.viewmodel.ElveDexViewModelFactory;
import com.selrivo.user.modules.elvedex.ui.viewmodel.RateAndReviewViewModel;
import com.selrivo.user.modules.elvedex.ui.viewmodel.RemoveHouseHoldViewModel;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

/**
 * Dialog fragment whose screen is driven by visibility changes rather than separate fragments;
 * applyRating, updateRatingScene and the reason-mode block in onActivityCreated each set the same
 * group of views, so the one called last decides what is shown.
 */
public class RateAndReviewFragment extends CommonBaseDialogFragment {

    private static final String TAG = "RateAndReviewFragment";
    @BindView(R.id.container_layout)
    public ConstraintLayout containerLayout;

    @BindView(R.id.your_rating)
    public AppCompatTextView yourRating;
    @BindView(R.id.your_rate_text)
    public AppCompatTextView youRateText;
    @BindView(R.id.text_title)
    public AppCompatTextView textTitle;
    @BindView(R.id.rating_bar)
    public AppCompatRatingBar ratingBar;
    @BindView(R.id.edittext_add_review)
    public AppCompatEditText edittextAddReview;
    @BindView(R.id.container_dailog)
    public ConstraintLayout containerDailog;
    @BindView(R.id.post_review)
    public ConstraintLayout postReview;
    @BindView(R.id.close)
    public AppCompatImageView close;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.loader)
    public ConstraintLayout loader;
    @BindView(R.id.post_review_tv)
    public AppCompatTextView postReviewTv;
    @BindView(R.id.rated_layout)
    public ConstraintLayout ratedLayout;
    @BindView(R.id.text_reccomed)
    public AppCompatTextView textReccomed;
    @BindView(R.id.content_dailog_scrollbar)
    public ConstraintLayout contentDailogScrollbar;
    @BindView(R.id.error_message_rating)
    public AppCompatTextView errorMessageRating;
    @BindView(R.id.reason_layout)
    public ConstraintLayout reasonLayout;
    @BindView(R.id.service_not_required_button)
    public AppCompatTextView serviceNotRequiredText;
    @BindView(R.id.left_job_button)
    public AppCompatTextView leftJobText;
    @BindView(R.id.added_mistake_check)
    public AppCompatImageView addedNistakeCheck;
    @BindView(R.id.left_job_check)
    public AppCompatImageView leftJobCheck;
    @BindView(R.id.service_not_reqd_check)
    public AppCompatImageView serviceNotreqdCheck;
    @BindView(R.id.profile_image)
    public CircularImageView profileImage;
    @BindView(R.id.write_additional)
    public AppCompatTextView writeAdditional;
    /**
     * Helper identifier sent with both the rating request and the removal request.
     */
    public String dhelpId;
    public String dhelpName;
    public String profileUrl;


    /**
     * When true, the dialog opens in removal mode: the star bar is hidden and the reason rows and
     * a remove button are shown instead.
     */
    public boolean isReasonLayout;

    public RateAndReviewViewModel rateViewModel;
    public CommonBaseViewModel commonViewModel;


    /**
     * Earlier rating passed in by the caller; null when the helper has not been rated, in which
     * case the empty rating prompt is shown.
     */
    public Dhrating userRating;
    /**
     * Removal reason code: "0" none, "1" service not required, "2" left the job, "3" added by
     * mistake. Only selectReason changes it.
     */
    public String selectedReason="0";

    /**
     * Packs the inputs into the arguments bundle read back in onCreate. The rating is stored only
     * when non-null, so the containsKey check there leaves userRating null for an unrated helper.
     */
    public static RateAndReviewFragment newInstance(Dhrating userRating, String dailylhelperId,
                                                    String dhelpName, String profileUrl, boolean
                                                            isReasonLayout) {
        RateAndReviewFragment fragment = new RateAndReviewFragment();
        Bundle args = new Bundle();
        if (userRating != null) {
            args.putParcelable("userRating", userRating);
        }
        args.putString("profileUrl",profileUrl);
        args.putString("dhelpId", dailylhelperId);
        args.putString("dhelpName", dhelpName);
        args.putBoolean("isReasonLayout", isReasonLayout);
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Two scene views inflated once in onCreateView and reused; updateRatingScene swaps one of
     * them into sceneRoot, which is the rated_layout container.
     */
    public View startSceneView;
    public View targetSceneView;
    public ViewGroup sceneRoot;
    public AppCompatImageView serviceImage, attitudeImage, punctualImage, regularImage;
    public AppCompatImageView regularCheck, punctualCheck, attitudeCheck, serviceCheck;
    /**
     * Quality selections kept apart from the views, because the two scene layouts have separate
     * image views and each swap repaints the new one from these flags.
     */
    public boolean regularSelected, punctualSelected, serviceSelected, attitudeSelected;
    /**
     * Rating loaded from userRating in onActivityCreated; moving the star bar does not update it,
     * so removeObserver sees 0 when no earlier rating existed.
     */
    public float currentRating = 0;
    /**
     * Set after a successful removal that switches the dialog into rating mode; closing or
     * submitting then asks the host to reload via setLoading(true) instead of only refreshing.
     * Kept across recreation.
     */
    public boolean ratingPending;
    public RemoveHouseHoldViewModel removeViewModel;

    public RateAndReviewFragment() {

    }

    /**
     * Swaps the scene inside sceneRoot and reattaches its listeners. isWriteReviewMode picks the
     * write-review scene over the start scene. isRateReviewContext false means the plain prompt,
     * so the quality caption and "write additional" hint are hidden and the profile photo shown.
     * Both scene layouts must contain every id looked up below, or the listener calls throw.
     */
    public void updateRatingScene(boolean isWriteReviewMode, boolean isRateReviewContext) {
        // Asks the transition framework to animate the view removal and addition that follow
        // inside containerDailog.
        TransitionManager.beginDelayedTransition(containerDailog, null);
        sceneRoot.removeAllViews();
        if (isWriteReviewMode) {
            this.sceneRoot.addView(targetSceneView);
            textReccomed.setVisibility(View.GONE);
            writeAdditional.setVisibility(View.VISIBLE);
        } else {
            writeAdditional.setVisibility(View.GONE);
            // Leaving write mode makes the review box non-focusable, so a tap on it reaches the
            // touch listener set in onActivityCreated without raising the keyboard;
            // toggleKeyboard(true) makes it focusable again.
            this.edittextAddReview.setFocusableInTouchMode(false);
            this.edittextAddReview.setFocusable(false);
            this.sceneRoot.addView(startSceneView);
            textReccomed.setVisibility(View.VISIBLE);
        }

        if (!isRateReviewContext) {
            textReccomed.setVisibility(View.GONE);
            profileImage.setVisibility(View.VISIBLE);
            writeAdditional.setVisibility(View.GONE);
        }

        // The views are looked up again on every call because the scene just added has its own
        // image views; listeners set on the other scene do not carry over.
        regularCheck = sceneRoot.findViewById(R.id.regular_check);
        regularImage = sceneRoot.findViewById(R.id.regular_image);
        // Each toggle flips its flag and swaps both the large icon and the check mark, e.g.
        // regularSelected false, one tap shows the selected icon and ic_checkbox_on and sets it
        // true, a second tap reverts both.
        regularImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (regularSelected) {
                    regularImage.setImageResource(R.drawable.ic_regualr_unselect);
                    regularCheck.setImageResource(R.drawable.circular_check_unselect);
                    regularSelected = false;
                } else {
                    regularImage.setImageResource(R.drawable.ic_regualr_selected);
                    regularCheck.setImageResource(R.drawable.ic_checkbox_on);
                    regularSelected = true;
                }
            }
        });

        punctualCheck = sceneRoot.findViewById(R.id.punctual_check);
        punctualImage = sceneRoot.findViewById(R.id.punctual_image);
        punctualImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (punctualSelected) {
                    punctualImage.setImageResource(R.drawable.ic_punctual_unselected);
                    punctualCheck.setImageResource(R.drawable.circular_check_unselect);
                    punctualSelected = false;
                } else {
                    punctualImage.setImageResource(R.drawable.ic_punctual_selected);
                    punctualCheck.setImageResource(R.drawable.ic_checkbox_on);
                    punctualSelected = true;
                }
            }
        });

        serviceCheck = sceneRoot.findViewById(R.id.service_check);
        serviceImage = sceneRoot.findViewById(R.id.service_image);
        serviceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (serviceSelected) {
                    serviceImage.setImageResource(R.drawable.ic_service_unselect);
                    serviceCheck.setImageResource(R.drawable.circular_check_unselect);
                    serviceSelected = false;
                } else {
                    serviceImage.setImageResource(R.drawable.ic_service_selected);
                    serviceCheck.setImageResource(R.drawable.ic_checkbox_on);
                    serviceSelected = true;
                }
            }
        });

        attitudeCheck = sceneRoot.findViewById(R.id.atituder_check);
        attitudeImage = sceneRoot.findViewById(R.id.atitude_image);
        attitudeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (attitudeSelected) {
                    attitudeImage.setImageResource(R.drawable.ic_attitude_unselected);
                    attitudeCheck.setImageResource(R.drawable.circular_check_unselect);
                    attitudeSelected = false;
                } else {
                    attitudeImage.setImageResource(R.drawable.ic_attitude_selected);
                    attitudeCheck.setImageResource(R.drawable.ic_checkbox_on);
                    attitudeSelected = true;
                }
            }
        });

        // Tapping outside the review box in a scene hides the keyboard and returns to the start
        // scene in rate-review context.
        sceneRoot.findViewById(R.id.scene_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleKeyboard(false);
                updateRatingScene(false, true);
            }
        });

        // Repaints the four toggles from their flags, since the newly added scene may still show
        // the state from before the other scene was edited.
        if (!regularSelected) {
            regularImage.setImageResource(R.drawable.ic_regualr_unselect);
            regularCheck.setImageResource(R.drawable.circular_check_unselect);
        } else {
            regularImage.setImageResource(R.drawable.ic_regualr_selected);
            regularCheck.setImageResource(R.drawable.ic_checkbox_on);
        }

        if (!punctualSelected) {
            punctualImage.setImageResource(R.drawable.ic_punctual_unselected);
            punctualCheck.setImageResource(R.drawable.circular_check_unselect);
        } else {
            punctualImage.setImageResource(R.drawable.ic_punctual_selected);
            punctualCheck.setImageResource(R.drawable.ic_checkbox_on);
        }

        if (!serviceSelected) {
            serviceImage.setImageResource(R.drawable.ic_service_unselect);
            serviceCheck.setImageResource(R.drawable.circular_check_unselect);
        } else {
            serviceImage.setImageResource(R.drawable.ic_service_selected);
            serviceCheck.setImageResource(R.drawable.ic_checkbox_on);
        }

        if (!attitudeSelected) {
            attitudeImage.setImageResource(R.drawable.ic_attitude_unselected);
            attitudeCheck.setImageResource(R.drawable.circular_check_unselect);
        } else {
            attitudeImage.setImageResource(R.drawable.ic_attitude_selected);
            attitudeCheck.setImageResource(R.drawable.ic_checkbox_on);
        }


    }

    /**
     * Switches between the rated layout and the empty prompt. Any rating above 0, e.g. 3.5, hides
     * the error text and prompt, shows the review box, quality scene and submit button, and
     * shrinks the star bar to 70%. A rating of 0 restores the prompt, hides the submit button and
     * resets the bar to full size.
     */
    public void applyRating(final float rating) {
        if (rating > 0) {
            if(errorMessageRating.getVisibility()==View.VISIBLE){
                errorMessageRating.setVisibility(View.GONE);
            }
            edittextAddReview.setVisibility(View.VISIBLE);
            ratedLayout.setVisibility(View.VISIBLE);
            youRateText.setVisibility(View.GONE);
            yourRating.setVisibility(View.GONE);
            writeAdditional.setVisibility(View.GONE);
            reasonLayout.setVisibility(View.GONE);
            profileImage.setVisibility(View.GONE);
            textReccomed.setVisibility(View.VISIBLE);
            // Puts the cursor after any existing comment text.
            if (edittextAddReview.getText() != null) {
                edittextAddReview.setSelection(edittextAddReview.getText().length());
            }
            postReview.setVisibility(View.VISIBLE);
            toggleKeyboard(false);
            // Both branches hide the keyboard and reset to the start scene, so changing stars
            // while writing a review leaves write mode.
            updateRatingScene(false, true);
            ratingBar.setScaleX(0.7f);
            ratingBar.setScaleY(0.7f);
        } else {
            edittextAddReview.setVisibility(View.GONE);
            ratedLayout.setVisibility(View.GONE);
            youRateText.setVisibility(View.VISIBLE);
            yourRating.setVisibility(View.VISIBLE);
            textReccomed.setVisibility(View.GONE);
            writeAdditional.setVisibility(View.GONE);
            postReview.setVisibility(View.GONE);
            reasonLayout.setVisibility(View.GONE);
            toggleKeyboard(false);
            TransitionManager.beginDelayedTransition(containerDailog, null);
            updateRatingScene(false, false);
            ratingBar.setScaleX(1);
            ratingBar.setScaleY(1);
        }
    }

    /**
     * Shows or hides the keyboard for the review box after a 500 ms delay. Nothing happens when
     * the box is not bound or the fragment has been closed (detached) by the time the delayed
     * Runnable runs.
     */
    public void toggleKeyboard(final boolean toggleKeyBoard) {
        // new Handler() binds to the looper of the calling thread, so this must be called from the
        // main thread, as all callers here are.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (edittextAddReview != null && isAdded()) {

                    if (toggleKeyBoard) {
                        edittextAddReview.setFocusableInTouchMode(true);
                        edittextAddReview.setFocusable(true);
                        CommonUtility.requestFocusAndShowKeyboard(requireActivity(), edittextAddReview);
                    } else {
                        CommonUtility.hideKeyboardForView(edittextAddReview);
                    }
                }
            }
        }, 500);

    }

    /**
     * Runs after onCreateView, so the bound views, scene views and fields restored in onCreate are
     * all available here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both ElveDex view models are scoped to this fragment; they are also lifecycle observers,
        // so they follow the fragment's lifecycle events.
        rateViewModel = new ViewModelProvider(this, ElveDexViewModelFactory.instance)
                .get(RateAndReviewViewModel.class);
        getLifecycle().addObserver(rateViewModel);
        removeViewModel = new ViewModelProvider(this, ElveDexViewModelFactory.instance).get(RemoveHouseHoldViewModel.class);
        getLifecycle().addObserver(removeViewModel);
        removeViewModel.deactivateResultData.observe(getViewLifecycleOwner(), removeObserver);
        // Scoped to the activity rather than the fragment, so loading and refreshing signals reach
        // the screen that opened the dialog.
        commonViewModel = new ViewModelProvider(requireActivity(), UserProfileViewModelFactory
                .INSTANCE).get(CommonBaseViewModel.class);
        // Removing before observing matters because the observers are final fields reused across
        // view recreations, and LiveData rejects adding one observer under a second lifecycle
        // owner.
        rateViewModel.editSuccess.removeObserver(ratingSuccessObserver);
        rateViewModel.editSuccess.observe(getViewLifecycleOwner(), ratingSuccessObserver);
        rateViewModel.editFailure.removeObserver(ratingFailureObserver);
        rateViewModel.editFailure.observe(getViewLifecycleOwner(), ratingFailureObserver);

        // Setup values
        if (dhelpName != null) {
            // The name is lower-cased and then capitalized for the sentences, but title-cased for
            // the title.
            textTitle.setText("Rate & Review "+CommonUtility.toTitleCase(dhelpName));
            String title = "How would you rate " + CommonUtility.capitalize(dhelpName.toLowerCase()) + "’s \nperformance?";
            youRateText.setText(title);
            String service = "Don’t need " + CommonUtility.capitalize(dhelpName.toLowerCase()) + "’s service";
            serviceNotRequiredText.setText(service);
            String leftJob = CommonUtility.capitalize(dhelpName.toLowerCase()) + " left the job";
            leftJobText.setText(leftJob);
            String recommended = "Would you recommend " + CommonUtility.capitalize(dhelpName.toLowerCase()) + "\n for below qualities?";
            textReccomed.setText(recommended);
        } else {
            // Without a name, fixed text and string resources are used instead.
            textTitle.setText("Rate & Review");
            youRateText.setText("How would you rate his/her Performance");
            AppHelpers.setTextFromResource(R.string.service_not_required,serviceNotRequiredText);
            AppHelpers.setTextFromResource(R.string.left_the_job,leftJobText);
            AppHelpers.setTextFromResource(R.string.text_recommed,textReccomed);
        }

        GlideApp.with(this).load(profileUrl).
                v(com.selrivo.user.R.drawable.ic_visitor_placeholder).
                l(com.selrivo.user.R.drawable.ic_visitor_placeholder).into(profileImage);

        // On each finger lift in the review box, asks for the keyboard and switches to the
        // write-review scene. Returning false leaves normal EditText touch handling in place.
        edittextAddReview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    toggleKeyboard(true);
                    updateRatingScene(true, true);
                }

                return false;
            }
        });


        AppHelpers.setTextFromResource(R.string.submit_rating,postReviewTv);
        postReview.setBackgroundResource(R.drawable.bottom_corner_rounded_background20);


        // An existing rating is restored: flags first so updateRatingScene paints the right icons,
        // then the stars and layout, then the comment.
        if (this.userRating != null) {
            punctualSelected = userRating.isIsdhrPunctualRating();
            regularSelected = userRating.isIsdhrRegularRating();
            serviceSelected = userRating.isIsdhrServiceRating();
            attitudeSelected = userRating.isIsdhrAtitudeRating();
            updateRatingScene(false, false);

            if (userRating.getDhrrate() != null) {
                // dhrrate is stored as text; a value that is not a number throws
                // NumberFormatException here.
                currentRating = Float.parseFloat(userRating.getDhrrate());
            }
            applyRating(currentRating);
            // The star value is set before the change listener is attached below, so restoring it
            // does not call applyRating a second time.
            ratingBar.setRating(currentRating);

            if (this.userRating.getDhrcomment() != null) {
                edittextAddReview.setText(userRating.getDhrcomment());
                edittextAddReview.setSelection(edittextAddReview.getText().length());
            }

        } else {
            edittextAddReview.setVisibility(View.GONE);
            ratedLayout.setVisibility(View.GONE);
            youRateText.setVisibility(View.VISIBLE);
            profileImage.setVisibility(View.VISIBLE);
            yourRating.setVisibility(View.VISIBLE);
            textReccomed.setVisibility(View.GONE);
            writeAdditional.setVisibility(View.GONE);
            postReview.setVisibility(View.GONE);
            reasonLayout.setVisibility(View.GONE);
            CommonUtility.hideKeyboardForView(edittextAddReview);
        }

        // From here on, every star change, including a drag back to 0, reruns applyRating.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                applyRating(rating);
            }
        });

        // Reason mode runs last so its visibility settings override those made by the rating
        // branches above. The submit button becomes the remove button and stays gray while no
        // reason is chosen.
        if (isReasonLayout) {
            edittextAddReview.setVisibility(View.GONE);
            ratedLayout.setVisibility(View.GONE);
            youRateText.setVisibility(View.GONE);
            yourRating.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            textReccomed.setVisibility(View.GONE);
            writeAdditional.setVisibility(View.GONE);
            postReview.setVisibility(View.VISIBLE);
            reasonLayout.setVisibility(View.VISIBLE);
            profileImage.setVisibility(View.VISIBLE);
            AppHelpers.setTextFromResource(R.string.remove,postReviewTv);
            if("0".equalsIgnoreCase(selectedReason)){
                postReview.setBackgroundResource(R.drawable.bottom_corner_rounded_background20_gray);
                AppHelpers.setTextFromResource(R.string.remove,postReviewTv);
            }
            textTitle.setText("Remove "+CommonUtility.toTitleCase(dhelpName));
        }
    }

    /**
     * Applies the dialog theme and loads the fields. Saved state is used when present, otherwise
     * the arguments from newInstance. ratingPending comes only from saved state. selectedReason,
     * currentRating and the quality flags are not restored here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL,R.style.ThemeSelriVo);


        // Process bundle
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("userRating")) {
                this.userRating = savedInstanceState.getParcelable("userRating");
            }
            this.dhelpId = savedInstanceState.getString("dhelpId");
            this.dhelpName = savedInstanceState.getString("dhelpName");
            this.profileUrl = savedInstanceState.getString("profileUrl");
            this.isReasonLayout = savedInstanceState.getBoolean("isReasonLayout");
            this.ratingPending = savedInstanceState.getBoolean("ratingPending");
        } else {
            if (getArguments() != null && getArguments().containsKey("userRating")) {
                this.userRating = getArguments().getParcelable("userRating");
            }
            if (getArguments() != null && getArguments().containsKey("dhelpId")) {
                this.dhelpId = getArguments().getString("dhelpId");
            }

            if (getArguments() != null && getArguments().containsKey("dhelpName")) {
                this.dhelpName = getArguments().getString("dhelpName");
            }

            if (getArguments() != null && getArguments().containsKey("profileUrl")) {
                this.profileUrl = getArguments().getString("profileUrl");
            }

            if (getArguments() != null && getArguments().containsKey("isReasonLayout")) {
                this.isReasonLayout = getArguments().getBoolean("isReasonLayout");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The dialog window uses resize mode so the layout shrinks above the keyboard instead of
        // being covered by it.
        if (getDialog() != null) {
            AppHelpers.setWindowBackgroundColor(0, getDialog().getWindow());
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getDialog().getWindow().setStatusBarColor(Color.BLACK);
        }
        // ButterKnife fills the @BindView fields from this view; the fields are usable only after
        // bind.
        View view = inflater.inflate(R.layout.fragment_rate_and_review, container, false);
        ButterKnife.bind(this, view);

        sceneRoot = view.findViewById(R.id.rated_layout);
        // Start scene view element
        startSceneView = inflater.inflate(R.layout.layout_review_start_scene, sceneRoot, false);

        // Write review scene view element
        targetSceneView = inflater.inflate(R.layout.layout_review_target_scene, sceneRoot, false);

        return view;
    }

    /**
     * Writes the same keys that onCreate reads back when savedInstanceState is non-null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (this.userRating != null) {
            outState.putParcelable("userRating", this.userRating);
        }
        outState.putString("dhelpId", this.dhelpId);
        outState.putString("dhelpName", this.dhelpName);
        outState.putString("profileUrl", this.profileUrl);
        outState.putBoolean("isReasonLayout", this.isReasonLayout);
        outState.putBoolean("ratingPending", this.ratingPending);
    }



    /**
     * Handles a rating saved by editRating. A null result is ignored, leaving the loader visible.
     * A result whose success flag is false only hides the loader. On success it confirms, hides
     * the keyboard, signals the host and closes.
     */
    public final Observer<NetworkResponseData> ratingSuccessObserver = new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@Nullable NetworkResponseData result) {
            Log.INSTANCE.debug(TAG, "editRatingSuccess()");
            if (result != null) {
                loader.setVisibility(View.GONE);
                if (result.success) {
                    AppHelpers.showResourceMessage(R.string.dailhelp_rating_submission);
                    if (edittextAddReview.getVisibility() == View.VISIBLE)
                        CommonUtility.hideKeyboardForView(edittextAddReview);
                    // After a removal followed by rating, the host is told to reload (setLoading);
                    // for a plain rating edit a refresh flag is posted instead.
                    if (ratingPending) {
                        commonViewModel.setLoading(true);
                    } else {
                        commonViewModel.refreshing.postValue(true);
                    }
                    dismissSafely();
                }
            }
        }
    };

    /**
     * Hides the loader and shows the server's error text in a toast; null results are ignored.
     */
    public final Observer<NetworkResponseData> ratingFailureObserver = new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@Nullable NetworkResponseData result) {
            Log.INSTANCE.debug(TAG, "editRatingFailure()");
            if (result != null) {
                loader.setVisibility(View.GONE);
                CommonUtility.showCompleteToast(result.errorMessage);
            }
        }
    };

    /**
     * Handles the removal result. The loader is hidden even for a null result.
     */
    public final Observer<NetworkResponseData> removeObserver = new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@Nullable NetworkResponseData result) {
            loader.setVisibility(View.GONE);
            if (result != null) {
                if (result.success) {
                    AppHelpers.showResourceMessage(R.string.dailyhelp_remove_success);
                    isReasonLayout = false;
                    // A helper removed for a reason other than "3" who had no earlier rating is
                    // offered a rating: reason mode ends, ratingPending is set, and the dialog
                    // returns to the empty star prompt. For example, currentRating 0 with reason
                    // "1" stays open; reason "3" or a stored rating of 4.0 closes the dialog.
                    if (0 == currentRating && !"3".equalsIgnoreCase(selectedReason)) {
                        ratingPending = true;
                        commonViewModel.setLoading(false);
                        ratingBar.setVisibility(View.VISIBLE);
                        applyRating(0f);
                        AppHelpers.setTextFromResource(R.string.submit_rating,postReviewTv);
                        postReview.setBackgroundResource(R.drawable.bottom_corner_rounded_background20);
                        textTitle.setText("Rate & Review "+CommonUtility.toTitleCase(dhelpName));
                    } else {
                        commonViewModel.setLoading(true);
                        dismissSafely();
                    }
                } else {
                    // Falls back to a generic message when the server sends none.
                    String errorMsg = result.errorMessage;
                    if (errorMsg != null)
                        CommonUtility.showCompleteToast(errorMsg);
                    else
                        CommonUtility.showCompleteToast("Something went wrong!");
                }

            }
        }
    };

    /**
     * Shows the loader, which removeObserver hides when the result arrives, starts the
     * deactivation request and posts a delete metric. orderRefNumber carries the helper id.
     */
    public final void removeHelper(String actionId, String actionName, String tag, String orderRefNumber) {
        loader.setVisibility(View.VISIBLE);
        removeViewModel.deactivateDailyHelp(actionId, actionName, tag, orderRefNumber);
        Map<String, String> metricMp = CommonUtility.buildDailyHelpMap("delete", null, null, "done", null);
        postCustomMetricEvent("my daily help", metricMp);
    }

    /**
     * Handles clicks for the views bound by this annotation. The switch acts on close,
     * submit/remove and the three reason rows, and ignores every other id.
     */
    @OnClick({2131362425, 2131364223, 2131362548, 2131362564, 2131364664, 2131363681, 2131361973})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                if (edittextAddReview.getVisibility() == View.VISIBLE) {
                    CommonUtility.hideKeyboardForView(edittextAddReview);
                }
                // Closing after a removal that led into rating still asks the host to reload, even
                // if no rating is submitted.
                if (ratingPending) {
                    commonViewModel.setLoading(true);
                }
                dismissSafely();
                break;
            case R.id.post_review:
                // Each reason code maps to one removal call with its own label string and tag;
                // with no reason ("0") only a prompt toast appears.
                if (isReasonLayout) {
                    if("1".equalsIgnoreCase(this.selectedReason)){
                        removeHelper("1", AppHelpers.getAppString(R.string.service_not_required), "1199", dhelpId);
                    }else if("2".equalsIgnoreCase(this.selectedReason)){
                        removeHelper("1", AppHelpers.getAppString(R.string.left_the_job), "1233", dhelpId);
                    } else if ("3".equalsIgnoreCase(this.selectedReason)){
                        removeHelper("1", AppHelpers.getAppString(R.string.added_by_mistake), "1233", dhelpId);
                    } else if("0".equalsIgnoreCase(this.selectedReason)){
                        CommonUtility.showCompleteToast("Please select an option");
                    }

                } else {
                    // Submitting with no stars shows the error text and returns before any loader,
                    // metric or request.
                    float rate = ratingBar.getRating();
                    if (rate <= 0) {
                        errorMessageRating.setVisibility(View.VISIBLE);
                        return;
                    }


                    // The rating goes as String.valueOf(float), e.g. 4.0f becomes "4.0", and each
                    // quality flag as 1 or 0.
                    String comment = edittextAddReview.getText() == null ? "" : CommonUtility.getTrimmedText(edittextAddReview);
                    loader.setVisibility(View.VISIBLE);

                    Map<String, String> metricMp4 = CommonUtility.buildDailyHelpMap("Write your review", null, "rating screen", "Submit", null);
                    postCustomMetricEvent("my daily help", metricMp4);
                    CommonUtility.saveAnalyticsAction("mg_selected_submit_ratings_reviews", "my_daily_help", "mg_dailyHelpsProfilePage");
                    rateViewModel.editRating(comment, String.valueOf(rate), dhelpId, punctualSelected?1:0, regularSelected?1:0, serviceSelected?1:0, attitudeSelected?1:0);
                    CommonUtility.hideKeyboardForView(edittextAddReview);
                }
                break;
            case R.id.service_not_required_CL:
                selectReason("1");
                break;
            case R.id.left_job_CL:
                selectReason("2");
                break;
            case R.id.added_mistake_CL:
                selectReason("3");
                break;
            default:
                break;
        }
    }

    /**
     * Checks the tapped reason's mark and clears the other two, then compares with the current
     * code. Tapping a new reason selects it, e.g. "0" then "2" gives "2". Tapping the selected one
     * again clears all marks and resets to "0". The remove button is gray exactly when the result
     * is "0".
     */
    public void selectReason(String reason) {
        if ("1".equalsIgnoreCase(reason)) {
            serviceNotreqdCheck.setImageResource(R.drawable.ic_checkbox_on);
            leftJobCheck.setImageResource(R.drawable.circular_check_unselect);
            addedNistakeCheck.setImageResource(R.drawable.circular_check_unselect);
        } else if ("2".equalsIgnoreCase(reason)) {
            leftJobCheck.setImageResource(R.drawable.ic_checkbox_on);
            serviceNotreqdCheck.setImageResource(R.drawable.circular_check_unselect);
            addedNistakeCheck.setImageResource(R.drawable.circular_check_unselect);
        } else if ("3".equalsIgnoreCase(reason)) {
            addedNistakeCheck.setImageResource(R.drawable.ic_checkbox_on);
            leftJobCheck.setImageResource(R.drawable.circular_check_unselect);
            serviceNotreqdCheck.setImageResource(R.drawable.circular_check_unselect);
        }

        // Tapping the already selected reason clears the selection
        if (this.selectedReason.equalsIgnoreCase(reason)) {
            leftJobCheck.setImageResource(R.drawable.circular_check_unselect);
            serviceNotreqdCheck.setImageResource(R.drawable.circular_check_unselect);
            addedNistakeCheck.setImageResource(R.drawable.circular_check_unselect);
            this.selectedReason = "0";
        } else {
            this.selectedReason = reason;
        }

        if("0".equalsIgnoreCase(this.selectedReason)){
            postReview.setBackgroundResource(R.drawable.bottom_corner_rounded_background20_gray);
        } else {
            postReview.setBackgroundResource(R.drawable.bottom_corner_rounded_background20);
        }
    }
}
