/*
 * Runs a dialog where the user either rates a helper or removes them, with an optional rating
 * afterwards. newInstance packs the inputs into arguments, and onCreate restores them from saved
 * state or from those arguments. onCreateView inflates the layout and two scene views, and
 * onActivityCreated wires view models, observers, texts and the first layout. In rating mode the
 * star bar drives updateRatingView and setupReviewScene, which swap a start and a target scene of
 * four quality tiles whose selection lives in shared boolean flags. Taps reach onViewClicked,
 * which sends either editRating or deactivateDailyHelp; observers then report back, notify the
 * activity-scoped view model and dismiss.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.text.AppHelpers;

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

/**
 * A dialog fragment: onCreate gives it a full-screen theme through setStyle, and it closes itself
 * with dismiss() after a successful submit or a close tap.
 */
public class RateAndReviewRevampFragment extends CommonBaseDialogFragment {

    /**
     * Keys shared by the arguments written in newInstance, the restore in onCreate and the save in
     * onSaveInstanceState; "reviewSubmitted" is a fourth saved key used inline and never passed as
     * an argument.
     */
    private static final String KEY_USER_RATING = "userRating";
    private static final String KEY_PROFILE_URL = "profileUrl";
    private static final String KEY_ID = "dhelpId";
    private static final String KEY_NAME = "dhelpName";
    private static final String KEY_REASON_LAYOUT = "isReasonLayout";

    @BindView(R.id.container_layout)
    public ConstraintLayout containerLayout;
    @BindView(R.id.text_title)
    public AppCompatTextView textTitle;
    @BindView(R.id.close)
    public AppCompatImageView close;
    @BindView(R.id.your_rate_text)
    public AppCompatTextView youRateText;
    @BindView(R.id.your_rating)
    public AppCompatTextView yourRating;
    @BindView(R.id.text_reccomed)
    public AppCompatTextView textReccomed;
    @BindView(R.id.content_dailog_scrollbar)
    public ConstraintLayout contentDailogScrollbar;
    @BindView(R.id.container_dailog)
    public ConstraintLayout containerDailog;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.edittext_add_review)
    public AppCompatEditText edittextAddReview;
    @BindView(R.id.rating_bar)
    public AppCompatRatingBar ratingBar;
    @BindView(R.id.post_review)
    public ConstraintLayout postReview;
    @BindView(R.id.post_review_tv)
    public AppCompatTextView postReviewTv;
    @BindView(R.id.loader)
    public ConstraintLayout loader;
    @BindView(R.id.error_message_rating)
    public AppCompatTextView errorMessageRating;
    @BindView(R.id.profile_image)
    public CircularImageView profileImage;
    @BindView(R.id.write_additional)
    public AppCompatTextView writeAdditional;
    @BindView(R.id.reason_layout)
    public ConstraintLayout reasonLayout;
    @BindView(R.id.left_job_button)
    public AppCompatTextView leftJobText;
    @BindView(R.id.added_mistake_check)
    public AppCompatImageView addedNistakeCheck;
    @BindView(R.id.service_not_required_button)
    public AppCompatTextView serviceNotRequiredText;
    @BindView(R.id.service_not_reqd_check)
    public AppCompatImageView serviceNotreqdCheck;
    @BindView(R.id.left_job_check)
    public AppCompatImageView leftJobCheck;
    @BindView(R.id.rated_layout)
    public ConstraintLayout ratedLayout;
    /**
     * selectedOption holds the chosen removal reason as a string code: "0" means none, and "1",
     * "2" and "3" come from the three reason rows through selectReason. helpId is the id sent to
     * both editRating and deactivateDailyHelp.
     */
    public String selectedOption = "0", helpId, profileUrl, helpName;
    /**
     * Set only from the saved rating in onActivityCreated, so it stays 0 when the user only moves
     * the star bar; removeSuccessObserver checks it to decide whether to ask for a rating after a
     * removal.
     */
    public float rating = 0;
    /**
     * The earlier rating passed in, or null when there is none; its four flags preload the tiles
     * and its comment fills the review field.
     */
    public Dhrating userRating;
    public CommonBaseViewModel commonBaseViewModel;

    /**
     * The same rated_layout view that ratedLayout is bound to; it holds exactly one of the two
     * scene views at a time.
     */
    public ViewGroup sceneContainer;
    /**
     * Inflated once in onCreateView and then added and removed repeatedly, so each keeps its own
     * child views between swaps.
     */
    public View startSceneView, targetSceneView;

    /**
     * These twelve references point into whichever scene is currently attached; setupReviewScene
     * looks them up again after every swap, so they must not be cached outside it.
     */
    public AppCompatImageView regularImage, punctualImage, serviceImage, attitudeImage;
    public AppCompatImageView regularCheck, punctualCheck, serviceCheck, attitudeCheck;
    public ConstraintLayout regularLayout, punctualLayout, serviceLayout, attitudeLayout;

    /**
     * These flags are the only state for the four quality tiles. The views are rebound on every
     * scene swap, and editRating sends the flags as 1 or 0.
     */
    public boolean regularSelected, punctualSelected, serviceSelected, attitudeSelected;
    /**
     * Chooses the removal flow over the rating flow, both for the first layout in
     * onActivityCreated and for the post_review tap; cleared once a removal succeeds.
     */
    public boolean reasonLayoutEnabled;
    /**
     * Scoped to this fragment, so its LiveData lives as long as the dialog and not the host
     * activity.
     */
    public RemoveHouseHoldViewModel removeHouseholdViewModel;

    public boolean reviewSubmitted;     // Set once the help is removed and a rating is still asked for

    /**
     * Also fragment-scoped; its editSuccess and editFailure LiveData carry the result of
     * editRating.
     */
    public RateAndReviewViewModel rateAndReviewViewModel;

    /**
     * A null rating is left out of the bundle, so onCreate's containsKey check keeps userRating
     * null and onActivityCreated shows the plain rating prompt. The other values are stored even
     * when null, and the boolean picks removal mode.
     */
    public static RateAndReviewRevampFragment newInstance(Dhrating userRating, String helpid, String helpName, String imageUrl, boolean isReasonLayoutActive) {
        RateAndReviewRevampFragment dailyHelpRateAndReviewRevampFragment = new RateAndReviewRevampFragment();
        Bundle bundle = new Bundle();
        if (userRating != null) {
            bundle.putParcelable(KEY_USER_RATING, userRating);
        }
        bundle.putString(KEY_PROFILE_URL, imageUrl);
        bundle.putString(KEY_ID, helpid);
        bundle.putString(KEY_NAME, helpName);
        bundle.putBoolean(KEY_REASON_LAYOUT, isReasonLayoutActive);
        dailyHelpRateAndReviewRevampFragment.setArguments(bundle);
        return dailyHelpRateAndReviewRevampFragment;
    }
    /**
     * Swaps the scene inside sceneContainer and rebinds its tiles. isTargetScene true attaches the
     * target scene used while typing, false attaches the start scene. transition false then hides
     * the recommend text and the write prompt and shows the profile image, which is the look used
     * when no rating is set. Requires onCreateView to have run, since it uses sceneContainer and
     * both scene views.
     */
    public void setupReviewScene(boolean isTargetScene, boolean transition) {
        // Started before any change so the scene swap and visibility changes animate; a null
        // transition makes TransitionManager use its default transition.
        TransitionManager.beginDelayedTransition(containerDailog, null);
        // Cleared first because a view can have only one parent: re-adding a scene that is still
        // attached would throw, and adding the other one would leave both showing.
        sceneContainer.removeAllViews();
        if (isTargetScene) {
            sceneContainer.addView(targetSceneView);
            textReccomed.setVisibility(View.GONE);
            writeAdditional.setVisibility(View.VISIBLE);
        }
        else {
            writeAdditional.setVisibility(View.GONE);
            // In the start scene the field cannot take focus, so the only way back to typing is
            // the touch listener, which restores focusability through toggleKeyboard(true).
            edittextAddReview.setFocusableInTouchMode(false);
            edittextAddReview.setFocusable(false);
            sceneContainer.addView(startSceneView);
            textReccomed.setVisibility(View.VISIBLE);
        }
        // Example: updateRatingView(0) calls setupReviewScene(false, false); the else branch first
        // shows the recommend text, and this block then hides it again and brings back the profile
        // image.
        if (!transition) {
            textReccomed.setVisibility(View.GONE);
            profileImage.setVisibility(View.VISIBLE);
            writeAdditional.setVisibility(View.GONE);
        }
        // findViewById on sceneContainer searches only the scene just added, so these fields now
        // point at the visible tiles even though both scenes use the same ids.
        regularCheck = sceneContainer.findViewById(R.id.regular_check);
        regularImage = sceneContainer.findViewById(R.id.regular_image);
        regularLayout = sceneContainer.findViewById(R.id.regular_imagelayout);
        // Each tap flips the flag and redraws the tile. Example: regularSelected false, tap gives
        // the tick, the selected icon and a grey rounded background, and sets it true; a second
        // tap restores the white background and sets it false.
        regularLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(regularSelected) {
                    regularCheck.setVisibility(View.GONE);
                    regularImage.setImageResource(R.drawable.ic_regularlity_unselected);
                    regularLayout.setBackgroundColor(getResources().getColor(com.selrivo.adsdk.R.color.white));
                    regularSelected =  false;
                } else {
                    regularCheck.setVisibility(View.VISIBLE);
                    regularCheck.setImageResource(R.drawable.ic_tick_icon_pass_port_rate_maid);
                    regularImage.setImageResource(R.drawable.ic_regular_40_x_40);
                    regularLayout.setBackground(getResources().getDrawable(R.drawable.round_grey_light));
                    regularSelected = true;
                }
            }
        });

        punctualCheck = sceneContainer.findViewById(R.id.punctual_check);
        punctualImage = sceneContainer.findViewById(R.id.punctual_image);
        punctualLayout = sceneContainer.findViewById(R.id.punctual_imagelayout);
        punctualLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(punctualSelected) {
                   punctualCheck.setVisibility(View.GONE);
                   punctualImage.setImageResource(R.drawable.ic_punctual_unselceted_40_x_40);
                   punctualLayout.setBackgroundColor(getResources().getColor(com.selrivo.adsdk.R.color.white));
                   punctualSelected =  false;
                } else {
                    punctualCheck.setVisibility(View.VISIBLE);
                    punctualCheck.setImageResource(R.drawable.ic_tick_icon_pass_port_rate_maid);
                    punctualImage.setImageResource(R.drawable.ic_punctual_40_x_40);
                    punctualLayout.setBackground(getResources().getDrawable(R.drawable.round_grey_light));
                    punctualSelected = true;
                }
            }
        });

        serviceCheck = sceneContainer.findViewById(R.id.service_check);
        serviceImage = sceneContainer.findViewById(R.id.service_image);
        serviceLayout = sceneContainer.findViewById(R.id.service_imagelayout);
        serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(serviceSelected) {
                    serviceCheck.setVisibility(View.GONE);
                    serviceImage.setImageResource(R.drawable.ic_work_quality);
                    serviceLayout.setBackgroundColor(getResources().getColor(com.selrivo.adsdk.R.color.white));
                    serviceSelected =  false;
                } else {
                    serviceCheck.setVisibility(View.VISIBLE);
                    serviceCheck.setImageResource(R.drawable.ic_tick_icon_pass_port_rate_maid);
                    serviceImage.setImageResource(R.drawable.ic_service_40_x_40);
                    serviceLayout.setBackground(getResources().getDrawable(R.drawable.round_grey_light));
                    serviceSelected = true;
                }
            }
        });

        attitudeCheck = sceneContainer.findViewById(R.id.atituder_check);
        attitudeImage = sceneContainer.findViewById(R.id.atitude_image);
        attitudeLayout = sceneContainer.findViewById(R.id.atitude_imagelayout);
        attitudeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(attitudeSelected) {
                    attitudeCheck.setVisibility(View.GONE);
                    attitudeImage.setImageResource(R.drawable.ic_behaviour);
                    attitudeLayout.setBackgroundColor(getResources().getColor(com.selrivo.adsdk.R.color.white));
                    attitudeSelected =  false;
                } else {
                    attitudeCheck.setVisibility(View.VISIBLE);
                    attitudeCheck.setImageResource(R.drawable.ic_tick_icon_pass_port_rate_maid);
                    attitudeImage.setImageResource(R.drawable.ic_attitude_40_x_40);
                    attitudeLayout.setBackground(getResources().getDrawable(R.drawable.round_grey_light));
                    attitudeSelected = true;
                }
            }
        });
        // Tapping scene_click leaves typing mode: the keyboard hides after the delay and the start
        // scene with focus disabled replaces the target scene.
        sceneContainer.findViewById(R.id.scene_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleKeyboard(false);
                setupReviewScene(false, true);
            }
        });

        // The four blocks below redraw every tile from its flag, so a scene that has just been
        // attached shows choices made in the other scene or loaded from userRating.
        if(!regularSelected) {
            regularCheck.setVisibility(View.GONE);
            regularImage.setImageResource(R.drawable.ic_regularlity_unselected);
            regularLayout.setBackgroundColor(getResources().getColor(com.selrivo.adsdk.R.color.white));
        } else {
            regularCheck.setVisibility(View.VISIBLE);
            regularCheck.setImageResource(R.drawable.ic_tick_icon_pass_port_rate_maid);
            regularImage.setImageResource(R.drawable.ic_regular_40_x_40);
            regularLayout.setBackground(getResources().getDrawable(R.drawable.round_grey_light));
        }

        if(!punctualSelected) {
            punctualCheck.setVisibility(View.GONE);
            punctualImage.setImageResource(R.drawable.ic_punctual_unselceted_40_x_40);
            punctualLayout.setBackgroundColor(getResources().getColor(com.selrivo.adsdk.R.color.white));
        } else {
            punctualCheck.setVisibility(View.VISIBLE);
            punctualCheck.setImageResource(R.drawable.ic_tick_icon_pass_port_rate_maid);
            punctualImage.setImageResource(R.drawable.ic_punctual_40_x_40);
            punctualLayout.setBackground(getResources().getDrawable(R.drawable.round_grey_light));
        }

        if(!serviceSelected) {
            serviceCheck.setVisibility(View.GONE);
            serviceLayout.setBackgroundColor(getResources().getColor(com.selrivo.adsdk.R.color.white));
            serviceImage.setImageResource(R.drawable.ic_work_quality);
        } else {
            serviceCheck.setVisibility(View.VISIBLE);
            serviceCheck.setImageResource(R.drawable.ic_tick_icon_pass_port_rate_maid);
            serviceImage.setImageResource(R.drawable.ic_service_40_x_40);
            serviceLayout.setBackground(getResources().getDrawable(R.drawable.round_grey_light));
        }

        if(!attitudeSelected) {
            attitudeCheck.setVisibility(View.GONE);
            attitudeImage.setImageResource(R.drawable.ic_behaviour);
            attitudeLayout.setBackgroundColor(getResources().getColor(com.selrivo.adsdk.R.color.white));
        } else {
            attitudeCheck.setVisibility(View.VISIBLE);
            attitudeCheck.setImageResource(R.drawable.ic_tick_icon_pass_port_rate_maid);
            attitudeImage.setImageResource(R.drawable.ic_attitude_40_x_40);
            attitudeLayout.setBackground(getResources().getDrawable(R.drawable.round_grey_light));
        }
    }

    /**
     * Switches the dialog between its rated and unrated looks; called by the star bar listener, by
     * onActivityCreated and after a removal. Any value above 0 shows the comment field, tiles and
     * submit button and shrinks the bar. 0 goes back to the prompt with the profile image. Both
     * paths end in setupReviewScene, so the tiles are rebound on every rating change.
     */
    public void updateRatingView(float rating) {
        if (rating > 0) {
            // A rating above 0 clears the error that a submit with no stars showed.
            if(errorMessageRating.getVisibility() == View.VISIBLE) {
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
            // Puts the cursor after any existing text so typing appends to a preloaded comment.
            if (edittextAddReview.getText() != null) {
                edittextAddReview.setSelection(edittextAddReview.getText().length());
            }
            postReview.setVisibility(View.VISIBLE);
            toggleKeyboard(false);
            setupReviewScene(false, true);
            // Shrunk to 70% while the rating details are shown; the else branch returns it to full
            // size.
            ratingBar.setScaleX(.7f);
            ratingBar.setScaleY(.7f);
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
            // Animates the visibility changes above; setupReviewScene then starts its own
            // transition for the scene swap.
            TransitionManager.beginDelayedTransition(containerDailog, null);
            setupReviewScene(false, false);
            ratingBar.setScaleX(1.0f);
            ratingBar.setScaleY(1.0f);
        }
    }


    /**
     * The action runs 500 ms later on the looper of the calling thread. true makes the review
     * field focusable and shows the keyboard. false only hides the keyboard. Nothing happens when
     * the field is not bound or the fragment has been closed (detached) when the delayed action
     * runs.
     */
    public void toggleKeyboard(final boolean toggle) {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (edittextAddReview != null && isAdded()) {
                    if (toggle) {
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
     * Runs after onCreateView, so the ButterKnife views and the scene views already exist here.
     * The order below matters: the view models and observers come first, then the texts, then the
     * saved rating, and last the removal-mode layout, which overrides what the rating branch set.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        rateAndReviewViewModel = new ViewModelProvider(this, ElveDexViewModelFactory.instance).get(RateAndReviewViewModel.class);
        // Registered on the fragment lifecycle, so each view model receives the fragment's
        // lifecycle events.
        getLifecycle().addObserver(rateAndReviewViewModel);

        removeHouseholdViewModel = new ViewModelProvider(this, ElveDexViewModelFactory.instance).get(RemoveHouseHoldViewModel.class);
        getLifecycle().addObserver(removeHouseholdViewModel);
        // Observed with the view lifecycle, so the result is not delivered to views that have
        // already been destroyed.
        removeHouseholdViewModel.deactivateResultData.observe(getViewLifecycleOwner(), removeSuccessObserver);

        // Scoped to the activity, not the fragment, so the setLoading and refreshing values
        // written below reach the screen that opened the dialog.
        commonBaseViewModel = new ViewModelProvider(requireActivity(), UserProfileViewModelFactory.instance).get(CommonBaseViewModel.class);

        // Removing first drops any earlier registration of the same observer, such as one tied to
        // an older view lifecycle, before it is attached again to the current one.
        rateAndReviewViewModel.editSuccess.removeObserver(editRatingSuccessObserver);
        rateAndReviewViewModel.editSuccess.observe(getViewLifecycleOwner(), editRatingSuccessObserver);

        rateAndReviewViewModel.editFailure.removeObserver(editRatingFailureObserver);
        rateAndReviewViewModel.editFailure.observe(getViewLifecycleOwner(), editRatingFailureObserver);

        // With a name the prompts are built from it, lowercased and then passed to
        // CommonUtility.capitalize; without one they fall back to generic text and string
        // resources.
        if(helpName!=null){
            textTitle.setText(AppHelpers.newBuilderFromString("Rate ")
                    .append(CommonUtility.toTitleCase(helpName)).toString());
            String youRateText = "How would you rate " + CommonUtility.capitalize(helpName.toLowerCase()) + "’s performance?";
            this.youRateText.setText(youRateText);
            String serviceNotRequired = "Don’t need " + CommonUtility.capitalize(helpName.toLowerCase()) + "’s service";
            this.serviceNotRequiredText.setText(serviceNotRequired);
            String leftTheJob = CommonUtility.capitalize(helpName.toLowerCase()) + " left the job";
            this.leftJobText.setText(leftTheJob);
            this.textReccomed.setText("Would you recommend him/her for\n below qualities?");
        }else{
            textTitle.setText("Rate ");
            this.youRateText.setText("How would you rate his/her Performance");
            AppHelpers.setTextFromResource(R.string.service_not_required,this.serviceNotRequiredText);
            AppHelpers.setTextFromResource(R.string.left_the_job,this.leftJobText);
            AppHelpers.setTextFromResource(R.string.text_recommed,this.textReccomed);
        }
        GlideApp.with(this).load(profileUrl).v(2131232240).l(2131232240).into(profileImage);


        // Returning false lets the EditText still handle the touch and place its cursor; the
        // finger lift switches to the target scene and asks for the keyboard after the delay.
        this.edittextAddReview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    toggleKeyboard(true);
                    setupReviewScene(true,true);
                }
                return false;
            }
        });

        // Sets the rating-mode button; the removal-mode block further down replaces its text and
        // may grey its background.
        postReviewTv.setText("Submit Rating");
        postReview.setBackgroundResource(R.drawable.bottom_corner_rounded_background20);

        // The flags are copied before setupReviewScene so the first tile drawing already shows the
        // saved choices.
        if (userRating != null) {
            punctualSelected = userRating.isIsdhrPunctualRating();
            regularSelected = userRating.isIsdhrRegularRating();
            serviceSelected = userRating.isIsdhrServiceRating();
            attitudeSelected = userRating.isIsdhrAtitudeRating();
            setupReviewScene(false, false);

            if (userRating.getDhrrate() != null) {
                // Float.parseFloat throws NumberFormatException on text that is not a number; a
                // null rate skips parsing and leaves rating at 0.
                rating = Float.parseFloat(userRating.getDhrrate());
            }

            // The star listener is attached only further down, so this setRating does not fire it
            // and updateRatingView runs once.
            updateRatingView(rating);
            ratingBar.setRating(rating);
            if (userRating.getDhrcomment() != null) {
                edittextAddReview.setText(userRating.getDhrcomment());
                edittextAddReview.setSelection(edittextAddReview.getText().length());
            }
        } else {
            // No saved rating: only the question, the profile image and the empty star bar are
            // shown, the same look updateRatingView gives for 0.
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

         // From here on every change to the bar, whether by the user or by code, reruns
         // updateRatingView; dragging back to 0 hides the details again.
         ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                updateRatingView(rating);
            }
        });

        // Removal mode hides the rating controls, including the bar itself, and shows the three
        // reason rows with a Remove button. That button is grey while selectedOption is still "0".
        if (reasonLayoutEnabled) {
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
            if ("0".equalsIgnoreCase(selectedOption)) {
                postReview.setBackgroundResource(R.drawable.bottom_corner_rounded_background20_gray);
                AppHelpers.setTextFromResource(R.string.remove,postReviewTv);
            }
            textTitle.setText(AppHelpers.newBuilderFromString("Remove ")
                    .append(CommonUtility.toTitleCase(helpName)).toString());
        }
    }

    /**
     * Saved state wins over the arguments: after recreation the values come from
     * onSaveInstanceState, and the arguments are read only on first creation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.ThemeSelriVo);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_USER_RATING)) {
                userRating = savedInstanceState.getParcelable(KEY_USER_RATING);
            }
            helpId = savedInstanceState.getString(KEY_ID);
            helpName = savedInstanceState.getString(KEY_NAME);
            profileUrl = savedInstanceState.getString(KEY_PROFILE_URL);
            reasonLayoutEnabled = savedInstanceState.getBoolean(KEY_REASON_LAYOUT);
            // Defaults to false on first creation because newInstance never sets it; only a
            // removal followed by a request for a rating sets it.
            reviewSubmitted = savedInstanceState.getBoolean("reviewSubmitted");

        } else {

            // Each key is checked on its own; any missing key leaves its field at null or false.
            if (getArguments() != null && getArguments().containsKey(KEY_USER_RATING)) {
                userRating = getArguments().getParcelable(KEY_USER_RATING);
            }

            if (getArguments() != null && getArguments().containsKey(KEY_ID)) {
                helpId = getArguments().getString(KEY_ID);
            }
            if (getArguments() != null && getArguments().containsKey(KEY_NAME)) {
                helpName = getArguments().getString(KEY_NAME);
            }
            if (getArguments() != null && getArguments().containsKey(KEY_PROFILE_URL)) {
                profileUrl = getArguments().getString(KEY_PROFILE_URL);
            }
            if (getArguments() != null && getArguments().containsKey(KEY_REASON_LAYOUT)) {
                reasonLayoutEnabled = getArguments().getBoolean(KEY_REASON_LAYOUT);
            }
        }
    }

    /**
     * Inflates the layout, binds the annotated fields and inflates both scenes without attaching
     * them; onActivityCreated relies on all of these being set.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            AppHelpers.setWindowBackgroundColor(0, getDialog().getWindow());
            // ADJUST_RESIZE shrinks the window when the keyboard opens, so the review field and
            // submit button stay visible above it.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getDialog().getWindow().setStatusBarColor(Color.BLACK);
        }
        View view = inflater.inflate(R.layout.fragment_rate_and_review_copy, container, false);
        ButterKnife.bind(this, view);
        sceneContainer = view.findViewById(R.id.rated_layout);
        // Passing sceneContainer as the parent with attachToRoot false gives the scenes correct
        // layout params while keeping them detached until setupReviewScene adds one.
        startSceneView = inflater.inflate(R.layout.layout_review_start_scene_revamp, sceneContainer, false);
        targetSceneView = inflater.inflate(R.layout.layout_review_target_scene_revamp, sceneContainer, false);
        return view;
    }

    /**
     * Writes the same keys onCreate reads, plus reviewSubmitted, so a recreated dialog resumes in
     * the same mode.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (userRating != null) {
            outState.putParcelable(KEY_USER_RATING, userRating);
        }
        outState.putString(KEY_ID, helpId);
        outState.putString(KEY_NAME, helpName);
        outState.putString(KEY_PROFILE_URL, profileUrl);
        outState.putBoolean(KEY_REASON_LAYOUT, reasonLayoutEnabled);
        outState.putBoolean("reviewSubmitted", reviewSubmitted);
    }

    /**
     * Handles a finished editRating. On success it shows a message, hides the keyboard and tells
     * the host through the shared view model before dismissing. If a removal already happened it
     * calls setLoading(true), otherwise it posts refreshing. A response with success false only
     * hides the loader; errors arrive through editFailure.
     */
    public final Observer<NetworkResponseData> editRatingSuccessObserver = new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@Nullable NetworkResponseData networkResponseData) {
            Log.instance.log("RateAndReviewRevampFragment", "editRatingSuccess()");
            if (networkResponseData != null) {
                loader.setVisibility(View.GONE);
                if (networkResponseData.success) {
                    AppHelpers.showResourceMessage(R.string.dailhelp_rating_submission);
                    if (edittextAddReview.getVisibility() == View.VISIBLE) {
                        CommonUtility.hideKeyboardForView(edittextAddReview);
                    }
                    if(reviewSubmitted){
                        commonBaseViewModel.setLoading(true);
                    }else{
                        // postValue delivers the value on the main thread later, so the host sees
                        // it after this dialog has been dismissed.
                        commonBaseViewModel.refreshing.postValue(true);
                    }
                    dismiss();
                }
            }
        }
    };

    /**
     * Hides the loader and shows the server message while leaving the dialog open, so the user can
     * submit again.
     */
    public final Observer<NetworkResponseData> editRatingFailureObserver = new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@Nullable NetworkResponseData networkResponseData) {
            Log.instance.log("RateAndReviewRevampFragment", "editRatingFailure()");
            if (networkResponseData != null) {
                loader.setVisibility(View.GONE);
                CommonUtility.showCompleteToast(networkResponseData.errorMessage);
            }
        }
    };

    /**
     * ButterKnife routes taps on the listed views here, and the switch picks the action by view
     * id; an id that no case matches does nothing.
     */
    @OnClick({2131362425, 2131364223, 2131362548, 2131362564, 2131364664, 2131363681, 2131361973})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                if (edittextAddReview.getVisibility() == View.VISIBLE) {
                    CommonUtility.hideKeyboardForView(edittextAddReview);
                }
                // reviewSubmitted true means the helper was already removed, so closing without
                // rating still makes the host reload.
                if(reviewSubmitted){
                    commonBaseViewModel.setLoading(true);
                }
                dismiss();
                break;
            // The three reason rows map to option codes "1", "2" and "3"; selectReason toggles the
            // choice.
            case R.id.service_not_required_CL:
                selectReason("1");
                break;
            case R.id.left_job_CL:
                selectReason("2");
                break;
            case R.id.added_mistake_CL:
                selectReason("3");
                break;

            case R.id.post_review:
                // In removal mode each reason sends status "1" with its reason text and a code to
                // deactivateDailyHelp and shows the loader until removeSuccessObserver runs. With
                // "0" only a toast appears.
                if (reasonLayoutEnabled) {
                    if ("1".equalsIgnoreCase(selectedOption)) {
                        String reason = AppHelpers.getAppString(R.string.service_not_required);
                        String status = "1";
                        String helpId = this.helpId;
                        loader.setVisibility(View.VISIBLE);
                        removeHouseholdViewModel.deactivateDailyHelp(status, reason, "1199", helpId);
                    } else if ("2".equalsIgnoreCase(selectedOption)) {
                        String reason = AppHelpers.getAppString(R.string.left_the_job);
                        String status = "1";
                        String helpId = this.helpId;
                        loader.setVisibility(View.VISIBLE);
                        removeHouseholdViewModel.deactivateDailyHelp(status, reason, "1233", helpId);
                    } else if ("3".equalsIgnoreCase(selectedOption)) {
                        String reason = AppHelpers.getAppString(R.string.added_by_mistake);
                        String status = "1";
                        String helpId = this.helpId;
                        loader.setVisibility(View.VISIBLE);
                        removeHouseholdViewModel.deactivateDailyHelp(status, reason, "1233", helpId);
                    } else if ("0".equalsIgnoreCase(selectedOption)) {
                        CommonUtility.showCompleteToast("Please select an option");
                    }
                } else {
                    // Read from the bar, not from the rating field, so a rating chosen in this
                    // dialog counts. Example: four stars give 4.0, sent as "4.0".
                    float rating = ratingBar.getRating();
                    if (rating > 0) {
                        // A null Editable sends an empty comment; otherwise the trimmed text is
                        // used.
                        String reviewText = edittextAddReview.getText() == null ? "" : CommonUtility.getTrimmedText(edittextAddReview);
                        loader.setVisibility(View.VISIBLE);
                        CommonUtility.saveAnalyticsAction("mg_selected_submit_ratings_reviews",
                                "my_daily_help", "mg_dailyHelpsProfilePage");
                        // The flags are passed in the order punctual, regular, service, attitude,
                        // which differs from their field order; keep that order if the call
                        // changes.
                        rateAndReviewViewModel.editRating(reviewText, String.valueOf(rating), helpId, punctualSelected ? 1 : 0, regularSelected ? 1 : 0, serviceSelected ? 1 : 0, attitudeSelected ? 1 : 0);
                        CommonUtility.hideKeyboardForView(edittextAddReview);

                    }  else {
                        // No stars: the error stays visible until updateRatingView sees a rating
                        // above 0.
                        errorMessageRating.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Makes the three reason rows act as a radio group that can also be cleared. Example: with
     * "0", tapping the left-job row ticks it and stores "2". Tapping it again matches
     * selectedOption, so every tick is cleared and the code goes back to "0". Tapping the service
     * row while "2" is set moves the tick and stores "1".
     */
    public void selectReason(String reason) {
            if("1".equalsIgnoreCase(reason)) {
                serviceNotreqdCheck.setImageResource(R.drawable.ic_tick_icon_pass_port_rate_maid);
                leftJobCheck.setImageResource(R.drawable.circular_check_unselect);
                addedNistakeCheck.setImageResource(R.drawable.circular_check_unselect);

            }else if("2".equalsIgnoreCase(reason)) {
                leftJobCheck.setImageResource(R.drawable.ic_tick_icon_pass_port_rate_maid);
                serviceNotreqdCheck.setImageResource(R.drawable.circular_check_unselect);
                addedNistakeCheck.setImageResource(R.drawable.circular_check_unselect);

            }else if("3".equalsIgnoreCase(reason)) {
                addedNistakeCheck.setImageResource(R.drawable.ic_tick_icon_pass_port_rate_maid);
                leftJobCheck.setImageResource(R.drawable.circular_check_unselect);
                serviceNotreqdCheck.setImageResource(R.drawable.circular_check_unselect);
            }
        // The tick is drawn first and then undone here when the same row is tapped twice, so the
        // last tap always decides the state.
        if (selectedOption.equalsIgnoreCase(reason)) {
            leftJobCheck.setImageResource(R.drawable.circular_check_unselect);
            serviceNotreqdCheck.setImageResource(R.drawable.circular_check_unselect);
            addedNistakeCheck.setImageResource(R.drawable.circular_check_unselect);
            selectedOption="0";
        } else
            selectedOption = reason;
        // The button is grey whenever no reason is chosen, matching the toast that post_review
        // shows for "0".
        if ("0".equalsIgnoreCase(selectedOption)) {
            postReview.setBackgroundResource(R.drawable.bottom_corner_rounded_background20_gray);
        } else {
            postReview.setBackgroundResource(R.drawable.bottom_corner_rounded_background20);
        }
    }
    /**
     * Handles the deactivateDailyHelp result. The loader is hidden before anything else, even for
     * a null response. On success the dialog either turns into a rating form or closes; on failure
     * it shows the server message or a generic one and stays open.
     */
    public final Observer<NetworkResponseData> removeSuccessObserver = new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@Nullable final NetworkResponseData networkResponseData) {
            loader.setVisibility(View.GONE);
            if (networkResponseData != null) {
                if (networkResponseData.success) {
                    AppHelpers.showResourceMessage(R.string.dailyhelp_remove_success);
                    // With reasonLayoutEnabled cleared, the next post_review tap takes the rating
                    // branch and calls editRating instead of deactivating again.
                    reasonLayoutEnabled = false;
                    // Not rated yet: show the rating options after the removal.
                    if(0.0f == rating && !"3".equalsIgnoreCase(selectedOption)) {
                        // Marks that a removal happened, so closing or submitting a rating from
                        // now on calls setLoading(true) on the host.
                        reviewSubmitted=true;
                        commonBaseViewModel.setLoading(false);
                        // The bar was hidden by the removal-mode layout and must be shown before
                        // updateRatingView lays out the prompt.
                        ratingBar.setVisibility(View.VISIBLE);
                        // Resets the layout to the unrated prompt, with no comment field or tiles
                        // until the user picks stars.
                        updateRatingView(0.0f);
                        AppHelpers.setTextFromResource(R.string.submit_rating,postReviewTv);
                        postReview.setBackgroundResource(R.drawable.bottom_corner_rounded_background20);
                        textTitle.setText(AppHelpers.newBuilderFromString("Rate ")
                                .append(CommonUtility.toTitleCase(helpName)).toString());
                    }else{
                        commonBaseViewModel.setLoading(true);
                        // Already rated or added by mistake: close the dialog.
                        dismiss();
                    }

                } else {
                    // A null errorMessage falls back to a generic text so the toast is never
                    // empty.
                    String message = networkResponseData.errorMessage;
                    if (message != null) {
                        CommonUtility.showCompleteToast(message);
                    } else {
                        CommonUtility.showCompleteToast("Something went wrong!");
                    }
                }
            }
        }
    };
}
