/*
 * Shows a full-screen dialog in which a resident either sends a free-text message to the gate
 * guard or raises a security alert, with the mode chosen by the screen name passed in ("1189" for
 * a message, "1192" for an alert). In alert mode, taps on the four threat tiles go through
 * toggleThreat, which keeps at most one tile highlighted and stores its label. sendGuardMessage
 * joins that label with any typed comment, fills the shared requestParams map and hands a
 * MessageAttachmentUploadTask to the view model's executor. networkResponseObserver, attached to
 * the view model's sendMessageResponse, hides the progress overlay and reports success or the
 * error, closing the dialog on success. A send is only attempted once the active flat is known,
 * from the arguments or from the shared CommonBaseViewModel.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.ApprovalPendingModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel;
import com.selrivo.user.common.ui.CommonBaseDialogFragment;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModel;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.MessageAttachmentUploadTask;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModelFactory;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.vehicles.ui.DialogCloseListener;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.KotlinUtils;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * popBackStackSafely and postCustomMetricEvent, used below, come from CommonBaseDialogFragment.
 */
public class MessageGuardFragment extends CommonBaseDialogFragment {
    /**
     * Bundle key used both for the incoming argument and for the saved-state entry, so a restored
     * dialog reopens in the same mode.
     */
    private static final String SCREEN_NAME = "screenName";

    /**
     * Matched against "1192" (alert mode) and "1189" (message mode) in onActivityCreated, and also
     * sent as the request's "ntype".
     */
    public String screenName;
    /**
     * One map reused by every send; each call overwrites the same four keys, and the response
     * observer reads "ntype" back from it to pick the analytics label.
     */
    public Map<String, String> requestParams = new HashMap<>();
    public DorriVanViewModel dorriVanViewModel;
    public NavigationCallbackViewModel navigationCallbackViewModel;
    public CommonBaseViewModel commonBaseViewModel;
    public NavigationViewModel navigationViewModel;

    /**
     * True while a threat tile is highlighted; the comment box's text watcher reads it to keep the
     * send button active even when no comment is typed.
     */
    public boolean threatSelected;
    // 1 = fire, 2 = stuck in lift, 3 = animal threat, 4 = visitor threat, -1 = none
    public int selectedThreatType = -1;

    /**
     * Label of the highlighted threat, empty when none; sendGuardMessage puts it in front of the
     * comment.
     */
    public String selectedThreatLabel = "";
    /**
     * Set from screenName in onActivityCreated; decides which input field is read, which keyboard
     * is hidden and which success toast appears.
     */
    public boolean isSecurityAlert = false;
    /**
     * Sends are refused while this is null; it is filled from the arguments in onCreate or by
     * flatObserver.
     */
    public Flat flat;

    @BindView(R.id.messageTypeImage) public ImageView messageType;
    @BindView(R.id.messageToGuard) public EditText messageToGuard;
    @BindView(R.id.sendMessage) public ImageButton sendMessage;
    @BindView(R.id.closeCL) public ImageView closeCL;
    @BindView(R.id.progress_bar) public ProgressBar progressBar;
    @BindView(R.id.progressBarLayout) public RelativeLayout progressBarLayout;

    @BindView(R.id.security_alert_layout) public ConstraintLayout securityAlertLayout;
    @BindView(R.id.constraintLayout6) public ConstraintLayout constraintLayout6;
    @BindView(R.id.security_alert_box) public AppCompatEditText securityAlertBox;
    @BindView(R.id.send_raise_alert_button) public ConstraintLayout sendRaiseAlertButton;
    @BindView(R.id.message_guard_layout) public ConstraintLayout messageGuardLayout;

    @BindView(R.id.fire_layout) public ConstraintLayout fireLayout;
    @BindView(R.id.lift_layout) public ConstraintLayout liftLayout;
    @BindView(R.id.animal_threat_layout) public ConstraintLayout animalThreatLayout;
    @BindView(R.id.visitor_threat_layout) public ConstraintLayout visitorThreatLayout;
    @BindView(R.id.icon_fire_security) public AppCompatImageView iconFireSecurity;
    @BindView(R.id.icon_lift_security) public AppCompatImageView iconLiftSecurity;
    @BindView(R.id.icon_animal_threat_security) public AppCompatImageView iconAnimalThreatSecurity;
    @BindView(R.id.icon_visitor_threat_security) public AppCompatImageView iconVisitorThreatSecurity;
    @BindView(R.id.text_fire_security) public AppCompatTextView textFireSecurity;
    @BindView(R.id.text_lift_security) public AppCompatTextView textLiftSecurity;
    @BindView(R.id.text_animal_threat_security) public AppCompatTextView textAnimalThreatSecurity;
    @BindView(R.id.text_visitor_threat_security) public AppCompatTextView textVisitorThreatSecurity;

    @BindView(R.id.Cons) public ConstraintLayout Cons;
    @BindView(R.id.text_raise) public AppCompatTextView textRaise;
    @BindView(R.id.icon_raise) public AppCompatImageView iconRaise;

    @BindView(R.id.constraint) public CoordinatorLayout parent;

    static {
        // Allow vector drawables to be loaded from resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Highlights the tile for threatType and records its label, then changes the hint and gives
     * the send button its active background. It does not restore a tile that was highlighted
     * before, so callers must clear the old one first, as toggleThreat does.
     */
    public final void selectThreat(int threatType) {
        switch (threatType) {
            case 1:
                iconFireSecurity.setImageResource(2131231964);
                textFireSecurity.setTextColor(AppController.getAppContext().getResources().
                        getColor(R.color.light_red));
                selectedThreatLabel = getString(R.string.security_fire);
                break;
            case 2:
                iconLiftSecurity.setImageResource(R.drawable.ic_security_lift_selected);
                textLiftSecurity.setTextColor(AppController.getAppContext().getResources().
                        getColor(R.color.light_red));
                selectedThreatLabel = getString(R.string.security_stuck_in_lift);
                break;
            case 3:
                iconAnimalThreatSecurity.setImageResource(R.drawable.ic_security_animal_selected);
                textAnimalThreatSecurity.setTextColor(AppController.getAppContext().getResources().
                        getColor(R.color.light_red));
                selectedThreatLabel = getString(R.string.security_animal_threat);
                break;
            case 4:
                iconVisitorThreatSecurity.setImageResource(R.drawable.ic_security_visitor_selected);
                textVisitorThreatSecurity.setTextColor(AppController.getAppContext().getResources().
                        getColor(R.color.light_red));
                selectedThreatLabel = getString(R.string.security_visitor_threat);
                break;
        }

        // The hint reads "Comment..." while a threat is chosen and "Other issue..." when none is,
        // as set in resetThreatSelection.
        securityAlertBox.setHint("Comment...");
        sendRaiseAlertButton.setBackground(AppController.getAppContext().getResources().getDrawable(R.drawable.bottom_corner_rounded_background20));
        threatSelected = true;
    }

    /**
     * Keeps at most one threat selected. Example: with fire (1) selected, tapping lift (2)
     * restores the fire icon and grey text, then selects lift; tapping lift again clears
     * everything through resetThreatSelection; with nothing selected (-1) a tap just selects.
     */
    public final void toggleThreat(int threatType) {
        if (selectedThreatType == -1) {
            selectedThreatType = threatType;
            selectThreat(threatType);
        } else if (selectedThreatType != -1 && selectedThreatType == threatType) {
            resetThreatSelection();
        } else {
            switch (selectedThreatType) {
                case 1:
                    iconFireSecurity.setImageResource(R.drawable.ic_security_fire);
                    AppHelpers.setTextColorCompat(R.color.charcoal_grey_50, textFireSecurity);
                    break;
                case 2:
                    iconLiftSecurity.setImageResource(R.drawable.ic_security_lift);
                    AppHelpers.setTextColorCompat(R.color.charcoal_grey_50, textLiftSecurity);
                    break;
                case 3:
                    iconAnimalThreatSecurity.setImageResource(R.drawable.ic_security_animal);
                    AppHelpers.setTextColorCompat(R.color.charcoal_grey_50, textAnimalThreatSecurity);
                    break;
                case 4:
                    iconVisitorThreatSecurity.setImageResource(R.drawable.ic_security_visitor);
                    AppHelpers.setTextColorCompat(R.color.charcoal_grey_50, textVisitorThreatSecurity);
                    break;
            }
            // The new type is stored before selectThreat so the next tap is compared against this
            // tile, not the previous one.
            selectedThreatType = threatType;
            selectThreat(threatType);
        }
    }

    /**
     * Returns every tile to its unselected look and clears the stored type and label. It also runs
     * when alert mode opens, so the screen starts with nothing selected.
     */
    public final void resetThreatSelection() {
        threatSelected = false;
        selectedThreatType = -1;
        iconFireSecurity.setImageResource(R.drawable.ic_security_fire);
        iconLiftSecurity.setImageResource(R.drawable.ic_security_lift);
        iconAnimalThreatSecurity.setImageResource(R.drawable.ic_security_animal);
        iconVisitorThreatSecurity.setImageResource(R.drawable.ic_security_visitor);

        AppHelpers.setTextColorCompat(R.color.charcoal_grey_50, textFireSecurity);
        AppHelpers.setTextColorCompat(R.color.charcoal_grey_50, textLiftSecurity);
        AppHelpers.setTextColorCompat(R.color.charcoal_grey_50, textAnimalThreatSecurity);
        AppHelpers.setTextColorCompat(R.color.charcoal_grey_50, textVisitorThreatSecurity);
        selectedThreatLabel = "";
        securityAlertBox.setHint("Other issue...");
        // Greys the button only if the comment box is also empty; typed text alone is still enough
        // to send.
        if (CommonUtility.getTrimmedText(securityAlertBox).length() == 0) {
            sendRaiseAlertButton.setBackground(AppController.getAppContext().getResources().getDrawable(R.drawable.bottom_corner_rounded_background20_gray));
        }
    }

    /**
     * Handles the result of the send started by sendGuardMessage. A null value returns early and
     * leaves the progress overlay on screen.
     */
    public final Observer<NetworkResponseData> networkResponseObserver = new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@Nullable NetworkResponseData networkResponseData) {
            if (networkResponseData == null) {
                return;
            }
            progressBarLayout.setVisibility(View.GONE);

            if (networkResponseData.success) {
                // "ntype" here is whatever the latest sendGuardMessage call put into the shared
                // map.
                String notificationType = requestParams.get("ntype");
                if ("1189".equals(notificationType)) {
                    CommonUtility.saveAnalyticsAction("notify_gate", "normal", "dorriVanPage");
                } else if ("1192".equals(notificationType)) {
                    CommonUtility.saveAnalyticsAction("notify_gate", "security", "dorriVanPage");
                }
                if (isSecurityAlert)
                    CommonUtility.showGreenToast(getString(R.string.security_alert_raise_success));//show success toast
                else
                    CommonUtility.showGreenToast(getString(R.string.message_to_guard_success));//show success toast

                // The dialog closes only on success; on failure it stays open with the text still
                // in place so the user can send again.
                popBackStackSafely();
                // After closing, a refresh for "ActivityFeedFragment" is posted through the
                // activity-scoped navigation callback model.
                AppHelpers.postRefreshModel("ActivityFeedFragment", navigationCallbackViewModel);
            } else {
                CommonUtility.showCompleteToast(networkResponseData.errorMessage);
            }
        }
    };
    /**
     * Follows the active flat in the shared view model, ignoring null so that a flat read from the
     * arguments is not wiped.
     */
    public final Observer<Flat> flatObserver = new Observer<Flat>() {
        @Override
        public void onChanged(Flat selectedFlat) {
            if (selectedFlat != null) flat = selectedFlat;
        }
    };

    /**
     * Creates the view models and wires the observers; it runs after onCreateView, so the bound
     * views already exist when the mode's visibility is set here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This view model is scoped to the fragment and follows its lifecycle, while the three
        // below are scoped to the activity and so share state with other screens.
        dorriVanViewModel = new ViewModelProvider(this, DorriVanViewModelFactory.instance).get(DorriVanViewModel.class);
        getLifecycle().addObserver(dorriVanViewModel);
        navigationCallbackViewModel = new ViewModelProvider(requireActivity()).get(NavigationCallbackViewModel.class);
        commonBaseViewModel = new ViewModelProvider(requireActivity()).get(CommonBaseViewModel.class);
        navigationViewModel = new ViewModelProvider(requireActivity()).get(NavigationViewModel.class);

        // LiveData refuses the same observer under a different lifecycle owner, so removing it
        // first lets it be attached again to the current view lifecycle owner.
        dorriVanViewModel.sendMessageResponse.removeObserver(networkResponseObserver);
        dorriVanViewModel.sendMessageResponse.observe(getViewLifecycleOwner(), networkResponseObserver);
        commonBaseViewModel.activeFlat.removeObserver(flatObserver);
        commonBaseViewModel.activeFlat.observe(getViewLifecycleOwner(), flatObserver);
        // Any other screenName leaves both layouts as inflated and isSecurityAlert false.
        if ("1192".equals(screenName)) {
            isSecurityAlert = true;
            messageGuardLayout.setVisibility(View.GONE);
            sendMessage.setVisibility(View.GONE);
            securityAlertLayout.setVisibility(View.VISIBLE);
            sendRaiseAlertButton.setVisibility(View.VISIBLE);
            messageType.setImageResource(R.drawable.ic_security_alert_new);
            resetThreatSelection();
        } else if ("1189".equals(screenName)) {
            isSecurityAlert = false;
            messageGuardLayout.setVisibility(View.VISIBLE);
            sendMessage.setVisibility(View.VISIBLE);
            securityAlertLayout.setVisibility(View.GONE);
            sendRaiseAlertButton.setVisibility(View.GONE);
            messageType.setImageResource(R.drawable.ic_messagetoguard);
        }
    }

    /**
     * Saved state wins over arguments for screenName. The flat is read only from the arguments, so
     * after a restore it comes from flatObserver instead.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.INSTANCE.d("MessageGuardFragment", "onCreate");
        setStyle(STYLE_NORMAL,
                R.style.ThemeSelriVo);
        if (savedInstanceState != null) {
            screenName = savedInstanceState.getString(SCREEN_NAME);
        } else if (getArguments() != null) {
            if(getArguments().containsKey(SCREEN_NAME)) {
                screenName = getArguments().getString(SCREEN_NAME);
            }
            if(getArguments().containsKey("flat")) {
                flat = getArguments().getParcelable("flat");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.INSTANCE.d("MessageGuardFragment", "onCreateView");
        // ADJUST_RESIZE makes the dialog window shrink above the soft keyboard instead of being
        // covered by it.
        if (getDialog() != null) {
            AppHelpers.setWindowBackgroundColor(0, getDialog().getWindow());
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getDialog().getWindow().setStatusBarColor(Color.BLACK);
        }

        View view = inflater.inflate(R.layout.fragment_message_guard, container, false);
        ButterKnife.bind(this, view);
        // Cleared on each view creation, since the tiles in a newly inflated layout all start
        // unselected.
        threatSelected = false;
        securityAlertBox.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int before,
                                          int count) {
            }

            // The button is grey only when the box is empty and no threat is chosen. Example: with
            // no tile selected, typing "a" turns it active and deleting that character turns it
            // grey again; with a tile selected it stays active.
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() == 0 && !threatSelected) {
                    sendRaiseAlertButton.setBackground(AppController.getAppContext().getResources().
                            getDrawable(R.drawable.bottom_corner_rounded_background20_gray));
                } else {
                    sendRaiseAlertButton.setBackground(AppController.getAppContext().getResources().
                            getDrawable(R.drawable.bottom_corner_rounded_background20));
                }
            }
        });
        return view;
    }

    /**
     * Only screenName is saved; threat selection and the flat are rebuilt after a restore.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SCREEN_NAME, screenName);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Tells the host activity the dialog closed if it implements DialogCloseListener, then hides
     * the keyboard; other hosts get neither.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity hostActivity = getActivity();
        if (hostActivity != null && hostActivity instanceof DialogCloseListener) {
            ((DialogCloseListener) hostActivity).onDialogClosed();
            if (getActivity() != null)
                CommonUtility.hideKeyboard(getActivity());
        }
    }


    /**
     * Builds and starts one send; ntype is the screenName. In alert mode the threat label and
     * comment are joined, e.g. label "L" with comment "smoke" becomes "L:  smoke" (two spaces), an
     * empty comment sends just "L", and a comment with no threat is sent unchanged.
     */
    public final void sendGuardMessage(String messageString, String ntype) {
        // These keys are written before the empty check below, so a refused attempt still updates
        // "ntype" in the shared map.
        requestParams.put("userid", AppController.getInstance().userProfile.getUserid());
        requestParams.put("flatid", AppController.getInstance().userProfile.getActiveFlat());
        requestParams.put("ntype", ntype);
        if (isSecurityAlert) {
            if (messageString != null && messageString.length() > 0) {
                if (selectedThreatLabel.length() != 0) {
                    messageString = selectedThreatLabel + ":  " + messageString;
                }
            } else {
                messageString = selectedThreatLabel;
            }
        }
        // For plain messages only the typed text counts; in alert mode this stops the send only
        // when both the comment and the threat label are empty.
        if (messageString == null || messageString.length() == 0) {
            String messageText = getString(R.string.noEmptyMsg);
            Toast.makeText(getActivity(), messageText, Toast.LENGTH_SHORT).show();
            return;
        }
        requestParams.put("nmsg", messageString);
        if (isSecurityAlert) {
            CommonUtility.hideKeyboardForView(securityAlertBox);
        } else {
            CommonUtility.hideKeyboardForView(messageToGuard);
        }
        // The overlay stays visible until networkResponseObserver gets a non-null response.
        progressBarLayout.setVisibility(View.VISIBLE);
        dorriVanViewModel.businessExecutor.execute(new MessageAttachmentUploadTask(dorriVanViewModel, requestParams, null));
    }

    /**
     * One handler for every bound button, dispatched on the view id.
     */
    @OnClick({R.id.closeCL, R.id.sendMessage, R.id.send_raise_alert_button, R.id.fire_layout,
            R.id.lift_layout, R.id.animal_threat_layout, R.id.visitor_threat_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeCL:
                if (isSecurityAlert) {
                    CommonUtility.hideKeyboardForView(securityAlertBox);
                } else {
                    CommonUtility.hideKeyboardForView(messageToGuard);
                }
                // Closing does not clear requestParams or the threat selection; they live only as
                // long as this fragment.
                popBackStackSafely();
                break;
            case R.id.sendMessage:
                // Taps do nothing until a flat is known from the arguments or from activeFlat.
                if (flat == null) return;
                // When the check on the flat id fails, an ApprovalPendingModel is posted to
                // navigation instead of sending.
                if (KotlinUtils.isNotNullOrMinusOne(flat.getFlatId())) {
                    sendGuardMessage(messageToGuard.getText().toString(), screenName);
                    postCustomMetricEvent("allow future entry", CommonUtility.buildCategoryStatusMap("message to guard","done",null,null,null));
                    CommonUtility.saveAnalyticsAction("mg_send_guard_message","message_guard","mg_messageguardpage");
                } else {
                    navigationViewModel.navigationLiveData.postValue(new ApprovalPendingModel("MessageGuardFragment",requireActivity()));
                }
                break;
            case R.id.send_raise_alert_button:
                if (flat == null) return;
                if (KotlinUtils.isNotNullOrMinusOne(flat.getFlatId())) {
                    // The alert comment is trimmed before sending, while the message box text
                    // above is passed as typed.
                    sendGuardMessage(CommonUtility.getTrimmedText(securityAlertBox), screenName);
                    postCustomMetricEvent("allow future entry", CommonUtility.buildCategoryStatusMap("security alert","done",null,null,null));
                    CommonUtility.saveAnalyticsAction("mg_submit_raise_security_alert","security_alert","mg_securityalertpage");
                } else {
                    navigationViewModel.navigationLiveData.postValue(new ApprovalPendingModel("MessageGuardFragment",requireActivity()));
                }
                break;
            case R.id.fire_layout:
                toggleThreat(1);
                break;
            case R.id.lift_layout:
                toggleThreat(2);
                break;
            case R.id.animal_threat_layout:
                toggleThreat(3);
                break;
            case R.id.visitor_threat_layout:
                toggleThreat(4);
        }
    }
}
