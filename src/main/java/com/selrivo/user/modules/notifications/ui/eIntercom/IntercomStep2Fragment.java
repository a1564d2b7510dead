/*
 * Shows a flat's primary and secondary intercom contact numbers, lets the user edit, delete and
 * swap them, and runs a test call. Every change goes through validateAndSaveNumbers, which hands
 * an IntercomStep2SetIntercomRunnable to the view model's executor; setIntercomObserver then
 * writes the returned numbers into the flat and sets each field's edit state. Edit, delete and
 * swap requests arrive as strings from the activity-scoped CommonBaseViewModel and are held in
 * pendingAction and pendingSource until the save answers. A test call plays three chained progress
 * animations and then asks the view model to place the call. The returned call id starts a
 * one-minute timeout and a Firebase listener under call_feedback; a value arriving there cancels
 * the timeout, and otherwise the timeout shows a retry prompt. The flat and the notification flag
 * survive recreation through the saved-state bundle.
 */
package com.selrivo.user.modules.notifications.ui.eIntercom;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.modules.apartment.ui.viewmodel.ApartmentViewModelFactory;
import com.selrivo.user.modules.apartment.ui.viewmodel.ResDirCatalogViewModel;
import com.selrivo.user.modules.dashboard.ui.viewmodels.DashboardViewModelFactory;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.notifications.entity.IntercomEditPojo;
import com.selrivo.user.modules.notifications.entity.SetIntercomPojo;
import com.selrivo.user.modules.notifications.ui.viewmodel.IntercomStep2ViewModel;
import com.selrivo.user.modules.notifications.ui.viewmodel.IntercomStep2SetIntercomRunnable;
import com.selrivo.user.modules.notifications.ui.viewmodel.IntercomStep2ContactNumbersSaveRunnable;
import com.selrivo.user.modules.notifications.ui.viewmodel.IntercomStep2TestCallRunnable;
import com.selrivo.user.modules.notifications.ui.viewmodel.IntercomStep2DeviceInfoUpdateRunnable;
import com.selrivo.user.modules.notifications.ui.viewmodel.IntercomStep2NotificationIssueRunnable;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.ConnectivityUtil;
import com.selrivo.user.utilities.logging.Log;

import app.notifications.response.listeners.intercom.PrimaryTextTouchListener;
import app.notifications.response.listeners.intercom.SecondaryTextTouchListener;
import app.text.AppHelpers;

/**
 * postCustomMetricEvent and saveActionForAnalytics are not declared here, so they come from
 * CommonBaseFragment.
 */
public class IntercomStep2Fragment extends CommonBaseFragment {
    @BindView(R.id.editPrim)
    public ImageView editPrim;
    @BindView(R.id.editSec)
    public ImageView editSec;
    @BindView(R.id.donePrimNum)
    public TextView donePrimNum;
    @BindView(R.id.doneSecNum)
    public TextView doneSecNum;
    @BindView(R.id.removePrim)
    public ImageView removePrim;
    @BindView(R.id.removeSec)
    public ImageView removeSec;
    @BindView(R.id.primaryText)
    public EditText primaryText;
    @BindView(R.id.secondaryText)
    public EditText secondaryText;
    @BindView(R.id.prog_internet)
    public DonutProgress prog_internet;
    @BindView(R.id.prog_calling)
    public DonutProgress prog_calling;
    @BindView(R.id.prog_call)
    public DonutProgress prog_call;
    @BindView(R.id.img_internet)
    public ImageView img_internet;
    @BindView(R.id.img_calling)
    public ImageView img_calling;
    @BindView(R.id.img_call)
    public ImageView img_call;
    @BindView(R.id.primContIcon)
    public TextView primContIcon;
    @BindView(R.id.secContIcon)
    public TextView secContIcon;
    @BindView(R.id.statusText)
    public TextView statusText;
    @BindView(R.id.progressBarRL)
    public RelativeLayout progressBarRL;
    @BindView(R.id.view1)
    public View view1;
    @BindView(R.id.view2)
    public View view2;
    @BindView(R.id.testCallCL)
    public ConstraintLayout testCallCL;
    @BindView(R.id.primTextError)
    public TextView primTextError;
    @BindView(R.id.secTextError)
    public TextView secTextError;
    /**
     * testCallClick is disabled while the test-call animation runs. It is enabled again when the
     * offline check fails, when the call id arrives, or when the call request reports an error, so
     * a second run cannot overlap the first.
     */
    @BindView(R.id.testCallClick)
    public ConstraintLayout testCallClick;
    /**
     * The three animator sets are inflated fresh on each test-call run and chained through end
     * listeners in the order internet, calling, call; onDestroyView strips their listeners so the
     * chain stops with the view.
     */
    public AnimatorSet internetAnimator;
    public AnimatorSet callingAnimator;
    public AnimatorSet callAnimator;
    /**
     * Read by the two dialog listener classes IntercomStep2Fragment$16 and $17.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Filled in onCreate from the saved bundle or the arguments under "eintercomFlat".
     * onCreateView and the edit-state methods dereference it without a null check, so the fragment
     * must be created with a flat. The save observers keep its contact numbers in step with what
     * the server returns.
     */
    public Flat flat;
    /**
     * Stays "0" unless the bundle or arguments carry "start_notification". When it equals "1",
     * onResume opens the test-call panel and starts the animation; onSaveInstanceState carries it
     * across recreation.
     */
    public String startNotification = "0";
    public boolean primaryWasEmpty = false;
    public boolean secondaryWasEmpty = false;

    /**
     * Obtained with the activity as owner, so its source and intercom-edit LiveData are the same
     * instances other components of that activity see; this is how edit, delete and swap requests
     * reach this fragment.
     */
    public CommonBaseViewModel commonViewModel;
    /**
     * Scoped to this fragment. Its businessExecutor runs every runnable the fragment starts, and
     * its LiveData feed the observers below.
     */
    public IntercomStep2ViewModel intercomViewModel;
    public ResDirCatalogViewModel resDirViewModel;

    /**
     * The root reference and its "call_feedback" child are set in onActivityCreated.
     * callValidationRef points at call_feedback/<callId> for the current test call only and is
     * replaced by initCallValidationLiveData.
     */
    public DatabaseReference databaseRef;
    public DatabaseReference callFeedbackRef;
    public DatabaseReference callValidationRef;

    /**
     * The id of the last test call, taken from testCallValidationLiveData; it names the Firebase
     * child whose value becomes the status text.
     */
    public String callId;
    /**
     * pendingAction and pendingSource remember the last request from commonViewModel's source
     * LiveData until the save answers. setIntercomObserver reads them to decide on the delete
     * message, and both save observers clear them.
     */
    public String pendingAction;
    public String pendingSource;

    // 4 means the test call failed; tapping the status text then reports the issue
    public int testCallState = 0;

    /**
     * Created in onCreateView with the main thread's looper, so callTimeoutRunnable runs on the UI
     * thread; onDestroyView removes it.
     */
    public Handler handler;


    /**
     * Handles the opt-in success message from resDirViewModel. A non-null message hides the
     * overlay, shows a confirmation, posts true to the shared in-progress LiveData and copies the
     * flat's primary number into its r2r number. Every observer here is a raw Observer, which is
     * why each one casts its argument.
     */
    public final Observer<String> updateSuccessObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object o) {
            String updateResponse = (String) o;
            if (updateResponse != null) {
                showProgress(false);
                CommonUtility.showMessage("Updated successfully");
                commonViewModel.getInProgress().postValue(true);
                if(flat != null) flat.setR2rnumber(flat.getPrimaryContactNo());

            }
        }
    };

    /**
     * Failure counterpart of updateSuccessObserver: it shows the message and posts false, leaving
     * the flat unchanged.
     */
    public final Observer<String> updateErrorObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object o) {
            String errorMsg = (String) o;
            if (errorMsg != null) {
                showProgress(false);
                CommonUtility.showErrorMessage(errorMsg);
                commonViewModel.getInProgress().postValue(false);
            }
        }
    };

    /**
     * Dispatches requests posted to commonViewModel's source LiveData. The string picks the
     * action, "edit", "delete" or "swap"; any other value is stored and then ignored. The
     * IntercomEditPojo in getIntercomEdit names which field the request concerns.
     */
    public final Observer<String> editNumberObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object o) {
            String source = (String) o;
            Log.INSTANCE.debug("IntercomStep2Fragment", "onChanged: editEcomNumObserver");
            if (source != null) {
                IntercomEditPojo intercomEditPojo = commonViewModel.getIntercomEdit().getValue();
                // An absent pojo or source becomes "", which falls into the secondary branches
                // below; for example, an "edit" with no pojo opens the secondary field.
                String src = intercomEditPojo != null && intercomEditPojo.getSource() != null ? intercomEditPojo.getSource() : "";
                Log.INSTANCE.debug("IntercomStep2Fragment", AppHelpers.concatFourStringsAlt("editEcomNumObserver: src ", source, " source: ", src));
                // Stored for every action, edit included, so the save observers can tell
                // afterwards what started the save.
                pendingAction = source;
                pendingSource = src;
                switch (source) {
                    case "edit":
                        // Matching is case-insensitive here, so "Primary" and "PRIMARY" also
                        // select the primary field.
                        if ("primary".equalsIgnoreCase(src)) {
                            view1.setVisibility(View.VISIBLE);
                            primaryText.setCursorVisible(true);
                            // Putting one field in edit state and the other in view state reloads
                            // both from the flat, which discards unsaved text in the other field.
                            // It also hides the keyboard before the focus call below shows it
                            // again.
                            setPrimaryEditState(true);
                            setSecondaryEditState(false);
                            removePrim.setVisibility(View.VISIBLE);
                            CommonUtility.requestFocusAndShowKeyboard(getActivity(), primaryText);
                        } else {
                            view2.setVisibility(View.VISIBLE);
                            secondaryText.setCursorVisible(true);
                            setPrimaryEditState(false);
                            setSecondaryEditState(true);
                            removeSec.setVisibility(View.VISIBLE);
                            CommonUtility.requestFocusAndShowKeyboard(getActivity(), secondaryText);
                        }

                        break;
                    case "delete":
                        // Deleting one number is a save of the other. validateAndSaveNumbers turns
                        // the empty string into null and, when primary is empty, moves the
                        // secondary into the primary slot, so ("", "B") is saved as primary B with
                        // no secondary.
                        if ("primary".equalsIgnoreCase(src)) {
                            // only primary is deleted-> secondary becomes primary
                            validateAndSaveNumbers("", CommonUtility.getTrimmedText(secondaryText));
                        } else {
                            // only secondary is deleted
                            validateAndSaveNumbers(CommonUtility.getTrimmedText(primaryText), "");
                        }
                        break;
                    case "swap":

                        String primaryNum = CommonUtility.getTrimmedText(primaryText);
                        String secondaryNum = CommonUtility.getTrimmedText(secondaryText);
                        // The fields' current texts are passed in reverse order: with primary A
                        // and secondary B the save is (B, A). With an empty secondary the call is
                        // ("", A), which the promotion in validateAndSaveNumbers turns back into
                        // primary A, so nothing changes.
                        validateAndSaveNumbers(secondaryNum, primaryNum);


                        break;
                }
            }
        }
    };

    /**
     * Answers the report sent from a status-text tap. Success thanks the user and closes the
     * hosting activity; failure shows the error and keeps the screen open.
     */
    public final Observer<NetworkResponseData> notificationIssueObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object o) {
            NetworkResponseData response = (NetworkResponseData) o;
            Log.INSTANCE.debug("IntercomStep2Fragment", "onChanged: notificationIssueObserver");
            if (response != null) {
                if (response.success) {
                    CommonUtility.showMessage(AppController.getAppContext().getString(R.string.thank_you_selrivo));
                    if (getActivity() != null) getActivity().finish();
                } else {
                    CommonUtility.showErrorMessage(response.errorMessage);
                }
            }
        }
    };

    /**
     * Applies the saved numbers returned for a setIntercom request, field by field. A non-blank
     * number is stored in the flat and its field locked in view state. A blank one is stored as ""
     * without touching the field. A null one is stored as "", and its field is reopened empty in
     * edit state with the caret hidden.
     */
    public final Observer<SetIntercomPojo> setIntercomObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object o) {
            SetIntercomPojo response = (SetIntercomPojo) o;
            // The overlay is hidden before the null check, so even a null value ends the wait
            // started by validateAndSaveNumbers.
            showProgress(false);
            if (response != null) {
                if (getActivity() != null) {
                    CommonUtility.hideKeyboard(getActivity());
                }
                String primaryNo = null;
                String secNo = null;
                if (response.getPrimaryContact() != null) {
                    primaryNo = response.getPrimaryContact();
                    if(primaryNo.trim().length() == 0){
                        primaryNo = "";
                        if(flat != null) flat.setPrimaryContactNo("");
                    }else{
                        if(flat != null) flat.setPrimaryContactNo(primaryNo);
                        setPrimaryEditState(false);
                    }
                }else{
                    if(flat != null) flat.setPrimaryContactNo("");
                    primaryText.setCursorVisible(false);
                    view1.setVisibility(View.GONE);
                    // Called after the flat was cleared, so this reloads an empty field and shows
                    // the plus icon.
                    setPrimaryEditState(true);
                }
                if (response.getSecondaryContact() != null) {
                    secNo = response.getSecondaryContact();
                    if(secNo.trim().length() == 0){
                        secNo = "";
                        if(flat != null) flat.setSecondaryContactNo("");
                    }else {
                        if (flat != null) flat.setSecondaryContactNo(secNo);
                        setSecondaryEditState(false);
                    }
                }else {
                    if (flat != null) flat.setSecondaryContactNo("");
                    secondaryText.setCursorVisible(false);
                    view2.setVisibility(View.GONE);
                    setSecondaryEditState(true);
                }
                // The numbers passed on are null when the reply had none and "" when it had a
                // blank one; the runnable goes to the view model's executor.
                intercomViewModel.businessExecutor.execute(new IntercomStep2ContactNumbersSaveRunnable(intercomViewModel, primaryNo, secNo));
                // The delete message appears only when pendingSource equals "primary" exactly,
                // with case counted, and the reply carries a non-null primary.
                if ("delete".equals(pendingAction)) {
                    if ("primary".equals(pendingSource)){
                        if(response.getPrimaryContact()!=null){
                            CommonUtility.showMessage("Primary number is deleted and Secondary is set as Primary.");
                        }
                    }
                }
                // Cleared so that a later save which did not come from a delete cannot show the
                // delete message.
                pendingAction = null;
                pendingSource = null;
            }
        }
    };

    /**
     * Shows a save failure and drops the pending request; the fields keep whatever state they had.
     */
    public final Observer<String> intercomErrorObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object o) {
            String responseString = (String) o;
            if (responseString != null) {
                showProgress(false);
                CommonUtility.showErrorMessage(responseString);
                pendingAction = null;
                pendingSource = null;
            }
        }
    };

    /**
     * A non-null value is the id of the placed test call. The button is enabled again, a
     * one-minute timeout (60000 ms) is queued, and the Firebase node for that id is watched for
     * feedback.
     */
    public final Observer<String> testCallValidationObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object o) {
            String string = (String) o;
            Log.INSTANCE.debug("IntercomStep2Fragment", AppHelpers.concatTwoStrings("testCallSuccess() string: ", string));
            showProgress(false);
            if (string != null) {
                testCallClick.setEnabled(true);
                callId = string;
                handler.postDelayed(callTimeoutRunnable, 60000);
                initCallValidationLiveData();

            }
        }
    };


    /**
     * A non-null value is an error from the test-call request. Besides showing it, the screen
     * switches to the failed state, testCallState 4, in which tapping the status text reports a
     * notification issue.
     */
    public final Observer<String> testCallStatusObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object o) {
            String string = (String) o;
            Log.INSTANCE.debug("IntercomStep2Fragment", AppHelpers.concatTwoStrings("testCallSuccess() string: ", string));
            showProgress(false);
            if (string != null) {
                testCallClick.setEnabled(true);
                CommonUtility.showErrorMessage(string);
                testCallState = 4;
                // BufferType.SPANNABLE keeps the colour and underline spans built by
                // buildRetryCallText.
                statusText.setText(buildRetryCallText(), TextView.BufferType.SPANNABLE);
                AppHelpers.setDonutFinishedColor(R.color.coral_two, prog_call);
                AppHelpers.setDonutInnerColor(R.color.coral_two, prog_call);
                img_call.setImageResource(R.drawable.ic_call_white);
            }
        }
    };

    /**
     * Fires with the current value of call_feedback/<callId> and again on every change. A null
     * value, as when the node does not exist yet, is ignored. Any string is shown as the status
     * and cancels the timeout, so a late value still replaces a retry prompt the timeout already
     * showed.
     */
    public ValueEventListener callValidationListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            String value = dataSnapshot.getValue(String.class);
            if (value != null) {
                if (statusText != null) {
                    Log.INSTANCE.debug("IntercomStep2Fragment", AppHelpers.concatTwoStrings("Firebase database Text: ", value));
                    statusText.setText(value);
                    handler.removeCallbacks(callTimeoutRunnable);
                }
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {

        }
    };

    /**
     * Runs after every change to the primary field, including setText calls made by
     * setPrimaryEditState; that method sets visibilities after setText, so its choices win. Any
     * text shows the remove and done buttons and hides the edit pencil. Empty text hides remove
     * and done but leaves the pencil as it was.
     */
    public final TextWatcher primaryWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            hideTestCallIfEmpty();
            if (s.length() > 0) {
                editPrim.setVisibility(View.GONE);
                removePrim.setVisibility(View.VISIBLE);
                donePrimNum.setVisibility(View.VISIBLE);
            } else {
                removePrim.setVisibility(View.GONE);
                donePrimNum.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Same rules as primaryWatcher, applied to the secondary field and its buttons.
     */
    public final TextWatcher secondaryWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            hideTestCallIfEmpty();
            if (s.length() > 0) {
                removeSec.setVisibility(View.VISIBLE);
                doneSecNum.setVisibility(View.VISIBLE);
                editSec.setVisibility(View.GONE);
            } else {
                removeSec.setVisibility(View.GONE);
                doneSecNum.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Queued for 60 seconds once a call id arrives, and removed when feedback arrives or the view
     * is destroyed. It moves the screen into the same failed state as testCallStatusObserver, but
     * shows no error message and leaves the button as the validation observer set it.
     */
    public Runnable callTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            testCallState = 4;
            statusText.setText(buildRetryCallText(), TextView.BufferType.SPANNABLE);
            AppHelpers.setDonutFinishedColor(R.color.coral_two, prog_call);
            AppHelpers.setDonutInnerColor(R.color.coral_two, prog_call);
            img_call.setImageResource(R.drawable.ic_call_white);
        }
    };

    /**
     * Runs after onCreateView, so the bound views exist. Every observer is tied to the view's
     * lifecycle owner and detaches when the view is destroyed.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // callFeedbackRef must be set before any call id arrives, because
        // initCallValidationLiveData builds its child from it.
        databaseRef = FirebaseDatabase.getInstance().getReference();
        callFeedbackRef = databaseRef.child("call_feedback");

        commonViewModel = new ViewModelProvider(getActivity(), UserProfileViewModelFactory.INSTANCE).get(CommonBaseViewModel.class);
        intercomViewModel = new ViewModelProvider(this, DashboardViewModelFactory.instance).get(IntercomStep2ViewModel.class);
        // Registering the view models as lifecycle observers lets them react to this fragment's
        // lifecycle events.
        getLifecycle().addObserver(intercomViewModel);
        resDirViewModel = new ViewModelProvider(this, ApartmentViewModelFactory.INSTANCE).get(ResDirCatalogViewModel.class);
        getLifecycle().addObserver(resDirViewModel);

        intercomViewModel.setIntercomLiveData.observe(getViewLifecycleOwner(), setIntercomObserver);
        intercomViewModel.setIntercomErrorLiveData.observe(getViewLifecycleOwner(), intercomErrorObserver);
        // These observers are fields reused across view recreations, and LiveData refuses one
        // observer instance under two different owners. Removing them first avoids that.
        intercomViewModel.testCallValidationLiveData.removeObserver(testCallValidationObserver);
        intercomViewModel.testCallValidationLiveData.observe(getViewLifecycleOwner(), testCallValidationObserver);
        intercomViewModel.testCallErrorLiveData.removeObserver(testCallStatusObserver);
        intercomViewModel.testCallErrorLiveData.observe(getViewLifecycleOwner(), testCallStatusObserver);
        intercomViewModel.notificationIssueLiveData.observe(getViewLifecycleOwner(), notificationIssueObserver);

        // Edit, delete and swap requests come in here from the shared view model.
        commonViewModel.getSource().observe(getViewLifecycleOwner(), editNumberObserver);

        resDirViewModel.optInSuccessMessage.observe(getViewLifecycleOwner(), updateSuccessObserver);
        resDirViewModel.optInFailureMessage.observe(getViewLifecycleOwner(), updateErrorObserver);
        testCallClick.setEnabled(true);
    }

    /**
     * A saved bundle takes precedence over the arguments. In either source, a missing
     * "start_notification" key leaves the default "0".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.INSTANCE.debug("IntercomStep2Fragment", "onCreate");
        if (savedInstanceState != null) {
            flat = savedInstanceState.getParcelable("eintercomFlat");
            if (savedInstanceState.containsKey("start_notification")) {
                startNotification = savedInstanceState.getString("start_notification");
            }
        } else if (getArguments() != null) {
            flat = getArguments().getParcelable("eintercomFlat");
            String flatStr = AppHelpers.newBuilderFromString("activeFlat").append(flat.toString()).toString();
            Log.INSTANCE.debug("IntercomStep2Fragment", flatStr);
            if (getArguments().containsKey("start_notification")) {
                startNotification = getArguments().getString("start_notification");
            }
        }
    }

    /**
     * Inflates and binds the layout, wires the test-call button, and fills both fields from the
     * flat before attaching the text watchers and touch listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.INSTANCE.debug("IntercomStep2Fragment", "onCreateView");
        // ADJUST_PAN is set on the activity's window, so it applies to the whole activity, not
        // only to this view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View rootView = inflater.inflate(R.layout.fragment_intercom_step2, container, false);
        ButterKnife.bind(this, rootView);
        handler = new Handler();

        testCallClick.setOnClickListener(view -> {
            // A test call needs at least one non-blank field, whether saved or just typed; with
            // both blank, the panel is hidden instead.
            if (CommonUtility.getTrimmedText(primaryText).length() == 0 && CommonUtility.getTrimmedText(secondaryText).length() == 0) {
                CommonUtility.showErrorMessage("Please enter Phone Number!");
                testCallCL.setVisibility(View.GONE);
            } else {
                // Reset to 0 so that tapping the status text during the new run does not report an
                // issue. The donuts, icons and text are then returned to their idle look before
                // the animation restarts.
                testCallState = 0;
                statusText.setText("Sending Test Call");
                AppHelpers.setTextColorFromResource(R.color.charcoal_grey_30, statusText);

                AppHelpers.setDonutFinishedColor(R.color.light_red, prog_calling);
                AppHelpers.setDonutFinishedColor(R.color.light_red, prog_call);
                AppHelpers.setDonutFinishedColor(R.color.light_red, prog_internet);

                AppHelpers.setDonutInnerColor(com.selrivo.adsdk.R.color.white, prog_calling);
                AppHelpers.setDonutInnerColor(com.selrivo.adsdk.R.color.white, prog_call);
                AppHelpers.setDonutInnerColor(com.selrivo.adsdk.R.color.white, prog_internet);

                prog_calling.setProgress(0f);
                prog_call.setProgress(0f);
                prog_internet.setProgress(0f);

                img_internet.setImageResource(R.drawable.ic_internet_status);
                img_calling.setImageResource(R.drawable.ic_notification_bell_gray);
                img_call.setImageResource(R.drawable.ic_call_light_grey);

                // Analytics is recorded before the animation starts; the two
                // saveActionForAnalytics calls use different action and page names.
                postCustomMetricEvent("e-intercom", CommonUtility.buildPlaceStatusMap("test call", null, null));
                saveActionForAnalytics("mg_selected_get_test_call", "eintercom", "mg_eintercompage");

                testCallCL.setVisibility(View.VISIBLE);
                startTestCallAnimation();
                saveActionForAnalytics("mg_selected_test_call", "intercom", "mg_eIntercomPage");
            }

        });


        // A field whose stored number is empty starts in edit state with the caret hidden and
        // shows the plus icon.
        if (TextUtils.isEmpty(flat.getPrimaryContactNo())) {
            primaryText.setCursorVisible(false);
            setPrimaryEditState(true);
            primaryWasEmpty = true;
        }
        if (TextUtils.isEmpty(flat.getSecondaryContactNo())) {
            secondaryText.setCursorVisible(false);
            setSecondaryEditState(true);
            secondaryWasEmpty = true;
        }
        // The texts are set before the watchers are attached, so this first fill does not run
        // them; later setText calls do.
        primaryText.setText(flat.getPrimaryContactNo());
        secondaryText.setText(flat.getSecondaryContactNo());
        primaryText.addTextChangedListener(primaryWatcher);
        secondaryText.addTextChangedListener(secondaryWatcher);
        primaryText.setOnTouchListener(new PrimaryTextTouchListener(this));
        secondaryText.setOnTouchListener(new SecondaryTextTouchListener(this));

        return rootView;
    }

    /**
     * Releases what outlives the view: the pending timeout, the Firebase listener, and the
     * listeners of any animator that has started. After that, no chained step or test-call request
     * runs once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(callTimeoutRunnable);
        if (callValidationRef != null) callValidationRef.removeEventListener(callValidationListener);
        if (internetAnimator != null && internetAnimator.isStarted()) {
            internetAnimator.removeAllListeners();
        }
        if (callingAnimator != null && callingAnimator.isStarted()) {
            callingAnimator.removeAllListeners();
        }
        if (callAnimator != null && callAnimator.isStarted()) {
            callAnimator.removeAllListeners();
        }
    }

    /**
     * startNotification is not cleared, so while it is "1" every resume reopens the panel and
     * restarts the animation.
     */
    @Override
    public void onResume() {
        super.onResume();

        // handle notification event
        if (startNotification == null) return;
        if (startNotification.equals("1")) {
            testCallCL.setVisibility(View.VISIBLE);
            startTestCallAnimation();
        }
    }

    /**
     * Stores the flat and the notification flag under the same keys that onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.INSTANCE.debug("IntercomStep2Fragment", "onSaveInstanceState");
        outState.putParcelable("eintercomFlat", flat);
        outState.putString("start_notification", startNotification);
    }

    /**
     * Routes the bound buttons and the status text. Both done buttons save the current texts of
     * both fields. The edit pencils focus their field and post an IntercomEditPojo with the stored
     * numbers and the field's source to the shared view model. The remove icons return their field
     * to view state.
     */
    @OnClick({R.id.donePrimNum, R.id.doneSecNum, R.id.editPrim, R.id.editSec, R.id.removePrim, R.id.removeSec, R.id.statusText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.donePrimNum:
                validateAndSaveNumbers(CommonUtility.getTrimmedText(primaryText), CommonUtility.getTrimmedText(secondaryText));
                break;
            case R.id.doneSecNum:
                validateAndSaveNumbers(CommonUtility.getTrimmedText(primaryText), CommonUtility.getTrimmedText(secondaryText));
                break;
            case R.id.editPrim:
                CommonUtility.requestFocusAndShowKeyboard(getActivity(), primaryText);
                IntercomEditPojo primaryEdit = new IntercomEditPojo();
                primaryEdit.setSecondaryContact(flat.getSecondaryContactNo());
                primaryEdit.setPrimaryContact(flat.getPrimaryContactNo());
                primaryEdit.setSource("primary");
                // postValue delivers on the main thread later, so observers of getIntercomEdit see
                // the value after this click has finished.
                commonViewModel.getIntercomEdit().postValue(primaryEdit);
                break;
            case R.id.editSec:
                CommonUtility.requestFocusAndShowKeyboard(getActivity(), secondaryText);
                IntercomEditPojo secondaryEdit = new IntercomEditPojo();
                secondaryEdit.setSecondaryContact(flat.getSecondaryContactNo());
                secondaryEdit.setPrimaryContact(flat.getPrimaryContactNo());
                secondaryEdit.setSource("secondary");
                commonViewModel.getIntercomEdit().postValue(secondaryEdit);
                break;
            case R.id.removePrim:
                // Returning to view state reloads the stored number, so remove discards typed text
                // rather than deleting the saved number; removing a saved number goes through a
                // "delete" request in editNumberObserver.
                setPrimaryEditState(false);
                break;
            case R.id.removeSec:
                setSecondaryEditState(false);
                break;
            case R.id.statusText:

                // Only the failed state, set by callTimeoutRunnable or testCallStatusObserver,
                // turns the status text into a report button.
                if (testCallState == 4) {
                    Log.INSTANCE.debug("IntercomStep2ViewModel", "notificationIssue");
                    intercomViewModel.businessExecutor.execute(new IntercomStep2NotificationIssueRunnable(intercomViewModel));
                }
                break;
        }
    }

    /**
     * Switches the primary field between two states, and both first reload the text from the flat.
     * Edit state enables the field, puts the caret at the end and shows remove when there is text.
     * View state locks the field with the icon "1" and the edit pencil when a number exists;
     * otherwise it leaves the field enabled with the plus icon and no caret.
     */
    public final void setPrimaryEditState(boolean isEdit) {
        if (isEdit) {
            primaryText.setText(flat.getPrimaryContactNo());
            if (CommonUtility.getTrimmedText(primaryText).length() > 0) {
                // trim() cannot meet null here, because the field's non-empty text was just copied
                // from this number.
                if (CommonUtility.getTrimmedText(primaryText).equalsIgnoreCase(flat.getPrimaryContactNo().trim())) {
                    donePrimNum.setVisibility(View.GONE);
                } else {
                    donePrimNum.setVisibility(View.VISIBLE);
                }
                removePrim.setVisibility(View.VISIBLE);
            } else {
                removePrim.setVisibility(View.GONE);
                primContIcon.setText(getString(R.string.big_plus));
            }
            // Whichever way the check above went, the done button ends up hidden here. The text
            // watcher shows it again on the next edit that leaves text in the field.
            donePrimNum.setVisibility(View.GONE);
            editPrim.setVisibility(View.GONE);
            primaryText.setEnabled(true);
            primaryText.setSelection(primaryText.getText().length());
        } else {
            view1.setVisibility(View.GONE);
            primTextError.setVisibility(View.GONE);
            primaryText.setText(flat.getPrimaryContactNo());
            // An empty field stays enabled so the user can tap into it to add a number.
            if (CommonUtility.getTrimmedText(primaryText).length() == 0) {
                primContIcon.setText(getString(R.string.big_plus));
                primaryText.setEnabled(true);
                primaryText.setCursorVisible(false);
            } else {
                primContIcon.setText("1");
                donePrimNum.setVisibility(View.GONE);
                editPrim.setVisibility(View.VISIBLE);
                primaryText.setEnabled(false);
            }
            removePrim.setVisibility(View.GONE);
            CommonUtility.hideKeyboard(getActivity());
        }
    }

    /**
     * Mirror of setPrimaryEditState for the secondary field, using the icon "2".
     */
    public final void setSecondaryEditState(boolean isEdit) {
        if (isEdit) {
            secondaryText.setText(flat.getSecondaryContactNo());
            if (CommonUtility.getTrimmedText(secondaryText).length() > 0) {
                if (CommonUtility.getTrimmedText(secondaryText).equalsIgnoreCase(flat.getSecondaryContactNo().trim())) {
                    doneSecNum.setVisibility(View.GONE);
                } else {
                    doneSecNum.setVisibility(View.VISIBLE);
                }
                removeSec.setVisibility(View.VISIBLE);
            } else {
                removeSec.setVisibility(View.GONE);
                secContIcon.setText(getString(R.string.big_plus));
            }
            doneSecNum.setVisibility(View.GONE);
            editSec.setVisibility(View.GONE);
            secondaryText.setEnabled(true);
            secondaryText.setSelection(secondaryText.getText().length());
        } else {
            view2.setVisibility(View.GONE);
            secTextError.setVisibility(View.GONE);
            secondaryText.setText(flat.getSecondaryContactNo());
            if (CommonUtility.getTrimmedText(secondaryText).length() == 0) {
                secContIcon.setText(getString(R.string.big_plus));
                secondaryText.setEnabled(true);
                secondaryText.setCursorVisible(false);
            } else {
                secContIcon.setText("2");
                doneSecNum.setVisibility(View.GONE);
                editSec.setVisibility(View.VISIBLE);
                secondaryText.setEnabled(false);
            }
            removeSec.setVisibility(View.GONE);
            CommonUtility.hideKeyboard(getActivity());
        }
    }

    /**
     * Validates, normalises and sends both numbers. Each is trimmed and checked in turn, primary
     * first. Up to 10 characters, a number must be empty or pass both isValidPhoneDigits and
     * isValidMobileNumber (&& binds tighter than ||). Longer, it must start with "0" and pass
     * isValidPhoneDigits. A failure shows the error under that field and returns before any save,
     * so an 11-character number starting with "0" gets the digits-only check while one starting
     * with "9" fails at once.
     */
    public void validateAndSaveNumbers(String primary, String secondary) {
        // A null argument ends the call silently: no error is shown and nothing is saved.
        if (primary == null || secondary == null) return;
        primary = primary.trim();
        if (primary.length() <= 10) {
            if (TextUtils.isEmpty(primary) || CommonUtility.isValidPhoneDigits(primary) && CommonUtility.isValidMobileNumber(primary)) {
                primTextError.setVisibility(View.GONE);
            } else {
                primTextError.setVisibility(View.VISIBLE);
                primTextError.setText(R.string.intercom_error_text);
                return;
            }
        } else {
            if (primary.startsWith("0")) {
                if (TextUtils.isEmpty(primary) || CommonUtility.isValidPhoneDigits(primary)) {
                    primTextError.setVisibility(View.GONE);
                } else {
                    primTextError.setVisibility(View.VISIBLE);
                    primTextError.setText(R.string.intercom_error_text);
                    return;
                }
            } else {
                primTextError.setVisibility(View.VISIBLE);
                primTextError.setText(R.string.intercom_error_text);
                return;
            }
        }
        secondary = secondary.trim();
        if (secondary.length() <= 10) {
            if (TextUtils.isEmpty(secondary) || CommonUtility.isValidPhoneDigits(secondary) && CommonUtility.isValidMobileNumber(secondary)) {
                secTextError.setVisibility(View.GONE);
            } else {
                secTextError.setVisibility(View.VISIBLE);
                secTextError.setText(R.string.intercom_error_text);
                return;
            }
        } else {
            if (secondary.startsWith("0")) {
                if (TextUtils.isEmpty(secondary) || CommonUtility.isValidPhoneDigits(secondary)) {
                    secTextError.setVisibility(View.GONE);
                } else {
                    secTextError.setVisibility(View.VISIBLE);
                    secTextError.setText(R.string.intercom_error_text);
                    return;
                }
            } else {
                secTextError.setVisibility(View.VISIBLE);
                secTextError.setText(R.string.intercom_error_text);
                return;
            }
        }
        // Two identical non-empty numbers are rejected with a toast; one number beside an empty
        // field passes.
        if (secondary.length() != 0 && primary.length() != 0 && TextUtils.equals(primary, secondary)) {
            Toast.makeText(AppController.getAppContext(), "Both numbers cannot be same", Toast.LENGTH_SHORT).show();
            return;
        }
        // Blank numbers become null and a lone secondary is promoted, so ("", "B") is sent as (B,
        // null) and ("A", "") as (A, null).
        if (primary.trim().length() == 0) primary = null;
        if (secondary.trim().length() == 0) secondary = null;
        if (TextUtils.isEmpty(primary) && !TextUtils.isEmpty(secondary)) {
            primary = secondary;
            secondary = null;
        }
        // The overlay stays up until setIntercomObserver or intercomErrorObserver hides it.
        showProgress(true);
        if (flat != null) {
            String flatId = flat.getFlatId();
            Log.INSTANCE.debug("IntercomStep2ViewModel", "setIntercom");
            intercomViewModel.businessExecutor.execute(new IntercomStep2SetIntercomRunnable(intercomViewModel, primary, secondary, flatId));
        }
        // Checked after promotion, so a lone number entered in the secondary field is sent as
        // primary and records no event.
        if (!TextUtils.isEmpty(secondary)) {
            postCustomMetricEvent("e-intercom", CommonUtility.buildPlaceStatusMap("add secondary number", null, "done"));
        }
    }

    public void showProgress(boolean isVisible) {
        if (isVisible) {
            progressBarRL.setVisibility(View.VISIBLE);
        } else {
            progressBarRL.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the two-part retry prompt shown in the failed state. Both parts are coral, and the
     * second is underlined as the tap hint that onViewClicked answers by reporting the issue.
     */
    public final SpannableStringBuilder buildRetryCallText() {
        SpannableStringBuilder newMsg = new SpannableStringBuilder();

        SpannableStringBuilder partOfText1 = new SpannableStringBuilder("Didn\u2019t receive call? ");
        partOfText1.setSpan(new ForegroundColorSpan(AppController.getAppContext().getResources().getColor(R.color.coral_two)), 0, partOfText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        newMsg.append(partOfText1);

        SpannableStringBuilder partOfText2 = new SpannableStringBuilder("Please tell us \u00BB");
        partOfText2.setSpan(new UnderlineSpan(), 0, partOfText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        partOfText2.setSpan(new ForegroundColorSpan(AppController.getAppContext().getResources().getColor(R.color.coral_two)), 0, partOfText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        newMsg.append(partOfText2);

        return newMsg;
    }

    /**
     * Only ever hides the panel, and only once both fields are blank; the text watchers call it.
     */
    public final void hideTestCallIfEmpty() {
        if (CommonUtility.getTrimmedText(primaryText).length() == 0 && CommonUtility.getTrimmedText(secondaryText).length() == 0 && testCallCL.getVisibility() == View.VISIBLE)
            testCallCL.setVisibility(View.GONE);
    }

    /**
     * Runs the three-stage check shown in the panel. The internet donut animates first. When it
     * ends, a live network starts the calling stage; otherwise the screen shows the offline
     * message and enables the button again. The calling stage starts the call stage, and the end
     * of that stage shows the overlay and queues the test-call and device-info runnables. Each
     * finished stage turns its donut and icon green.
     */
    public final void startTestCallAnimation() {
        testCallClick.setEnabled(false);
        internetAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(AppController.getAppContext(), R.animator.progress_anim);
        internetAnimator.setInterpolator(new DecelerateInterpolator());
        internetAnimator.setTarget(prog_internet);
        internetAnimator.start();


        callAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(AppController.getAppContext(), R.animator.progress_anim);
        callingAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(AppController.getAppContext(), R.animator.progress_anim);

        internetAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Connectivity is checked when the internet animation ends, not when the run
                // starts.
                if (ConnectivityUtil.isActiveNetworkConnected()) {
                    if (prog_internet != null) {
                        callingAnimator.setInterpolator(new DecelerateInterpolator());
                        callingAnimator.setTarget(prog_calling);
                        callingAnimator.start();

                        AppHelpers.setDonutFinishedColor(R.color.pale_teal, prog_internet);
                        img_internet.setImageResource(R.drawable.ic_internet_status_green);
                    }
                } else {
                    AppHelpers.setDonutFinishedColor(R.color.coral_two, prog_internet);
                    AppHelpers.setDonutInnerColor(R.color.coral_two, prog_internet);
                    img_internet.setImageResource(R.drawable.ic_internet_status_white);
                    statusText.setText("Internet is OFF or Slow");
                    AppHelpers.setTextColorFromResource(R.color.light_red, statusText);
                    testCallClick.setEnabled(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        callingAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (prog_calling != null) {
                    callAnimator.setInterpolator(new DecelerateInterpolator());
                    callAnimator.setTarget(prog_call);
                    callAnimator.start();

                    AppHelpers.setDonutFinishedColor(R.color.pale_teal, prog_calling);
                    img_calling.setImageResource(R.drawable.ic_notification_bell_green);
                }else{
                    testCallClick.setEnabled(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        callAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (prog_call != null) {
                    AppHelpers.setDonutFinishedColor(R.color.pale_teal, prog_call);
                    img_call.setImageResource(R.drawable.ic_call_green);
                    showProgress(true);
                    Log.INSTANCE.debug("IntercomStep2ViewModel", "startTestCall");
                    intercomViewModel.businessExecutor.execute(new IntercomStep2TestCallRunnable(intercomViewModel));
                    intercomViewModel.businessExecutor.execute(new IntercomStep2DeviceInfoUpdateRunnable(intercomViewModel, "SCREEN_TESTCALL"));
                }else{
                    testCallClick.setEnabled(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Moves the Firebase listener to the current call's node. It removes the listener from the
     * previous node first, so only one call is watched, then attaches it at
     * call_feedback/<callId>. It depends on callFeedbackRef from onActivityCreated and on the
     * callId set just before by testCallValidationObserver.
     */
    private void initCallValidationLiveData() {
        Log.INSTANCE.debug("IntercomStep2Fragment", "initCallValidationLiveData");
        if (callValidationRef != null) callValidationRef.removeEventListener(callValidationListener);
        callValidationRef = callFeedbackRef.child(callId);
        callValidationRef.addValueEventListener(callValidationListener);
    }
}
