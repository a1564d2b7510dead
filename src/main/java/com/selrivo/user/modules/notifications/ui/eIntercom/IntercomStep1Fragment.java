/*
 * Drives one screen of the e-intercom setup: it shows whether intercom notifications are on, lets
 * the user flip that with a switch, and holds the views and animators for a test. That test is a
 * chain of donut checks for internet, phone settings, sound, in-app settings and call, each
 * listener re-targeting the next donut. The view model reports through LiveData observers
 * registered in onActivityCreated. A sent test yields a validation key whose child under
 * notification_feedback in Firebase is watched for a status string, with a 60-second timeout.
 * statusCode, set by whichever check or timeout failed, decides what a tap on the status line
 * does, and a ringtone row plays and edits the approval channel's sound.
 */
package com.selrivo.user.modules.notifications.ui.eIntercom;

import android.animation.AnimatorSet;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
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
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.platform.NotificationHelper;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.modules.dashboard.ui.viewmodels.DashboardViewModelFactory;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.notifications.entity.NotificationSettings;
import com.selrivo.user.modules.notifications.ui.viewmodel.IntercomStep1ViewModel;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.MediaPlayerHelper;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;
import app.notifications.response.listeners.intercom.TestNotificationClickListener;
import app.notifications.response.listeners.intercom.RefreshStatusClickListener;
import app.core.ui.notifications.response.listeners.intercom.RingtoneClickListener;
import app.notifications.response.listeners.intercom.RingtonePickedCallback;
import app.notifications.response.listeners.intercom.PlaybackCompletionListener;

public class IntercomStep1Fragment extends CommonBaseFragment {

    public static final String TAG = "IntercomStep1Fragment";

    @BindView(R.id.progress_bar)
    public ProgressBar progressbar;

    @BindView(R.id.progressBarRL)
    public RelativeLayout progressBarRL;
    @BindView(R.id.messageLLayout)
    public LinearLayout errorMessageLayout;
    @BindView(R.id.errorMessageView)
    public AppCompatTextView errorMessageView;
    @BindView(R.id.retryButton)
    public Button retryButton;
    @BindView(R.id.view9)
    public View view9;

    @BindView(R.id.switchCompat)
    public SwitchCompat notifyIntercomeSwitch;
    @BindView(R.id.textView35)
    public TextView textView35;

    @BindView(R.id.main_content)
    public CoordinatorLayout parent;

    @BindView(R.id.eIntercomOffCL)
    public ConstraintLayout eIntercomOffCL;
    @BindView(R.id.testNotifCL)
    public ConstraintLayout testNotifCL;
    @BindView(R.id.testNotifClick)
    public ConstraintLayout testNotifClick;

    @BindView(R.id.eText)
    public ConstraintLayout eText;
    @BindView(R.id.statusText)
    public TextView statusText;
    /**
     * Each check has a donut and an icon; the animator listeners paint the donut pale teal with a
     * green icon on a pass, or coral with a white icon on a failure.
     */
    @BindView(R.id.prog_call)
    public DonutProgress prog_call;
    @BindView(R.id.img_call)
    public ImageView img_call;
    @BindView(R.id.prog_internet)
    public DonutProgress prog_internet;
    @BindView(R.id.img_internet)
    public ImageView img_internet;
    @BindView(R.id.prog_sound)
    public DonutProgress prog_sound;
    @BindView(R.id.img_sound)
    public ImageView img_sound;
    @BindView(R.id.prog_notif)
    public DonutProgress prog_notif;
    @BindView(R.id.img_notif)
    public ImageView img_notif;
    @BindView(R.id.prog_settings)
    public DonutProgress prog_settings;
    @BindView(R.id.img_settings)
    public ImageView img_settings;

    //ringtone row
    @BindView(R.id.playRingtone)
    public ImageView playRingtone;
    @BindView(R.id.ringtoneText)
    public TextView ringtoneText;
    @BindView(R.id.editRingtone)
    public AppCompatTextView editRingtone;
    @BindView(R.id.ringtone_volume_icon)
    public ImageView ringtoneVolumeIcon;
    /**
     * Set as the player's completionListener each time onViewClicked starts a tone.
     */
    public MediaPlayerHelper.MyOnCompletionListener playbackCompletionListener = new PlaybackCompletionListener(this);
    /**
     * registerForActivityResult runs in a field initializer so the launcher exists before the
     * fragment is created, as the activity result API requires; RingtonePickedCallback receives
     * the picker's result.
     */
    public ActivityResultLauncher<Intent> ringtonePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new RingtonePickedCallback(this));
    /**
     * Comes from saved state or the "eintercomFlat" argument and must be non-null by onCreateView,
     * which reads its notify flag; the settings observer writes notify back into it so it is saved
     * with the right value.
     */
    public Flat flat;
    /**
     * Last settings delivered by the view model; it stays null until the first load or update
     * succeeds. The notif and sound checks read it, and the failure observer uses it to restore
     * the switch.
     */
    public NotificationSettings notificationSettings;
    /**
     * feedbackRef is the notification_feedback node; validationRef is its child for the current
     * validation key and is replaced, with its listener moved over, on each new key.
     */
    public DatabaseReference rootRef;
    public DatabaseReference feedbackRef;

    public DatabaseReference validationRef;

    /**
     * Created in onCreateView on the main thread's looper and used only to post and cancel
     * timeoutRunnable.
     */
    public Handler handler;
    public MediaPlayerHelper ringtonePlayer;
    /**
     * Holds the play/stop toggle for the ringtone row; each tap on the row flips it, unless no
     * tone could be played, and it goes off when the tone ends.
     */
    public volatile boolean ringtonePlaying = false;

    /**
     * 0 means no failure has been recorded; a tap on statusText acts only on 2, which opens the
     * notification settings, and on 4, which reports an issue.
     */
    public int statusCode = 0;
    // 1 for internet
    // 2 for notification settings
    // 3 for phone sound
    // 4 for test notification not confirmed

    public String validationKey;

    /**
     * The check listeners set a new target on these animators and restart them to move from one
     * donut to the next; onDestroyView strips the listeners from any still running.
     */
    public AnimatorSet internetAnimator;
    public AnimatorSet settingsAnimator;
    public AnimatorSet soundAnimator;
    public AnimatorSet notifAnimator;
    public AnimatorSet callAnimator;
    /**
     * Read from saved state or arguments under "start_notification" and saved again under that
     * key; it stays "0" when neither holds the key.
     */
    public String startNotification = "0";
    /**
     * Set in onActivityCreated, scoped to this fragment; observers and click handlers must not run
     * before then.
     */
    public IntercomStep1ViewModel viewModel;

    /**
     * Answers the issue report sent from a statusText tap in state 4: on success it thanks the
     * user and closes the activity, and on failure it shows the server's message and keeps the
     * screen open.
     */
    public final Observer<NetworkResponseData> notificationIssueObserver = new Observer<NetworkResponseData>() {

        @Override
        public void onChanged(@Nullable final NetworkResponseData data) {
            Log.INSTANCE.d(TAG, "onChanged: notificationIssueObserver");
            if (data != null) {
                showProgress(false, null);
                if (data.success) {
                    CommonUtility.showMessage(AppController.getAppContext().getString(R.string.thank_you_selrivo));
                    if (getActivity() != null) getActivity().finish();
                } else {
                    CommonUtility.showErrorMessage(data.errorMessage);
                }
            }
        }
    };

    /**
     * Registered on both setSettingsSuccess and the initial notificationSettings load. Besides
     * rendering the switch, it writes notify into flat so a saved and restored instance starts in
     * the right state.
     */
    public final Observer<NotificationSettings> notificationSettingsObserver = new Observer<NotificationSettings>() {

        @Override
        public void onChanged(@Nullable final NotificationSettings data) {
            Log.INSTANCE.d(TAG, "onChanged: setNotificationSettingsSuccess");
            if (data != null) {
                notificationSettings = data;
                viewModel.updateCurrentFlatNotiffy(data.getNotify());
                showProgress(false, null);
                flat.setNotify(notificationSettings.getNotify());
                if ("0".equals(notificationSettings.getNotify()))
                    showNotificationOff();
                else
                    showNotificationOn();
            }
        }
    };

    /**
     * A failed update renders the last known settings again so the switch flips back. If nothing
     * has loaded yet, the switch stays where the user left it.
     */
    public final Observer<String> notificationSettingsFailureObserver = new Observer<String>() {

        @Override
        public void onChanged(@Nullable final String error) {
            Log.INSTANCE.d(TAG, "onChanged: setNotificationSettingsFailure");
            if (error != null) {
                showProgress(false, null);
                CommonUtility.showErrorMessage(error);
                if (null != notificationSettings) {
                    if ("0".equals(notificationSettings.getNotify())) {
                        showNotificationOff();
                    } else {
                        showNotificationOn();
                    }
                }

            }
        }
    };
    /**
     * Receives the key for a sent test. It detaches the listener from any earlier key before
     * watching notification_feedback/<key>, so only the latest test reports, then starts the
     * 60-second timeout that the first status cancels.
     */
    public final Observer<String> validationObserver = new Observer<String>() {

        @Override
        public void onChanged(@Nullable final String key) {
            if (key != null) {
                showProgress(false, null);

                validationKey = key;
                testNotifClick.setEnabled(true);
                Log.INSTANCE.d(TAG, "initNotifValidationLiveData");
                if (validationRef != null) {
                    validationRef.removeEventListener(validationListener);
                }
                validationRef = feedbackRef.child(validationKey);
                validationRef.addValueEventListener(validationListener);
                handler.postDelayed(timeoutRunnable, 60000);
            }
        }
    };

    /**
     * Same rendering as notificationSettingsObserver, but it leaves flat untouched.
     */
    public final Observer<NotificationSettings> notificationSettingsSuccessObserver = new Observer<NotificationSettings>() {

        @Override
        public void onChanged(@Nullable final NotificationSettings data) {
            if (data != null) {
                showProgress(false, null);
                notificationSettings = data;
                viewModel.updateCurrentFlatNotiffy(data.getNotify());
                Log.INSTANCE.d(TAG, "INTERCOM -> notificationSettingsSuccess " + notificationSettings.getNotify());

                if ("0".equals(notificationSettings.getNotify()))
                    showNotificationOff();
                else
                    showNotificationOn();
            }
        }
    };
    /**
     * A non-null message is shown in the overlay's error panel in place of the spinner.
     */
    public final Observer<String> progressMessageObserver = new Observer<String>() {

        @Override
        public void onChanged(@Nullable final String msg) {
            if (msg != null) {
                showProgress(true, msg);
            }
        }
    };
    /**
     * A failed send is treated as an unconfirmed test: statusCode becomes 4 so tapping the prompt
     * reports the issue, and the call donut turns coral. A null msg makes the overlay show the
     * spinner instead of the error panel.
     */
    public final Observer<String> testFailureObserver = new Observer<String>() {

        @Override
        public void onChanged(@Nullable final String msg) {
            showProgress(true, msg);
            testNotifClick.setEnabled(true);
            CommonUtility.showErrorMessage(msg);
            statusCode = 4;
            statusText.setText(buildFeedbackPrompt(), TextView.BufferType.SPANNABLE);
            AppHelpers.setDonutFinishedColor(R.color.coral_two, prog_call);
            AppHelpers.setDonutInnerColor(R.color.coral_two, prog_call);
            img_call.setImageResource(R.drawable.ic_notification_bell_white);
        }
    };
    /**
     * Any non-null string at the key is shown in teal as the final status and cancels the timeout;
     * a null value, as before the node exists, changes nothing.
     */
    public ValueEventListener validationListener = new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            // This method is called once with the initial value and again
            // whenever data at this location is updated.
            String status = dataSnapshot.getValue(String.class);
            if (status != null && statusText != null) {
                statusText.setText(status);
                AppHelpers.setTextColorFromResource(R.color.pale_teal, statusText);
                handler.removeCallbacks(timeoutRunnable);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
        }
    };


    /**
     * Remove-then-observe keeps a LiveData from holding the same observer under an older view
     * lifecycle owner, which LiveData rejects with an exception. Once the observers are wired, it
     * shows the spinner and loads the current settings, whose answer arrives on
     * notificationSettingsObserver.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CommonBaseViewModel commonBaseViewModel = new ViewModelProvider(getActivity(), UserProfileViewModelFactory.INSTANCE).get(CommonBaseViewModel.class);
        // Added as a lifecycle observer so the view model follows this fragment's lifecycle
        // events.
        viewModel = new ViewModelProvider(this, DashboardViewModelFactory.instance).get(IntercomStep1ViewModel.class);
        getLifecycle().addObserver(viewModel);
        rootRef = FirebaseDatabase.getInstance().getReference();
        feedbackRef = rootRef.child("notification_feedback");
        viewModel.testNotificationValidationId.removeObserver(validationObserver);

        viewModel.testNotificationValidationId.observe(getViewLifecycleOwner(), validationObserver);
        viewModel.setSettingsSuccess.removeObserver(notificationSettingsObserver);

        viewModel.setSettingsSuccess.observe(getViewLifecycleOwner(), notificationSettingsObserver);
        viewModel.setSettingsFailure.removeObserver(notificationSettingsFailureObserver);

        viewModel.setSettingsFailure.observe(getViewLifecycleOwner(), notificationSettingsFailureObserver);

        viewModel.notificationSettings.removeObserver(notificationSettingsSuccessObserver);

        viewModel.notificationSettings.observe(getViewLifecycleOwner(), notificationSettingsObserver);

        viewModel.issueResponse.removeObserver(notificationIssueObserver);

        viewModel.issueResponse.observe(getViewLifecycleOwner(), notificationIssueObserver);
        viewModel.testNotificationFailure.observe(getViewLifecycleOwner(), testFailureObserver);
        viewModel.settingsFailure.observe(getViewLifecycleOwner(), progressMessageObserver);
        showProgress(true, null);
        viewModel.checkNotificationSettings();
        testNotifClick.setEnabled(true);
    }

    /**
     * Saved state takes precedence over arguments, so notify values written into flat during the
     * session survive recreation; with neither source, flat stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.INSTANCE.d(TAG, "onCreate");
        if (savedInstanceState != null) {
            flat = savedInstanceState.getParcelable("eintercomFlat");

            if (savedInstanceState.containsKey("start_notification")) {
                startNotification = savedInstanceState.getString("start_notification");
            }
        } else if (null != getArguments()) {
            flat = getArguments().getParcelable("eintercomFlat");

            if (getArguments().containsKey("start_notification")) {
                startNotification = getArguments().getString("start_notification");
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.INSTANCE.d(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_intercom_step1, container, false);
        ButterKnife.bind(this, view);

        // Any notify value other than "0", null included, shows the on state.
        if ("0".equals(flat.getNotify())) {
            showNotificationOff();
        } else
            showNotificationOn();

        // Handler and player are created after binding and released or cleared in onDestroyView.
        handler = new Handler();
        ringtonePlayer = new MediaPlayerHelper();
        setupRingtoneRow();
        testNotifClick.setOnClickListener(new TestNotificationClickListener(this));
        retryButton.setOnClickListener(new RefreshStatusClickListener(this));
        return view;
    }

    /**
     * Tears down everything that could call back into the views: the pending timeout, the Firebase
     * listener, the ringtone player, and the listeners on any running animator. That way an
     * animation that ends later cannot touch destroyed views or send a test.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacks(timeoutRunnable);
        if (validationRef != null) {
            validationRef.removeEventListener(validationListener);
        }
        if (ringtonePlayer != null) {
            ringtonePlayer.release();
            ringtonePlaying = false;
        }
        if (callAnimator != null && callAnimator.isStarted()) {
            callAnimator.removeAllListeners();
        }
        if (internetAnimator != null && internetAnimator.isStarted()) {
            internetAnimator.removeAllListeners();
        }
        if (settingsAnimator != null && settingsAnimator.isStarted()) {
            settingsAnimator.removeAllListeners();
        }
        if (soundAnimator != null && soundAnimator.isStarted()) {
            soundAnimator.removeAllListeners();
        }
        if (notifAnimator != null && notifAnimator.isStarted()) {
            notifAnimator.removeAllListeners();
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.INSTANCE.d(TAG, "onSaveInstanceState");
        outState.putParcelable("eintercomFlat", flat);

        outState.putString("start_notification", startNotification);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.INSTANCE.d(TAG, "onStop");
    }

    /**
     * Builds "Didn’t receive notification? Please tell us »", all in coral with the second part
     * underlined; it is shown whenever statusCode becomes 4.
     */
    public final SpannableStringBuilder buildFeedbackPrompt() {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        SpannableStringBuilder didntReceive = new SpannableStringBuilder("Didn’t receive notification? ");
        didntReceive.setSpan(new ForegroundColorSpan(AppController.getAppContext().getResources().getColor(R.color.coral_two)), 0, didntReceive.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(didntReceive);
        SpannableStringBuilder tellUs = new SpannableStringBuilder("Please tell us »");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        tellUs.setSpan(underlineSpan, 0, tellUs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(AppController.getAppContext().getResources().getColor(R.color.coral_two));
        tellUs.setSpan(foregroundColorSpan, 0, tellUs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(tellUs);
        return spanBuilder;
    }

//region ringtone row interaction


    public final void setRingtoneVisibility(int visibility) {
        // The row keeps its current visibility when there is no flat, when isEmptyList holds for
        // the occupant list and occupantt is empty, or when isUnlistedRegType accepts occupantt.
        // For example, an empty list with a non-empty occupantt that isUnlistedRegType rejects
        // lets the change through.
        if (flat == null) {
            return;
        }
        if ((CommonUtility.isEmptyList(flat.getOccupants()) && TextUtils.isEmpty(flat.getOccupantt())) || CommonUtility.isUnlistedRegType(flat.getOccupantt())) {
            return;
        }
        playRingtone.setVisibility(visibility);
        ringtoneText.setVisibility(visibility);
        editRingtone.setVisibility(visibility);
    }

    /**
     * Only on API 26 and up, where notification channels exist, does it label the row with the
     * approval channel's sound title, attach the picker click handler and show the row; on older
     * versions the row keeps the layout's visibility.
     */
    public final void setupRingtoneRow() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper notificationHelper = new NotificationHelper(AppController.getAppContext());

            Uri uri = notificationHelper.getApprovalChannelSound();
            String sound = NotificationHelper.getRingtoneTitle(uri);
            editRingtone.setText(sound);
            editRingtone.setOnClickListener(new RingtoneClickListener(this));
            setRingtoneVisibility(View.VISIBLE);
            return;
        }
    }
//endregion

    @OnClick({R.id.playRingtone, R.id.ringtoneText, R.id.statusText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.playRingtone:
            case R.id.ringtoneText:
                try {
                    // Stopping releases the player only while it is actually playing. Starting
                    // plays the approval channel's tone and sets the completion listener and the
                    // flag; with no tone, or one that cannot be loaded, nothing plays.
                    if (ringtonePlaying) {
                        ringtonePlaying = false;
                        if (ringtonePlayer != null && ringtonePlayer.mediaPlayer != null
                                && ringtonePlayer.mediaPlayer.isPlaying()) {
                            ringtonePlayer.release();

                        }
                    } else {
                        if (ringtonePlayer != null) {
                            Uri sound = new NotificationHelper(AppController.getAppContext()).getApprovalChannelSound();
                            // MediaPlayer.create returns null when the URI cannot be prepared,
                            // which leaves the flag off so the next tap tries to start again.
                            ringtonePlayer.mediaPlayer = sound == null ? null : MediaPlayer.create(AppController.getAppContext(), sound);
                            if (ringtonePlayer.mediaPlayer != null) {
                                ringtonePlayer.completionListener = playbackCompletionListener;
                                ringtonePlayer.mediaPlayer.setOnCompletionListener(ringtonePlayer.onCompletionListener);
                                ringtonePlayer.mediaPlayer.start();
                                ringtonePlaying = true;
                            }
                        }
                    }
                } catch (IllegalStateException e) {
                    Log.INSTANCE.e(TAG, AppHelpers.newBuilderFromString("IllegalStateException: ").append(e.getMessage()).toString(), e);
                }
                // The task with these labels is submitted on the business executor on every tap of
                // the row, whether the tone started, stopped or failed to play.
                com.selrivo.user.app.AppController controller = com.selrivo.user.app.AppController.getInstance();
                AppHelpers.submitTask(controller, "eIntercom_detail", "mg_step1Page", "mg_selected_test_call", controller.businessExecutor);
                break;
            case R.id.statusText:
                // Only states 2 and 4 act; a tap in 0, 1, 3 or 5 does nothing.
                switch (statusCode) {
                    case 1:
                        break;
                    case 2:
                        try {
                            Intent intent = new Intent();
                            // API 26 and up take the package through EXTRA_APP_PACKAGE; older
                            // versions get the "app_package" and "app_uid" extras instead.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.selrivo.user.bah");
                            } else {
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra("app_package", "com.selrivo.user.bah");
                                intent.putExtra("app_uid", com.selrivo.user.app.AppController.getAppContext().getApplicationInfo().uid);
                            }
                            startActivity(intent);

                        } catch (ActivityNotFoundException ex) {
                            Log.INSTANCE.e(TAG, ex.getMessage(), ex);
                            // A device with no activity for this action gets a toast instead of a
                            // crash.
                            Toast.makeText(AppController.getAppContext(), "Unable to open notification settings.", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 3:
                        break;
                    case 4:
                        // The spinner stays up until notificationIssueObserver receives the
                        // response.
                        showProgress(true, null);
                        viewModel.notificationIssue();
                        break;
                    case 5:
                        break;
                }
                break;
        }
    }

    /**
     * Shows the off panel, hides the test button and ringtone row, and appends "(Currently OFF)"
     * in coral after the grey lead text.
     */
    public final void showNotificationOff() {
        eIntercomOffCL.setVisibility(View.VISIBLE);
        testNotifClick.setVisibility(View.GONE);
        setRingtoneVisibility(View.GONE);
        SpannableStringBuilder finalText = new SpannableStringBuilder();

        SpannableStringBuilder firstText = new SpannableStringBuilder("First you will get a mobile notification ");
        firstText.setSpan(new ForegroundColorSpan(AppController.getAppContext().getResources().getColor(R.color.charcoal_grey)), 0, firstText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        finalText.append(firstText);
        SpannableStringBuilder secondText = new SpannableStringBuilder("(Currently OFF)");
        secondText.setSpan(new ForegroundColorSpan(AppController.getAppContext().getResources().getColor(R.color.coral_two)), 0, secondText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        finalText.append(secondText);
        textView35.setText(finalText, TextView.BufferType.SPANNABLE);
        notifyIntercomeSwitch.setChecked(false);
        notifyIntercomeSwitch.setOnCheckedChangeListener(notifySwitchListener);

    }

    /**
     * Each flip sends a fresh NotificationSettings carrying only notify, "1" for on and "0" for
     * off. The answer comes back through setSettingsSuccess or setSettingsFailure, which re-render
     * the switch.
     */
    public final CompoundButton.OnCheckedChangeListener notifySwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            showProgress(true, null);
            NotificationSettings notificationSettings = new NotificationSettings();
            notificationSettings.setNotify(b ? "1" : "0");
            viewModel.setNotificationSettings(notificationSettings);

        }
    };


    public final void showNotificationOn() {
        eIntercomOffCL.setVisibility(View.GONE);
        testNotifClick.setVisibility(View.VISIBLE);
        textView35.setText("First you will get a mobile notification");
        AppHelpers.setTextColorFromResource(R.color.charcoal_grey, textView35);
        // The listener is detached while the switch is set, so this programmatic change does not
        // send another settings update.
        notifyIntercomeSwitch.setOnCheckedChangeListener(null);
        notifyIntercomeSwitch.setChecked(true);
        notifyIntercomeSwitch.setOnCheckedChangeListener(notifySwitchListener);
        setRingtoneVisibility(View.VISIBLE);

    }

    /**
     * Posted for 60 seconds after each validation key; if no status arrives first, it marks the
     * test unconfirmed in the same way a send failure does.
     */
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            statusCode = 4;
            statusText.setText(buildFeedbackPrompt(), TextView.BufferType.SPANNABLE);
            AppHelpers.setDonutFinishedColor(R.color.coral_two, prog_call);
            AppHelpers.setDonutInnerColor(R.color.coral_two, prog_call);
            img_call.setImageResource(R.drawable.ic_notification_bell_white);
        }
    };

    /**
     * Drives one overlay with three outcomes. Show with text displays the error panel on white
     * without the spinner, and show with null displays the spinner alone. Hide removes the overlay
     * and makes the spinner visible again, so a later show without text starts from the right
     * state.
     */
    public void showProgress(boolean show, String error) {
        if (show) {
            if (error != null) {
                progressbar.setVisibility(View.GONE);
                errorMessageView.setText(error);
                errorMessageLayout.setBackgroundColor(ContextCompat.getColor(getContext(), com.selrivo.adsdk.R.color.white));
                errorMessageLayout.setVisibility(View.VISIBLE);
            } else {
                errorMessageLayout.setVisibility(View.GONE);
                progressbar.setVisibility(View.VISIBLE);
            }
            progressBarRL.setVisibility(View.VISIBLE);
        } else {
            progressBarRL.setVisibility(View.GONE);
            progressbar.setVisibility(View.VISIBLE);
        }
    }
}
