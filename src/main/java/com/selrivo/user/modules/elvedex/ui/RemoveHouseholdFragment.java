/*
 * Walks the user through picking why a daily helper is removed from the household, then submits
 * that removal through a view model. The first panel offers four reason buttons. Each click in
 * onViewClicked(View) stores the chosen path in currentStep and switches which step layout is
 * visible. Tapping that path's selected-reason header clears its inputs and calls resetSteps to
 * return to the picker. The remove button reads currentStep to check the inputs, builds a reason
 * text and a fixed reason id, asks for confirmation, then calls submitRemoveRequest. The view
 * model's result reaches responseObserver, which ends the flow.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.common.ui.CommonBaseDialogFragment;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.modules.elvedex.ui.viewmodel.ElveDexViewModelFactory;
import com.selrivo.user.modules.elvedex.ui.viewmodel.RemoveHouseHoldViewModel;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;

import app.text.AppHelpers;

/**
 * Implements OnCheckedChangeListener so one onCheckedChanged method can serve as the listener for
 * all seven checkboxes registered in onActivityCreated, dispatching on the view id.
 */
public class RemoveHouseholdFragment extends CommonBaseDialogFragment implements CompoundButton.OnCheckedChangeListener {

    public View rootView;
    /**
     * Scoped to this fragment and added as a lifecycle observer in onActivityCreated; its
     * deactivateResultData carries the outcome of each submit.
     */
    public RemoveHouseHoldViewModel viewModel;
    /**
     * Obtained with the activity as owner, so setting its refreshing flag reaches other holders of
     * the same activity-scoped instance.
     */
    public CommonBaseViewModel sharedViewModel;
    /**
     * Hidden on the reason picker and shown by every reason path; resetSteps hides it again.
     */
    @BindView(R.id.remove_layout)
    public ConstraintLayout removeLayout;
    /**
     * Work-quality reasons for currentStep 1; checking reason4 additionally requires a comment in
     * commentWorkQuality.
     */
    @BindView(R.id.reason1)
    public CheckBox checkBoxReason1;
    @BindView(R.id.reason2)
    public CheckBox checkBoxReason2;
    @BindView(R.id.reason3)
    public CheckBox checkBoxReason3;
    @BindView(R.id.reason4)
    public CheckBox checkBoxReason4;

    /**
     * Service-not-required reasons for currentStep 3; checking the third one additionally requires
     * a comment in commentService.
     */
    @BindView(R.id.reason_service1)
    public CheckBox checkBoxReasonService1;
    @BindView(R.id.reason_service2)
    public CheckBox checkBoxReasonService2;
    @BindView(R.id.reason_service3)
    public CheckBox checkBoxReasonService3;

    /**
     * layoutStep1 is the reason picker; layoutStep2 to layoutStep5 belong to currentStep 1 to 4 in
     * that order, and at most one of them is shown at a time.
     */
    @BindView(R.id.layout_step_1)
    public ConstraintLayout layoutStep1;
    @BindView(R.id.layout_step_2)
    public ConstraintLayout layoutStep2;
    @BindView(R.id.layout_step_3)
    public ConstraintLayout layoutStep3;
    @BindView(R.id.layout_step_4)
    public ConstraintLayout layoutStep4;
    @BindView(R.id.layout_step_5)
    public ConstraintLayout layoutStep5;

    @BindView(R.id.work_quality_button)
    public AppCompatTextView workQualityButton;

    @BindView(R.id.bad_behaviour_button)
    public AppCompatTextView badBehaviourButton;

    @BindView(R.id.service_not_required_button)
    public AppCompatTextView serviceNotRequiredButton;

    @BindView(R.id.others_button)
    public AppCompatTextView othersButton;

    /**
     * Headers of the chosen path; the text watchers and hide helpers act only while the matching
     * header is visible, and tapping one resets the dialog.
     */
    @BindView(R.id.selected_reason_layout_step2)
    public ConstraintLayout selectedReasonLayoutStep2;

    @BindView(R.id.selected_reason_layout_step3)
    public ConstraintLayout selectedReasonLayoutStep3;

    @BindView(R.id.selected_reason_layout_step5)
    public ConstraintLayout selectedReasonLayoutStep5;

    @BindView(R.id.selected_reason_layout_step4)
    public ConstraintLayout selectedReasonLayoutStep4;

    /**
     * Comment inputs: bad behaviour and others are always shown on their step, while work quality
     * and service appear only when their last checkbox is checked.
     */
    @BindView(R.id.comment_bad_behaviour)
    public AppCompatEditText commentBadBehaviour;
    @BindView(R.id.comment_others)
    public AppCompatEditText commentOthers;
    @BindView(R.id.comment_work_quality)
    public AppCompatEditText commentWorkQuality;

    /**
     * Error labels numbered like the step layouts; errorMessageStep2 belongs to currentStep 1, and
     * so on up to errorMessageStep5 for currentStep 4.
     */
    @BindView(R.id.error_message_step2)
    public AppCompatTextView errorMessageStep2;
    @BindView(R.id.error_message_step3)
    public AppCompatTextView errorMessageStep3;
    @BindView(R.id.error_message_step4)
    public AppCompatTextView errorMessageStep4;
    @BindView(R.id.error_message_step5)
    public AppCompatTextView errorMessageStep5;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(R.id.close)
    public ImageView close;
    /**
     * Bound with an id from another module's resource class; a click on it dismisses the dialog.
     */
    @BindView(com.selrivo.adsdk.R.id.parent)
    public ConstraintLayout parent;
    @BindView(R.id.profile_image)
    public CircularImageView profileImage;

    @BindView(R.id.comment_service)
    public AppCompatEditText commentService;

    /**
     * Set in onActivityCreated to "Remove" or "Remove " followed by the title-cased user name.
     */
    @BindView(R.id.text_title)
    public TextView textRemoveUser;

    // 0: reason picker, 1: work quality, 2: bad behaviour, 3: service not required, 4: others
    public int currentStep = 0;
    /**
     * Sent as helpPermanentId on submit; Bundle.getString returns null for a missing key, so after
     * onCreate this may be null instead of empty.
     */
    public String helpId = "";
    /**
     * Shown by submitRemoveRequest and hidden by responseObserver on every response.
     */
    @BindView(R.id.loader)
    public ConstraintLayout loader;
    /**
     * Null means no name or picture was supplied; onActivityCreated then falls back to plain
     * "Remove" and a fixed drawable.
     */
    public String userName = null;
    public String profilePicUrl = null;


    /**
     * Handles the result of deactivateDailyHelp: success shows a message, flags the shared model
     * for refresh and closes the dialog; failure shows the server message or a generic one.
     */
    public final Observer<NetworkResponseData> responseObserver = new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@Nullable NetworkResponseData responseData) {
            // Hidden before the null check, so even a null response clears the loader.
            loader.setVisibility(View.GONE);
            if (responseData != null) {
                if (responseData.success) {

                    AppHelpers.showResourceMessage(R.string.dailyhelp_remove_success);
                    // Set before dismiss so observers of the shared model reload while this dialog
                    // goes away.
                    sharedViewModel.refreshing.setValue(true);
                    dismiss();
                } else if (responseData.errorMessage != null) {
                    CommonUtility.showMessage(responseData.errorMessage);
                } else {
                    CommonUtility.showMessage("Something went wrong!");
                }
            }
        }
    };

    /**
     * Clears the others-step error as soon as any text is typed; deleting the text again does not
     * bring the error back, only the remove button does.
     */
    public final TextWatcher othersCommentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                if (selectedReasonLayoutStep5.getVisibility() == View.VISIBLE) {
                    if (errorMessageStep5.getVisibility() == View.VISIBLE) {
                        errorMessageStep5.setVisibility(View.GONE);
                    }
                }
            }
        }
    };
    /**
     * Same as othersCommentWatcher, but for the bad-behaviour comment and errorMessageStep3.
     */
    public final TextWatcher badBehaviourCommentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                if (selectedReasonLayoutStep3.getVisibility() == View.VISIBLE) {
                    if (errorMessageStep3.getVisibility() == View.VISIBLE) {
                        errorMessageStep3.setVisibility(View.GONE);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the work-quality comment and errorMessageStep2.
     */
    public final TextWatcher workQualityCommentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                if (selectedReasonLayoutStep2.getVisibility() == View.VISIBLE) {
                    if (errorMessageStep2.getVisibility() == View.VISIBLE) {
                        errorMessageStep2.setVisibility(View.GONE);
                    }
                }
            }

        }
    };
    /**
     * Same pattern for the service comment and errorMessageStep4.
     */
    public final TextWatcher serviceCommentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                if (selectedReasonLayoutStep4.getVisibility() == View.VISIBLE) {
                    if (errorMessageStep4.getVisibility() == View.VISIBLE) {
                        errorMessageStep4.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    /**
     * Builds a rounded, untitled dialog from custom_alert_dialog_layout; a null title or body
     * hides that text view, and each button hands the dialog to the listener, which must dismiss
     * it.
     */
    @Override
    public void showCustomAlertDialog(Context context, String titleText, String bodyText, String positiveText, String negativeText, final AlertDialogButtonClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.alertDialogCustomRound);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_dialog_layout);
        // Non-cancelable, so back press and outside taps do nothing; only the listener's dismiss
        // closes it.
        dialog.setCancelable(false);
        TextView titleTextView = (TextView) dialog.findViewById(R.id.title_text);
        TextView bodyTextView = (TextView) dialog.findViewById(R.id.body_text);
        TextView positiveButtonText = (TextView) dialog.findViewById(R.id.positive_text);
        TextView negativeButtonText = (TextView) dialog.findViewById(R.id.negative_text);
        ConstraintLayout positiveButtonLayout = dialog.findViewById(R.id.layout_positive_button);
        ConstraintLayout negativeButtonLayout = dialog.findViewById(R.id.layout_negative_button);

        if (titleText != null) {
            titleTextView.setText(titleText);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        if (bodyText != null) {
            bodyTextView.setText(bodyText);
        } else {
            bodyTextView.setVisibility(View.GONE);
        }
        positiveButtonText.setText(positiveText);
        negativeButtonText.setText(negativeText);
        positiveButtonLayout.setOnClickListener(view -> listener.onPositiveClick(dialog));

        negativeButtonLayout.setOnClickListener(view -> listener.onNegativeClick(dialog));

        dialog.show();
    }

    /**
     * Returns to the reason picker by hiding every path layout, error and optional comment field;
     * it does not uncheck boxes or clear text, so callers do that first.
     */
    public final void resetSteps() {
        currentStep = 0;
        layoutStep1.setVisibility(View.VISIBLE);
        layoutStep2.setVisibility(View.GONE);
        removeLayout.setVisibility(View.GONE);
        layoutStep3.setVisibility(View.GONE);
        layoutStep4.setVisibility(View.GONE);
        layoutStep5.setVisibility(View.GONE);
        errorMessageStep2.setVisibility(View.GONE);
        errorMessageStep3.setVisibility(View.GONE);
        errorMessageStep4.setVisibility(View.GONE);
        errorMessageStep5.setVisibility(View.GONE);
        commentService.setVisibility(View.GONE);
        commentWorkQuality.setVisibility(View.GONE);
    }

    /**
     * Used when a service checkbox is checked; no effect unless the service path is active and its
     * error is showing.
     */
    public final void hideStep4Error() {
        if (selectedReasonLayoutStep4.getVisibility() == View.VISIBLE) {
            if (errorMessageStep4.getVisibility() == View.VISIBLE) {
                errorMessageStep4.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Work-quality counterpart of hideStep4Error, gated on selectedReasonLayoutStep2.
     */
    public final void hideStep2Error() {
        if (selectedReasonLayoutStep2.getVisibility() == View.VISIBLE) {
            if (errorMessageStep2.getVisibility() == View.VISIBLE) {
                errorMessageStep2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the loader and starts the request; the outcome arrives asynchronously through
     * deactivateResultData and responseObserver.
     */
    public final void submitRemoveRequest(String removeFromHouseHold, String adminRemoveReason, String adminRemoveReasonId, String helpPermanentId) {
        loader.setVisibility(View.VISIBLE);
        viewModel.deactivateDailyHelp(removeFromHouseHold, adminRemoveReason, adminRemoveReasonId, helpPermanentId);

        // Posted right after the request starts, before any response, so it is logged whether or
        // not removal succeeds.
        postCustomMetricEvent("my daily help",
                CommonUtility.buildCategoryStatusMap("remove from household", null,
                        null, "done", null));
    }

    /**
     * Asks for confirmation; on "Remove" it logs an analytics action and submits with
     * removeFromHouseHold "1" and the current helpId.
     */
    public final void showRemoveConfirmDialog(String reason, String reasonId) {


        showCustomAlertDialog(getActivity(), AppHelpers.getAppString(R.string.dailog_title_remove_dailyhelp), AppHelpers.getAppString(R.string.dailog_desc_remove_dailyhelp), "Remove", "Cancel", new AlertDialogButtonClickListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPositiveClick(Dialog dialog) {
                CommonUtility.saveAnalyticsAction("mg_selected_confirm_remove_daily_help", "my_daily_help", "mg_dailyHelpsProfilePage");
                submitRemoveRequest("1", reason, reasonId, helpId);
                dialog.dismiss();
            }

        });
    }

    /**
     * Views are already bound in onCreateView, which runs before this callback, so widgets can be
     * filled and listeners attached here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this, ElveDexViewModelFactory.instance).get(RemoveHouseHoldViewModel.class);
        getLifecycle().addObserver(viewModel);

        sharedViewModel = new ViewModelProvider(getActivity(), UserProfileViewModelFactory.instance).get(CommonBaseViewModel.class);

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // which also stops it before loader is touched after unbinding.
        viewModel.deactivateResultData.observe(getViewLifecycleOwner(), responseObserver);

        if (userName != null) {
            textRemoveUser.setText(AppHelpers.newBuilderFromString("Remove ").append(CommonUtility.toTitleCase(userName)).toString());
        } else {
            textRemoveUser.setText("Remove");
        }
        // With no URL a fixed drawable is set directly; otherwise GlideApp loads the URL into
        // profileImage.
        if (profilePicUrl == null) {
            profileImage.setImageResource(2131232240);
        } else {
            GlideApp.with(this)
                    .load(profilePicUrl)
                    .v(2131232240)
                    .l(2131232240)
                    .into(profileImage);

        }
        commentOthers.addTextChangedListener(othersCommentWatcher);
        commentBadBehaviour.addTextChangedListener(badBehaviourCommentWatcher);
        commentService.addTextChangedListener(serviceCommentWatcher);
        commentWorkQuality.addTextChangedListener(workQualityCommentWatcher);
        // All seven checkboxes share this fragment as listener; onCheckedChanged tells them apart
        // by id.
        checkBoxReason1.setOnCheckedChangeListener(this);
        checkBoxReason2.setOnCheckedChangeListener(this);
        checkBoxReason3.setOnCheckedChangeListener(this);
        checkBoxReason4.setOnCheckedChangeListener(this);
        checkBoxReasonService1.setOnCheckedChangeListener(this);
        checkBoxReasonService2.setOnCheckedChangeListener(this);
        checkBoxReasonService3.setOnCheckedChangeListener(this);
    }

    /**
     * Checking any box clears its path's error; reason4 and reason_service3 also show and focus,
     * or hide, their comment field. Unchecking either one sets the selection error text but does
     * not change the label's visibility.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (compoundButton.getId()) {
            case R.id.reason1:
                if (checked) {
                    hideStep2Error();
                }
                break;
            case R.id.reason2:
                if (checked) {
                    hideStep2Error();
                }
                break;
            case R.id.reason3:
                if (checked) {
                    hideStep2Error();
                }
                break;
            case R.id.reason4:
                if (checked) {
                    if (selectedReasonLayoutStep2.getVisibility() == View.VISIBLE) {
                        // Shown only if currently gone, so the keyboard and focus are requested
                        // once per check rather than on every event.
                        if (commentWorkQuality.getVisibility() == View.GONE) {
                            commentWorkQuality.setVisibility(View.VISIBLE);
                            CommonUtility.requestFocusAndShowKeyboard(getActivity(), commentWorkQuality);
                        }
                    }
                    hideStep2Error();
                } else {
                    if (selectedReasonLayoutStep2.getVisibility() == View.VISIBLE) {
                        if (commentWorkQuality.getVisibility() == View.VISIBLE) {
                            commentWorkQuality.setVisibility(View.GONE);
                            CommonUtility.hideKeyboardForView(commentWorkQuality);
                        }
                    }

                    AppHelpers.setTextFromResource(R.string.error_reason_selection, errorMessageStep2);
                }
                break;
            case R.id.reason_service1:
                if (checked) {
                    hideStep4Error();
                }
                break;
            case R.id.reason_service2:
                if (checked) {
                    hideStep4Error();
                }
                break;
            case R.id.reason_service3:
                if (checked) {
                    hideStep4Error();
                    // Mirrors reason4: only while the service path header is visible and the field
                    // is still hidden.
                    if (selectedReasonLayoutStep4.getVisibility() == View.VISIBLE) {
                        if (commentService.getVisibility() == View.GONE) {
                            commentService.setVisibility(View.VISIBLE);
                            CommonUtility.requestFocusAndShowKeyboard(getActivity(), commentService);
                        }
                    }
                } else {
                    if (selectedReasonLayoutStep4.getVisibility() == View.VISIBLE) {
                        if (commentService.getVisibility() == View.VISIBLE) {
                            commentService.setVisibility(View.GONE);
                            CommonUtility.hideKeyboardForView(commentService);
                        }
                    }
                    errorMessageStep4.setText(R.string.error_reason_selection);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Saved state takes priority over arguments, so values survive recreation even if arguments
     * were later changed.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than later callbacks.
        setStyle(STYLE_NORMAL, R.style.AppThemeDialog);
        if (savedInstanceState != null) {
            helpId = savedInstanceState.getString("helpid");
            userName = savedInstanceState.getString("name");
            profilePicUrl = savedInstanceState.getString("pic");
        } else if (getArguments() != null) {
            helpId = getArguments().getString("helpid");
            userName = getArguments().getString("name");
            profilePicUrl = getArguments().getString("pic");
        }
    }

    /**
     * A transparent window lets the layout draw its own shape, and ADJUST_RESIZE shrinks the
     * dialog when the keyboard opens so comment fields stay visible.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            AppHelpers.setWindowBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        rootView = inflater.inflate(R.layout.fragment_remove_household, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Uses the same three keys that onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("helpid", helpId);
        outState.putString("name", userName);
        outState.putString("pic", profilePicUrl);
    }

    /**
     * Remove button: validates the inputs of the path in currentStep and opens a confirmation;
     * with currentStep 0 no case matches and nothing happens.
     */
    @OnClick(R.id.remove)
    public void onViewClicked() {
        switch (currentStep) {
            case 1:
                // Checked labels are joined, each followed by a comma; with reason1 "A" and
                // reason3 "C" checked this gives "A,C,", trimmed below to "A,C".
                StringBuilder reason = new StringBuilder("");
                String adminRemoveReasonId = "1183";
                boolean anyReasonSelected = false;
                if (checkBoxReason1.isChecked()) {
                    reason.append(checkBoxReason1.getText() + ",");
                    anyReasonSelected = true;
                }
                if (checkBoxReason2.isChecked()) {
                    reason.append(checkBoxReason2.getText() + ",");
                    anyReasonSelected = true;
                }
                if (checkBoxReason3.isChecked()) {
                    reason.append(checkBoxReason3.getText() + ",");
                    anyReasonSelected = true;
                }
                if (checkBoxReason4.isChecked()) {
                    reason.append(checkBoxReason4.getText() + ",");
                    anyReasonSelected = true;
                    // A comment is required when reason4 is checked; the raw text is tested, so
                    // whitespace counts, and an empty comment shows an error and returns before
                    // any dialog.
                    String txt = commentWorkQuality.getEditableText().toString();
                    if (txt.length() == 0) {
                        errorMessageStep2.setVisibility(View.VISIBLE);
                        errorMessageStep2.setText("Please write a comment!");
                        return;
                    } else {
                        // The comment follows the last label's comma: with reason1 "A", reason4
                        // "D" and comment "late" the result is "A,D,late".
                        reason.append(txt);
                        reason = new StringBuilder(reason.toString().substring(0));
                    }

                } else {
                    // Without reason4 only the final comma is dropped; if nothing is checked the
                    // string stays empty and the error branch below runs.
                    String s1 = reason.toString();
                    if (!s1.equals("")) {
                        if (s1.charAt(s1.length() - 1) == ',') {
                            s1 = s1.substring(0, s1.length() - 1);
                        }
                    }
                    reason = new StringBuilder(s1);
                }
                if (anyReasonSelected)
                    showRemoveConfirmDialog(reason.toString(), adminRemoveReasonId);
                else {

                    errorMessageStep2.setVisibility(View.VISIBLE);

                    AppHelpers.setTextFromResource(R.string.error_reason_selection, errorMessageStep2);
                }
                break;

            // Bad behaviour needs a trimmed, non-empty comment and uses its own "Report"
            // confirmation, submitting the comment with a fixed reason id and no analytics action.
            case 2:

                String txt2 = CommonUtility.getTrimmedText(commentBadBehaviour);

                if (txt2.length() == 0) {
                    errorMessageStep3.setVisibility(View.VISIBLE);
                } else {

                    showCustomAlertDialog(getActivity(), AppHelpers.getAppString(R.string.dialog_title_report_dailyhelp), AppHelpers.getAppString(R.string.dialog_desc_report_dailyhelp), "Report", "Cancel", new AlertDialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            String removeFromHouseHold = "1";
                            String adminRemoveReason = txt2;
                            String adminRemoveReasonId = "1185";
                            String helpPermanentId = helpId;
                            submitRemoveRequest(removeFromHouseHold, adminRemoveReason, adminRemoveReasonId, helpPermanentId);
                            dialog.dismiss();
                        }
                    });


                }
                break;
            // Same logic as case 1 with three boxes, the third needing a comment, and its own
            // fixed reason id.
            case 3:
                StringBuilder reasonService = new StringBuilder("");
                String adminRemoveReasonIdService = "1199";
                boolean anyReasonSelectedService = false;
                if (checkBoxReasonService1.isChecked()) {
                    reasonService.append(checkBoxReasonService1.getText() + ",");
                    anyReasonSelectedService = true;
                }
                if (checkBoxReasonService2.isChecked()) {
                    reasonService.append(checkBoxReasonService2.getText() + ",");
                    anyReasonSelectedService = true;
                }
                if (checkBoxReasonService3.isChecked()) {
                    reasonService.append(checkBoxReasonService3.getText() + ",");
                    anyReasonSelectedService = true;
                    String serviceText = commentService.getEditableText().toString();
                    if (serviceText.length() == 0) {
                        errorMessageStep4.setVisibility(View.VISIBLE);
                        errorMessageStep4.setText("Please write a comment!");
                        return;
                    } else {
                        reasonService.append(serviceText);
                        reasonService = new StringBuilder(reasonService.toString().substring(0));
                    }
                } else {
                    String s1 = reasonService.toString();
                    if (!s1.equals("")) {
                        if (s1.charAt(s1.length() - 1) == ',') {
                            s1 = s1.substring(0, s1.length() - 1);
                        }
                    }
                    reasonService = new StringBuilder(s1);
                }
                if (anyReasonSelectedService)
                    showRemoveConfirmDialog(reasonService.toString(), adminRemoveReasonIdService);
                else {

                    errorMessageStep4.setVisibility(View.VISIBLE);

                    AppHelpers.setTextFromResource(R.string.error_reason_selection, errorMessageStep4);
                }

                break;
            // Others needs a trimmed, non-empty comment, which is sent as the reason text with a
            // fixed reason id.
            case 4:
                String txt4 = CommonUtility.getTrimmedText(commentOthers);
                if (txt4.length() == 0) {
                    errorMessageStep5.setVisibility(View.VISIBLE);

                } else {
                    showRemoveConfirmDialog(txt4, "1398");
                }
                break;
        }

    }

    /**
     * Handles the reason buttons, the views that close the dialog, and the selected-reason headers
     * that go back to the picker.
     */
    @OnClick({2131364142, 2131362425, 2131365601, 2131362113, 2131364665, 2131364112, 2131362563, 2131364622,
            2131364623, 2131364624, 2131364625, 2131363730, 2131362564})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Each reason button sets currentStep, shows only its step layout plus removeLayout,
            // and clears that step's error and optional comment field.
            case R.id.work_quality_button:
                currentStep = 1;
                layoutStep1.setVisibility(View.GONE);
                layoutStep2.setVisibility(View.VISIBLE);
                removeLayout.setVisibility(View.VISIBLE);
                layoutStep3.setVisibility(View.GONE);
                layoutStep4.setVisibility(View.GONE);
                layoutStep5.setVisibility(View.GONE);
                commentWorkQuality.setVisibility(View.GONE);
                errorMessageStep2.setVisibility(View.GONE);
                break;
            case R.id.bad_behaviour_button:
                currentStep = 2;
                layoutStep1.setVisibility(View.GONE);
                layoutStep2.setVisibility(View.GONE);
                removeLayout.setVisibility(View.VISIBLE);
                layoutStep3.setVisibility(View.VISIBLE);
                layoutStep4.setVisibility(View.GONE);
                layoutStep5.setVisibility(View.GONE);
                errorMessageStep3.setVisibility(View.GONE);
                // The comment is the only input on this step, so focus and keyboard go to it at
                // once.
                CommonUtility.requestFocusAndShowKeyboard(getActivity(), commentBadBehaviour);
                break;
            case R.id.service_not_required_button:
                currentStep = 3;
                layoutStep1.setVisibility(View.GONE);
                layoutStep2.setVisibility(View.GONE);
                removeLayout.setVisibility(View.VISIBLE);
                layoutStep3.setVisibility(View.GONE);
                layoutStep4.setVisibility(View.VISIBLE);
                layoutStep5.setVisibility(View.GONE);
                commentService.setVisibility(View.GONE);
                errorMessageStep4.setVisibility(View.GONE);
                break;
            case R.id.others_button:
                currentStep = 4;
                layoutStep1.setVisibility(View.GONE);
                layoutStep2.setVisibility(View.GONE);
                removeLayout.setVisibility(View.VISIBLE);
                layoutStep3.setVisibility(View.GONE);
                layoutStep4.setVisibility(View.GONE);
                layoutStep5.setVisibility(View.VISIBLE);
                errorMessageStep5.setVisibility(View.GONE);
                CommonUtility.requestFocusAndShowKeyboard(getActivity(), commentOthers);
                break;
            // Three different views all simply close the dialog.
            case R.id.content_dailog_scrollbar:
            case R.id.close:
            case com.selrivo.adsdk.R.id.parent:
                dismiss();
                break;
            // Unchecking happens before resetSteps, so onCheckedChanged still sees the header
            // visible and hides the comment field and keyboard; resetSteps then hides the whole
            // step.
            case R.id.selected_reason_layout_step2:
                checkBoxReason1.setChecked(false);
                checkBoxReason2.setChecked(false);
                checkBoxReason3.setChecked(false);
                checkBoxReason4.setChecked(false);
                commentWorkQuality.setText("");
                CommonUtility.hideKeyboardForView(commentWorkQuality);
                resetSteps();
                break;
            case R.id.selected_reason_layout_step3:
                commentBadBehaviour.setText("");
                CommonUtility.hideKeyboardForView(commentBadBehaviour);

                resetSteps();
                break;
            case R.id.selected_reason_layout_step4:
                checkBoxReasonService1.setChecked(false);
                checkBoxReasonService2.setChecked(false);
                checkBoxReasonService3.setChecked(false);
                commentService.setText("");
                CommonUtility.hideKeyboardForView(commentService);

                resetSteps();
                break;
            case R.id.selected_reason_layout_step5:
                commentOthers.setText("");
                CommonUtility.hideKeyboardForView(commentOthers);
                resetSteps();
                break;

        }
    }
}
