/*
 * Shows a full-screen visitor approval prompt, which can appear over the lock screen, built from
 * an ApprovalNotification, and sends the resident's answer. onCreate restores the payload from
 * saved state or from the intent's byte array, and falls back to timeoutTask when the payload is
 * missing. It then wires view-model LiveData to observer classes and calls updateUi(true), which
 * lays out the guest, e-commerce or kid variant and schedules timeoutTask from the keep-alive.
 * Button handlers and the confirm listeners set responseCode and call sendResponse, which runs on
 * the view model's BusinessExecutor. A GuestAllowEvent for the same validation id refreshes the
 * status through updateUi(false), and onDestroy clears the shared handler, timeoutTask and dialog.
 */
package com.selrivo.user.modules.notifications.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.interfaces.platform.GuestAllowEvent;
import com.selrivo.user.common.platform.FirebasePerformanceUtil;
import com.selrivo.user.common.platform.NotificationForegroundService;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.metrics.entity.MetricData;
import com.selrivo.user.modules.metrics.entity.MetricRequest;
import com.selrivo.user.modules.notifications.entity.AdditionalGuest;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.notifications.entity.CampaignItem;
import com.selrivo.user.modules.notifications.entity.EcomData;
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationResponseActivityViewModel;
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationViewModelFactory;
import com.selrivo.user.utilities.BusinessException;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;
import com.selrivo.user.utilities.ParcelableUtil;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;

import app.text.AppHelpers;
import app.notifications.response.listeners.ActivityFinishObserver;
import app.notifications.response.listeners.CallClickListener;
import app.notifications.response.listeners.ResponseExistsChecker;
import app.notifications.response.listeners.AdditionalGuestsClickListener;
import app.notifications.response.listeners.ValidationResponseObserver;
import app.notifications.response.listeners.AllowClickListener;
import app.notifications.response.listeners.ResetPendingObserver;
import app.notifications.response.listeners.AdditionalGuestImageCallback;
import app.notifications.response.listeners.FlatLoadedObserver;
import app.notifications.response.listeners.DismissClickListener;
import app.notifications.response.listeners.RedirectToSplashTask;
import app.notifications.response.listeners.ResponseExistenceChecker;
import app.notifications.response.listeners.CampaignItemObserver;
import app.notifications.runnables.ShowApprovalNotificationRunnable;
import app.notifications.runnables.SubmitMetricRunnable;
import app.notifications.runnables.NotificationActionRunnable;
import app.notifications.runnables.NotificationAcknowledgeRunnable;
import app.notifications.response.listeners.DenyClickListener;
import app.notifications.response.listeners.LeaveAtGateClickListener;
import app.notifications.response.listeners.ImageDetailClickListener;
import app.notifications.response.listeners.NetworkResponseObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields are public because outside classes read and change them directly; DenyConfirmListener and
 * ExitConfirmListener, for example, write dialog and responseCode and use handler and timeoutTask.
 */
public class NotificationResponseActivity extends MgBaseActivity {

    private static final String TAG = "NotificationResponseActivity";

    static {
        // Runs once when the class loads, before any instance inflates its layout, so AppCompat
        // can load vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.partnerImageView)
    public CircularImageView partnerImageView;
    @BindView(R.id.partnerAnimationView)
    public ImageView partnerAnimationView;
    @BindView(R.id.tempCL)
    public ConstraintLayout tempCL;
    @BindView(R.id.temperature)
    public AppCompatTextView temperatureTV;

    @BindView(R.id.maskCL)
    public ConstraintLayout maskCL;
    @BindView(R.id.maskImage)
    public AppCompatImageView maskImage;
    @BindView(R.id.maskTV)
    public AppCompatTextView maskTV;
    @BindView(R.id.type)
    public TextView name;

    @BindView(R.id.executiveNameView)
    public TextView executiveNameView;

    @BindView(R.id.partnerDescView)
    public TextView partnerDescView;
    @BindView(R.id.layout_address)
    public RelativeLayout address;

    @BindView(R.id.new_logo)
    public ImageView newLogoView;

    @BindView(R.id.visitorText)
    public TextView visitorText;

    @BindView(R.id.executiveImageView)
    public CircularImageView executiveImageView;

    @BindView(R.id.executiveCallView)
    public ImageView executiveCallView;

    @BindView(R.id.approvePartner)
    public Button approvePartner;

    @BindView(R.id.declinePartner)
    public ConstraintLayout declinePartner;

    @BindView(R.id.constraint1)
    public ConstraintLayout constraint1;

    @BindView(R.id.response)
    public TextView responseTextView;

    @BindView(R.id.selriVo)
    public ImageView oldLogoView;
    @BindView(R.id.VisitorCL)
    public ConstraintLayout VisitorCL;
    @BindView(R.id.covidCL)
    public LinearLayout covidCl;

    @BindView(R.id.validatedLayout)
    public ConstraintLayout validatedLayout;

    /**
     * Registered only at the end of a successful onCreate, so onGuestAllowEvent never runs while
     * this.notification is null; onDestroy unregisters it.
     */
    public final IEventbus eventBus = EventbusImpl.instance;
    public ScrollView parentScrollView;
    /**
     * Set by openCampaignScreen so that onStop finishes this screen only after the campaign
     * activity has covered it.
     */
    public boolean finishOnStop = false;
    public NotificationManagerCompat notificationManager;
    @BindView(R.id.button_layout)
    public ConstraintLayout button_layout;
    @BindView(R.id.vhelpDescTextView)
    public TextView vhelpDescTextView;
    @BindView(R.id.img)
    public CircularImageView imageView;
    @BindView(R.id.divider)
    public View divider;
    /**
     * Set only for e-commerce guests whose chosen background is an AnimationDrawable;
     * onWindowFocusChanged starts and stops it.
     */
    public AnimationDrawable animation;
    public ArrayList<AdditionalGuest> additionalGuests;
    /**
     * True while the partner feedback fragment is up. updateUi schedules no expiry in that state,
     * and onBackPressed resets the flag when that fragment is popped.
     */
    public boolean feedbackShown;

    @BindView(R.id.typeLayout1)
    public RelativeLayout typeLayout;

    @BindView(R.id.otherVhListView)
    public RecyclerView otherVhListView;

    public AdditionalGuestAdapter guestAdapter;
    public String userId;
    public String guestName;
    public String entryText;
    public String entryIconUrl = null;
    public Integer entryIconDrawable = null;
    /**
     * onBackPressed reads this and posts dismiss metrics only when it is non-null.
     */
    public Flat flat = null;
    public boolean shouldStopForeground;
    public String flatAndSociety;
    public String visitorAddress;
    /**
     * Set to "A" by approve and to "D" by decline or a confirmed deny. openReminderScreen calls
     * equals on it, so it must be set before that screen opens.
     */
    public String responseCode;
    public String clickAction;
    /**
     * The latest confirm dialog, stored by the confirm listeners. onDestroy dismisses it if it is
     * still showing, so it does not outlive the activity window.
     */
    public Dialog dialog;
    public boolean isDeclineRequested;
    /**
     * These defaults feed the approval metric maps until updateUi classifies the visitor. They are
     * overwritten only for payloads with a guest, or with the kid click action.
     */
    public String visitorType = "guest";
    public String ecomStatus = "no";
    public EcomData ecomData;
    public String ecomRequest;
    public boolean isEcom;
    public Intent pendingIntent = null;
    /**
     * Read from the intent or saved state and saved again in onSaveInstanceState. postMetricData
     * reports HEADER once while it is true and then clears it.
     */
    public Boolean viewDetails = false;
    public Boolean notificationClicked = false;
    public CampaignItem campaignItem;

    @BindView(R.id.delegateRL)
    public ConstraintLayout delegate;
    /**
     * Created on the main thread in onCreate before any early return, so onDestroy can always
     * remove timeoutTask from it.
     */
    public Handler handler;

    /**
     * Posted at once when the payload or its validation id is missing and on a confirmed exit, and
     * delayed by the keep-alive from updateUi. onDeclinePartnerClicked and onDestroy remove it.
     */
    public final Runnable timeoutTask = new RedirectToSplashTask(this);
    public static final int ZERO = 0;
    public ApprovalNotification notification;

    /**
     * Fills the two %s slots of the string resource and treats null as empty. For a resource "%s
     * at %s", the arguments (null, "B") give " at B" rather than "null at B".
     */
    public final String formatMessage(int defStringId, String entity1, String entity2) {
        if (entity1 == null) {
            entity1 = "";
        }
        if (entity2 == null) {
            entity2 = "";
        }
        return String.format(getString(defStringId), entity1, entity2);
    }

    /**
     * Passes the notification, validation status and campaignItem to NotificationCampaignActivity.
     * It animates the card, photo and name into that screen as shared elements named by the
     * transition string resources. overridePendingTransition(0, 0) suppresses the default window
     * animation, and this screen finishes later in onStop, not here.
     */
    public void openCampaignScreen(String validationStatus){
        viewModel.campaignShown = true;
        Intent intent = new Intent(this, NotificationCampaignActivity.class);
        intent.putExtra("approvalNotification", notification);
        intent.putExtra("validationStatus", validationStatus);
        intent.putExtra("advertisementImageItem", campaignItem);
        Pair<View, String> p1 = Pair.create((View) VisitorCL, getResources().getString(R.string.card_view_profile_transition));
        Pair<View, String> p2 = Pair.create((View) imageView, getResources().getString(R.string.profile_imgage_transition));
        Pair<View, String> p3 = Pair.create((View) name, getResources().getString(R.string.profile_name_transition));
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(NotificationResponseActivity.this, p1, p2, p3);
        startActivity(intent, options.toBundle());
        overridePendingTransition(0, 0);
        finishOnStop = true;
    }

    @Override
    public boolean shouldShowOnLockScreen() {
        return true;
    }

    /**
     * Hands the reminder screen the header, entry text and icon gathered while the screen was
     * built, colouring the entry red for "D" and green otherwise, then finishes this screen.
     * responseCode must be non-null here, or equals throws.
     */
    public final void openReminderScreen() {
        Intent intent = new Intent(NotificationResponseActivity.this, NotificationReminderActivity.class);
        intent.putExtra("header_text", flatAndSociety);
        intent.putExtra("entry_text_color", (responseCode.equals("D")) ? R.color.red_text_color : R.color.parrot_green);
        intent.putExtra("entry_text", entryText);
        intent.putExtra("entry_icon_url", entryIconUrl);
        intent.putExtra("entry_icon_drawable", entryIconDrawable);
        intent.putExtra("reminder", viewModel.reminder);
        intent.putExtra("reminder_source", "PAC");
        startActivity(intent);
        finish();
    }

    /**
     * The notification id is the hashCode of the validation id, or 0 when that id is null. Nothing
     * is cancelled while notification or notificationManager is unset, as after the userProfile
     * check in onCreate returns early.
     */
    public final void cancelNotification() {
        if (notification == null || notificationManager == null) {
            return;
        }
        int validationIdInt = 0;
        if (notification.getValidationid() != null) {
            validationIdInt = notification.getValidationid().hashCode();
        }
        notificationManager.cancel(validationIdInt);
    }

    // Sends the chosen response; a call ("H") is sent without showing progress.
    public final void sendResponse(String contactOwner) {
        notification.getReplyto();
        if (!"H".equals(contactOwner)) {
           showProgress(true,null);
        }
        // Runs on the view model's executor, so this method returns before the response is
        // delivered. notification must be non-null, because the line above already dereferences
        // it.
        viewModel.businessExecutor.execute(new ShowApprovalNotificationRunnable(contactOwner, notification, "NotificationResponseActivity"));
    }

    @Override
    public void injectDependencies() {
    }


    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * EventBus delivers this on the main thread. It ignores events without a validation id, events
     * for a different validation, and any event that arrives while the activity is finishing or
     * destroyed. A matching event replaces the payload and calls updateUi(false), which shows the
     * new subtitle in place of the buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuestAllowEvent(GuestAllowEvent event) {
        Log.INSTANCE.debug(TAG, "onGuestAllowEvent");
        ApprovalNotification notification = event.getApprovalNotification();
        if (notification != null && notification.getValidationid() != null) {
            if (isFinishing())
                return;
            if (isDestroyed()) {
                return;
            }
            if (notification.getValidationid().equals(this.notification.getValidationid())) {
                this.notification = notification;
                updateUi(false);
            }
        }
    }


    public NotificationResponseActivityViewModel viewModel;

    /**
     * perfTraceOnCreate is stopped on every return path. There are three early exits: no user
     * profile, no payload, and no validation id. Only after all three checks does it bind the view
     * model, build the UI and register for events.
     */
    @AddTrace
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Trace perfTraceOnCreate = FirebasePerformance.startTrace("oncreate_notification_response_activity");


        super.onCreate(savedInstanceState);

        // Throws NullPointerException, aborting onCreate, if the Firebase Performance instance is
        // unavailable.
        Objects.requireNonNull(FirebasePerformanceUtil.INSTANCE.getFirebasePerformance());
        // A static trace shared through FirebasePerformanceUtil. It is stopped and cleared after
        // the UI is built near the end of onCreate.
        FirebasePerformanceUtil.perfTrace5 = Trace.create("notification_full_screen_responsive_time");
        FirebasePerformanceUtil.perfTrace5.start();
        handler = new Handler();
        Log.INSTANCE.debug(TAG, "onCreate");
        // Without a signed-in profile nothing is inflated or bound, so the bound views,
        // notificationManager and viewModel all stay null.
        if (AppController.getInstance().userProfile == null) {
            perfTraceOnCreate.stop();
            return;
        }
        notificationManager = NotificationManagerCompat.from(this);
        userId = AppController.getInstance().userProfile.getUserid();

        setLayout(R.layout.n_response);
        ButterKnife.bind(this);

        BusinessExecutor businessExecutor = BusinessExecutor.instance;
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        // The window flags wake the screen and show this activity over the keyguard. From API 27
        // the setShowWhenLocked and setTurnScreenOn calls do the same through the newer API.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }

        // Saved state wins over the intent, so a recreated activity keeps the payload it was
        // showing. The optional booleans keep their false defaults when their keys are absent.
        if (savedInstanceState != null) {
            notification = savedInstanceState.getParcelable("approvalNotification");
            shouldStopForeground = savedInstanceState.getBoolean("shouldStopForeground", false);
            if(savedInstanceState.containsKey("viewdetailskey")){
            viewDetails = savedInstanceState.getBoolean("viewdetailskey");}
            if(savedInstanceState.containsKey("notification_clicked")){
            notificationClicked=savedInstanceState.getBoolean("notification_clicked");}
        } else {
            // The intent carries the payload as a marshalled byte array rather than a Parcelable
            // extra, so it is rebuilt here with ApprovalNotification.CREATOR.
            notification = ParcelableUtil.unmarshall(getIntent()
                    .getByteArrayExtra("approvalNotification"), ApprovalNotification.CREATOR);
            shouldStopForeground = getIntent().getBooleanExtra("shouldStopForeground", false);
            if(getIntent().getExtras()!=null&&getIntent().getExtras().containsKey("viewdetailskey")){
                viewDetails = getIntent().getBooleanExtra("viewdetailskey",false);
            }
            if(getIntent().getExtras()!=null&&getIntent().getExtras().containsKey("notification_clicked")){
                notificationClicked = getIntent().getBooleanExtra("notification_clicked",false);
            }
        }
        // The health strip is hidden only when temperature and mask are both empty. Otherwise the
        // temperature shows with a degree sign, mask "1" shows the green icon and "0" the red one,
        // and any other value hides the mask part. The divider is hidden whenever either part is
        // missing.
        if (notification != null) {
            String bodyTemp = notification.getBodyTemperature();
            String maskCovered = notification.getIsMaskCovered();
            if (TextUtils.isEmpty(bodyTemp) && TextUtils.isEmpty(maskCovered))
                covidCl.setVisibility(View.GONE);
            else {

                if (!TextUtils.isEmpty(bodyTemp)) {
                    temperatureTV.setText(bodyTemp + "°");
                    tempCL.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                } else {
                    tempCL.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }
                if ("1".equals(maskCovered)) {
                    maskImage.setImageResource(R.drawable.ic_mask_green);
                    maskTV.setText("Mask");
                } else if ("0".equals(maskCovered)) {
                    maskImage.setImageResource(R.drawable.ic_mask_red);
                    maskTV.setText("No Mask");
                } else {
                    maskCL.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }
                covidCl.setVisibility(View.VISIBLE);
            }

        }
        // Runs before the payload checks. cancelNotification does nothing while there is no
        // payload, so only the service stop takes effect in that case.
        if (shouldStopForeground)
            stopForegroundService();
        isDeclineRequested = false;
        feedbackShown=false;
        // Both missing-payload exits post timeoutTask at once instead of leaving an empty screen.
        if (notification == null) {
            BusinessException ex = new BusinessException("notification payload is null");
            Log.INSTANCE.error(TAG, "payload is null: ", ex);
            handler.post(timeoutTask);
            perfTraceOnCreate.stop();
            return;
        }
        if (notification.getValidationid() == null) {
            Log.INSTANCE.debug(TAG, "getValidationid is null");
            handler.post(timeoutTask);
            perfTraceOnCreate.stop();
            return;
        }
        eventBus.postAsync(new ResponseExistenceChecker(this));

        // The view model comes from a shared factory and observes this activity's lifecycle. Each
        // LiveData is observed with this activity as owner, so callbacks stop once it is
        // destroyed. The observers are attached before requestAdvertisementCampaign, so the result
        // reaches CampaignItemObserver or ResetPendingObserver.
        viewModel = new ViewModelProvider(this, NotificationViewModelFactory.instance).get(NotificationResponseActivityViewModel.class);
        getLifecycle().addObserver(viewModel);
        parentScrollView=(ScrollView) findViewById(com.selrivo.adsdk.R.id.parent);
        viewModel.advertisementCampaignLiveData.observe(this, new CampaignItemObserver(this));
        viewModel.advertisementErrorLiveData.observe(this, new ResetPendingObserver(this));
        viewModel.flatLiveData.observe(this, new FlatLoadedObserver(this));

        viewModel.requestAdvertisementCampaign();

        viewModel.messageTagLiveData.observe(this, new ValidationResponseObserver(this));

        viewModel.networkResponseLiveData.observe(this, new NetworkResponseObserver(this));

        viewModel.adRequestResultLiveData.observe(this,new ActivityFinishObserver(this));


        // An attempt value of "99" sends an acknowledgement with the current time in milliseconds
        // and the network operator name, plus a metric keyed by notification id. The operator name
        // stays null on devices without telephony.
        if ("99".equals(notification.getNotification_attempt())) {
            ApprovalNotification temp = notification;
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            long timeStamp = cal.getTimeInMillis();
            String operator = null;
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                operator = telephonyManager.getNetworkOperatorName();
            }
            viewModel.businessExecutor.execute(new NotificationAcknowledgeRunnable(
                    Long.valueOf(timeStamp), "99",
                    temp.getNotification_id(), operator));
            HashMap<String, String> notificationEventMap = new HashMap<>();
            notificationEventMap.put("notification_id", temp.getNotification_id());
            savePropertyForMetrics("event_live_db_notification", notificationEventMap);
        }

        // The additional-guest row scrolls horizontally and starts empty. adapterCallback is
        // already set by its field initializer when it is passed here.
        otherVhListView.setLayoutManager(new LinearLayoutManager(NotificationResponseActivity.this, LinearLayoutManager.HORIZONTAL, false));
        additionalGuests = new ArrayList<>();
        guestAdapter = new AdditionalGuestAdapter(additionalGuests, NotificationResponseActivity.this, adapterCallback);
        otherVhListView.setAdapter(guestAdapter);
        // The full UI is built before register, so no GuestAllowEvent can call updateUi(false)
        // before the first layout.
        updateUi(true);
        eventBus.register(this);
        Log.INSTANCE.debug(TAG, "initBroadcastListener");
        Trace trace = FirebasePerformanceUtil.perfTrace5;
        if (trace != null) {
            trace.stop();
        }
        FirebasePerformanceUtil.perfTrace5 = null;
        // notification is non-null past the early returns, so in practice only the id is checked.
        // FULL_SCREEN_SHOWN is recorded only after the UI is built.
        if (null != notification && null != notification.getNotification_id())
            viewModel.businessExecutor.execute(
                    new NotificationActionRunnable(
                            notification.getNotification_id(), "FULL_SCREEN_SHOWN"));
        perfTraceOnCreate.stop();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        String keyMessage = AppHelpers.newBuilderFromString("dispatchKeyEvent: ").append(event.getKeyCode()).toString();
        Log.INSTANCE.debug(TAG, keyMessage);
        // Volume and power keys stop the foreground service
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_POWER:
                stopForegroundService();
                break;
            default:
                break;
        }
        // This method receives both key down and key up, so each press of these keys runs
        // stopForegroundService on both. The event still goes to super, so the keys keep their
        // normal effect.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        Log.INSTANCE.debug(TAG, "onBackPressed()");
        FragmentManager fragmentManager = getSupportFragmentManager();
        String tag = null;
        // Compared below with the tag that onDeclinePartnerClicked passes to addFragment. It stays
        // null when the back stack is empty.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            tag = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
        }
        try {
            // Stops the service directly rather than through stopForegroundService, with the same
            // handling of IllegalStateException; cancelNotification follows either way.
            stopService(new Intent(this, NotificationForegroundService.class));
        } catch (IllegalStateException ise) {
            String message = ise.getMessage();
            Log.INSTANCE.debug(TAG, message);
        }
        cancelNotification();
        // Without a payload, as after the userProfile check in onCreate returns early, there is
        // nothing to confirm and back closes the screen.
        if (notification == null) {
            finish();
            return;
        }
        // With the feedback fragment on top, back simply pops it. Otherwise the user must confirm
        // leaving, and the activity stays open until the posted timeoutTask runs.
        if ("PartnerFeedbackFragment".equals(tag)) {
            feedbackShown = false;
            super.onBackPressed();
        } else {
            AlertDialogButtonClickListener listener = new AlertDialogButtonClickListener() {
                @Override
                public void onNegativeClick(Dialog dialog) {
                    dialog.dismiss();
                }
                @Override
                public void onPositiveClick(Dialog dialog) {
                    // Dismiss metrics need the society and flat ids, so they are sent only once
                    // the flat has loaded.
                    if (flat != null) {
                        String societyId=flat.getSocietyid();
                        String flatId=flat.getFlatId();
                        postMetricData(societyId,flatId);
                    }
                    viewModel.setSelectedFlat(notification.getValidationid());
                    dialog.dismiss();
                    handler.post(timeoutTask);
                }
            };
            showAlertDialog(NotificationResponseActivity.this, null, getString(R.string.dialog_desc_eintercom_notification),
                    "Confirm", "Cancel", listener);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (finishOnStop) {
            finish();
        }
    }

    /**
     * Saves exactly the keys that onCreate reads back, so renaming a key here needs the same
     * change there.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("approvalNotification", notification);
        outState.putBoolean("shouldStopForeground", shouldStopForeground);
        outState.putBoolean("viewdetailskey",viewDetails);
        outState.putBoolean("notification_clicked",notificationClicked);


    }


    /**
     * Uses the application context. An IllegalStateException from stopService is only logged, so
     * the notification is still cancelled afterwards.
     */
    public final void stopForegroundService() {
        try {
            stopService(new Intent(getApplicationContext(), NotificationForegroundService.class));
        } catch (IllegalStateException ex) {
            String message = ex.getMessage();
            Log.INSTANCE.debug(TAG, message);
        }
        cancelNotification();
    }

    /**
     * Opens the visitor photo only while the activity is alive. An IllegalStateException from
     * showing it is logged instead of propagating.
     */
    @OnClick(R.id.executiveImageView)
    public void onExecutiveImageViewClicked(){
        try {
            if (!isFinishing() && !isDestroyed()) {
                showImageDialog(notification.getImage(),R.drawable.flat_placeholder);
            }

        } catch (IllegalStateException ex) {
            String message = ex.getMessage();
          Log.INSTANCE.error(TAG, message,ex);
        }
    }



    /**
     * The full layout runs only when firstTime is true. Later calls only reschedule the expiry
     * and, if the payload has a subtitle, show it in place of the buttons. notification must be
     * non-null. keep_alive and time must be numeric seconds, since Long.parseLong throws
     * NumberFormatException otherwise.
     */
    public final void updateUi(boolean firstTime) { //updates the UI with values from the bundle
        String bundleValues = AppHelpers.concatTwoStrings("updateUiAcToBundle: ", String.valueOf(firstTime));
        Log.INSTANCE.debug(TAG, bundleValues);
        Long ttl = null;
        // This scheduling runs on every call while no feedback fragment is shown, including the
        // updateUi(false) calls from onGuestAllowEvent. Each call posts another timeoutTask; removeCallbacks(timeoutTask)
        // clears all of them.
        if (!TextUtils.isEmpty(notification.getKeep_alive())) // if keep-alive is there...
            ttl = Long.parseLong(notification.getKeep_alive()) * 1000L;
        // Schedule a task to expire the payload after TTL seconds
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        Long ts = null;
        if (!TextUtils.isEmpty(notification.getTime())) {
            String time = notification.getTime();
            if (time != null) {
                ts = Long.parseLong(time) * 1000L;
                if (ttl != null && !feedbackShown) { // if ttl is present and no feedback is shown
                    // Sent less than 20s ago: expire TTL after the send time,
                    // otherwise TTL from now.
                    if ((cal.getTimeInMillis() - ts) < 20000
                            && (cal.getTimeInMillis() - ts) > 0) {
                        // Example: keep-alive "30" gives ttl 30000. Sent 5000 ms ago, the delay is
                        // 30000 + ts - now = 25000, so expiry lands 30 s after sending. Sent 25 s
                        // ago, or with a send time ahead of the device clock, the else branch
                        // waits the full 30000.
                        handler.postDelayed(timeoutTask,
                                (ttl + ts - cal.getTimeInMillis()));
                    } else {
                        handler.postDelayed(timeoutTask, ttl);
                    }
                }
            }
        }

        if (!firstTime) {
            if (!TextUtils.isEmpty(notification.getSubtitle())) {
                String message = notification.getSubtitle().trim();
                responseTextView.setText(message);
                responseTextView.setVisibility(View.VISIBLE);
                button_layout.setVisibility(View.GONE);
            }
            return;
        }

        // The close icon is looked up without ButterKnife and may not be in the layout, hence the
        // null check.
        ImageView crossView = findViewById(R.id.cross);
        if (crossView != null) {
            crossView.setOnClickListener(new DismissClickListener(this));
        }

        clickAction = notification.getClick_action();
        TextView textView = findViewById(R.id.visitFlat);
        // View type "2" shows only the society. Other types show "flat, society" when both are
        // present, and otherwise leave the text as inflated.
        if ("2".equalsIgnoreCase(notification.getNotificationViewType()) &&
                !TextUtils.isEmpty(notification.getSociety())) {
            textView.setText(notification.getSociety().trim());
        } else if (!TextUtils.isEmpty(notification.getSociety()) &&
                !TextUtils.isEmpty(notification.getFlat())) {
            textView.setText(notification.getFlat().trim() + ", " +
                    notification.getSociety().trim());
        }
        String title = "";
        if (!TextUtils.isEmpty(notification.getTitle())) {
            title = notification.getTitle().trim();
        }

        String subtitle = "";
        if (!TextUtils.isEmpty(notification.getSubtitle())) {
            subtitle = notification.getSubtitle().trim();
        }
          // isEcom is reset on every full layout and set only when the guest's ecom_request is
          // "1". ecomData is taken from any guest payload, whether e-commerce or not.
          isEcom = false;
        if (notification.getGuest() != null) {
            if ("1".equals(notification.getGuest().getEcom_request())) {
                isEcom = true;
            }
            ecomData = notification.getEcom();
        }

        // E-commerce cards use the validated layout instead, so the title goes into visitorText
        // only for other payloads.
        if (!isEcom)
            visitorText.setText(title);
        if (notification.getGuest() != null) {
            visitorType = "guest";
            ecomStatus = "no";
            if (isEcom) {
                ecomStatus = "yes";
                ecomRequest = notification.getGuest().getEcom_request();
                constraint1.setVisibility(View.GONE);
                oldLogoView.setVisibility(View.GONE);
                validatedLayout.setVisibility(View.VISIBLE);
                newLogoView.setVisibility(View.VISIBLE);

                // "CAB" picks the cab animation. The background is kept in animation only if it is
                // an AnimationDrawable, and onWindowFocusChanged starts it later.
                if ("CAB".equals(notification.getEcom_type())) {
                    partnerAnimationView.setBackgroundResource(R.drawable.validated_animation_approval_cab);
                } else {
                    partnerAnimationView.setBackgroundResource(R.drawable.validated_animation_approval);
                }
                if(partnerAnimationView.getBackground() instanceof AnimationDrawable){
                    animation=(AnimationDrawable) partnerAnimationView.getBackground();
                }

                GlideApp.with(getApplicationContext()).load(notification.getCompany_logo()).error(R.drawable.partner_default).placeholder(R.drawable.partner_default)
                        .into(partnerImageView);
                executiveNameView.setText(notification
                        .getGuest().getName());
                GlideApp.with(AppController.getInstance()).load(notification
                        .getImage()).placeholder(R.drawable.flat_placeholder).error(R.drawable.flat_placeholder).into(executiveImageView);

                // Without ecomData the description keeps its layout text.
                if (ecomData != null) {
                    StringBuilder strBuilder = AppHelpers.newBuilderFromString("");
                    strBuilder.append(ecomData.getEcomMessage());
                    String msg = strBuilder.toString();
                    partnerDescView.setText(msg);
                }
            } else {
                ecomStatus = "no";
                validatedLayout.setVisibility(View.GONE);
                newLogoView.setVisibility(View.GONE);
                constraint1.setVisibility(View.VISIBLE);
                oldLogoView.setVisibility(View.VISIBLE);
                // This local imageView shadows the field of the same name. The field itself is
                // reassigned further down, for non-e-commerce payloads only.
                ImageView imageView = findViewById(R.id.visitorCompanyImage);
                String cLogo = notification.getCompany_logo();
                if (TextUtils.isEmpty(cLogo)) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    GlideApp.with(getApplicationContext())
                            .load(cLogo)
                            .error(R.drawable.partner_default)
                            .placeholder(R.drawable.partner_default)
                            .into(imageView);
                }
                StringBuilder strBuilder = new StringBuilder("");
                TextView visitorTypeView = findViewById(R.id.type);
                if (!TextUtils.isEmpty(notification.getGuest().getName())) {
                    if (strBuilder.length() > 0) {
                        strBuilder.append(": ");
                    }
                    visitorTypeView.setText(notification.getGuest().getName().trim());
                }

                textView = findViewById(R.id.address);
                // A non-empty address shows the address row. The text itself shows only if it is
                // not blank after trimming, while visitorAddress keeps the untrimmed value.
                if (!TextUtils.isEmpty(notification.getGuest().getVaddress())) {
                    address.setVisibility(View.VISIBLE);
                    String gateNo = notification.getGuest().getVaddress();
                    if (gateNo.trim().length() > 0) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(gateNo.trim());
                        visitorAddress = gateNo;
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                } else {
                    textView.setVisibility(View.GONE);
                    address.setVisibility(View.GONE);
                }

            }
            guestName = notification.getGuest().getName();
            // Used as the header text when openReminderScreen starts the reminder screen.
            flatAndSociety = notification.getFlat() + ", " + notification.getSociety();
            ImageView visitorTypeImage = findViewById(R.id.visitorTypeImage);
            // The visitor type code picks the icon and the metric visitorType: "1022" gives cab,
            // "1008" delivery, "1213" guest, and any other non-empty code visiting help. An empty
            // code leaves the "guest" set above.
            if (!TextUtils.isEmpty(notification.getGuest().getUsertypeid())) {
                notification.getGuest().getUsertypeid();
                if ("1022".equals(notification.getGuest().getUsertypeid())) {
                    visitorTypeImage.setImageResource(R.drawable.ic_cab);
                    visitorType = "cab";
                } else if ("1008".equals(notification.getGuest().getUsertypeid())) {
                    visitorTypeImage.setImageResource(R.drawable.ic_delivery);
                    visitorType = "delivery";
                } else if ("1213".equals(notification.getGuest().getUsertypeid())) {
                    visitorType = "guest";
                    visitorTypeImage.setImageResource(R.drawable.ic_guest);
                } else {
                    visitorTypeImage.setImageResource(R.drawable.ic_visiting_help);
                    visitorType = "visiting help";
                }
            }
            String vhDesc = notification.getAdditional_message();
            if (TextUtils.isEmpty(vhDesc)) {
                vhelpDescTextView.setVisibility(View.GONE);
            } else {
                vhelpDescTextView.setVisibility(View.VISIBLE);
                vhelpDescTextView.setText(vhDesc.trim());
                // The background is always round_red, tinted only when a background colour is
                // given. Both colours go through Color.parseColor, which throws
                // IllegalArgumentException on a value it cannot parse.
                String vhelpDescTextColor = notification.getAdditional_text_background_colour();
                vhelpDescTextView.setBackgroundResource(R.drawable.round_red);
                if (!TextUtils.isEmpty(vhelpDescTextColor)) {
                    vhelpDescTextView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(vhelpDescTextColor)));
                }
                String  vhColourTarget = notification.getAdditional_text_colour();
                if (!TextUtils.isEmpty(vhColourTarget)) {
                    vhelpDescTextView.setTextColor(Color.parseColor(vhColourTarget));
                }
                // Only the exact string "true" makes the message clickable; any other value clears
                // the listener.
                if ("true".equals(notification.getIs_clickable())) {
                    vhelpDescTextView.setOnClickListener(new AdditionalGuestsClickListener(this));
                } else {
                    vhelpDescTextView.setOnClickListener(null);
                }
            }

            ImageView visitorCallButton = findViewById(R.id.callPhoneVisitor);
            String showCallButtonStatus = notification.getShowcallbutton();
            // The call controls show only for showcallbutton "true". Privacy "1" then makes the
            // visitor call icon invisible but keeps its space, while the executive call view stays
            // visible.
            if (("true").equals(showCallButtonStatus)) {
                executiveCallView.setVisibility(View.VISIBLE);
                visitorCallButton.setVisibility(View.VISIBLE);
                if (("1").equals(notification.getIsPrivacyEnabled())) {
                    visitorCallButton.setVisibility(View.INVISIBLE);
                }
                visitorCallButton.setOnClickListener(new CallClickListener(this));
            } else {
                visitorCallButton.setVisibility(View.INVISIBLE);
                executiveCallView.setVisibility(View.GONE);
            }
        } else {//kid or everyone else
            // Without a guest, the body text is shown, and only the kid click action changes the
            // layout. In every other case visitorType keeps its earlier value.
            if (!TextUtils.isEmpty(notification.getBody())) {
                String message = notification.getBody().trim();
                visitorText.setText(message);
            }
            if ("com.selrivo.user.action.selrivo_kid".equals(notification.getClick_action())) {
                visitorType = "kid";
                address.setVisibility(View.GONE);
                findViewById(R.id.zen).setVisibility(View.GONE);
                findViewById(R.id.callPhoneVisitor).setVisibility(View.GONE);
                ((ImageView) findViewById(R.id.visitorTypeImage)).
                        setImageResource(R.drawable.ic_dependent);
            }
        }

        // For non-e-commerce payloads the imageView field is rebound to the visitor photo, which
        // stays as inflated when there is no image URL. The allow, deny, leave-at-gate and photo
        // listeners are attached here.
        if (!isEcom) {
            imageView = findViewById(R.id.img);
            if (!TextUtils.isEmpty(notification.getImage())) {
                GlideApp.with(AppController.getInstance())
                        .load(notification.getImage())
                        .placeholder(R.drawable.flat_placeholder).error(R.drawable.flat_placeholder)
                        .into(imageView);
            }
            ViewGroup allowBtn = findViewById(R.id.accept_button_icon);
            ViewGroup denyBtn = findViewById(R.id.deny_button_icon);
            ViewGroup leaveBtn = findViewById(R.id.leave_gate_button_icon);
            Log.INSTANCE.debug(TAG, "delegate Delivery");

            // The delegate option is visible only when delegate_delivery is "1", and hidden when
            // it is null or any other value.
            if (notification.getDelegate_delivery() != null) {
                Log.INSTANCE.debug(TAG, "delegate Delivery1");
                if ("1".equals(notification.getDelegate_delivery())) {
                    delegate.setVisibility(View.VISIBLE);
                    Log.INSTANCE.debug(TAG, "delegate Delivery3");
                } else {
                    delegate.setVisibility(View.GONE);
                    Log.INSTANCE.debug(TAG, "delegate Delivery4");
                }
            } else {
                delegate.setVisibility(View.GONE);
            }
            imageView.setOnClickListener(new ImageDetailClickListener(this));
            leaveBtn.setOnClickListener(new LeaveAtGateClickListener(this));
            allowBtn.setOnClickListener(new AllowClickListener(this));
            denyBtn.setOnClickListener(new DenyClickListener(this));
        }

        // A non-null status means a response was already given: the subtitle replaces the buttons
        // and the call icon is hidden. Otherwise the button container is shown, and each action
        // button is hidden when its label is empty.
        if (notification.getStatus() != null) { //already responded
            if (notification.getDelegate_delivery() != null)
                if ("1".equals(notification.getDelegate_delivery())) {
                    delegate.setVisibility(View.VISIBLE);
                } else {
                    delegate.setVisibility(View.GONE);
                }
            else {
                delegate.setVisibility(View.GONE);
            }
            findViewById(R.id.callPhoneVisitor).setVisibility(View.GONE);
            responseTextView.setText(subtitle);
            responseTextView.setVisibility(View.VISIBLE);
        } else {
            responseTextView.setVisibility(View.GONE);
            ((View) (((ConstraintLayout) findViewById(R.id.allowRL)).getParent())).setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(notification.getAction1())) {
                ((TextView) findViewById(R.id.gate_text_1)).setText(notification.getAction1().trim());
            } else {
                ((ConstraintLayout) findViewById(R.id.allowRL)).setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(notification.getAction2())) {
                ((TextView) findViewById(R.id.gate_text_3)).setText(notification.getAction2().trim());
            } else {
                ((ConstraintLayout) findViewById(R.id.denyRL)).setVisibility(View.GONE);
            }

            // A non-empty valstatus is sent as the response straight away, with progress shown
            // unless it is "H".
            String validationStatus = notification.getValstatus();
            if (!TextUtils.isEmpty(validationStatus)) {
                sendResponse(validationStatus);
            }
        }
    }

    /**
     * Cancels the notification, sends "A" with progress shown and logs an allow metric. The
     * pending expiry stays scheduled.
     */
    @OnClick(R.id.approvePartner)
    public void onApprovePartnerClicked() {
        cancelNotification();
        responseCode = "A";
        sendResponse(responseCode);
        savePropertyForMetrics("approval alert", CommonUtility.buildVerifyEventMap("allow", visitorType, ecomStatus, "fullscreen"));

    }

    /**
     * Removes every pending timeoutTask so the screen does not expire during feedback. The
     * feedback fragment is added only when ecomData has options. feedbackShown then also stops
     * updateUi(false) from scheduling a new expiry. "D" is sent in both cases.
     */
    @OnClick(R.id.declinePartner)
    public void onDeclinePartnerClicked() {
        cancelNotification();
        responseCode = "D";
        isDeclineRequested = true;
        handler.removeCallbacks(timeoutTask);
        if (ecomData != null && ecomData.getEcomOptions() != null) {
            try {
                Fragment fragment = new PartnerFeedbackFragment();

                    Bundle arguments = new Bundle();
                    arguments.putParcelable("ecomData", ecomData);
                    arguments.putString("validId", notification.getValidationid());
                    arguments.putString("logo", notification.getCompany_logo());
                    arguments.putString("flatId", notification.getFlat_id());
                    fragment.setArguments(arguments);
                    addFragment(fragment, "PartnerFeedbackFragment");
            } catch (IllegalStateException e) {
                String message = e.getMessage();
                Log.INSTANCE.warn(TAG, message,e);
            }
            feedbackShown = true;
        }else{
            feedbackShown = false;
        }
        isDeclineRequested = true;

        sendResponse(responseCode);
        savePropertyForMetrics("approval alert", CommonUtility.buildVerifyEventMap("deny", visitorType, ecomStatus, "fullscreen"));

    }

    /**
     * Sends "H" without a progress indicator and then dials the guest's number.
     * notification.getGuest() must be non-null, or this throws.
     */
    @OnClick(R.id.executiveCallView)
    public void onExecutiveCallViewClicked() {
        savePropertyForMetrics("approval alert", CommonUtility.buildVerifyEventMap("call", visitorType, ecomStatus, "fullscreen"));
        sendResponse("H");
        dialPhoneNumber(notification.getGuest().getVmobile());
    }

    /**
     * The e-commerce animation runs only while the window has focus, so it pauses behind dialogs
     * and when the user leaves the screen.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            if(isEcom){
                if(animation!=null){
                    animation.start();
                }
            }
        }else{
            if(isEcom){
                if(animation!=null){
                    animation.stop();
                }
            }
        }
    }

    /**
     * Posts ResponseExistsChecker with the validation id, or with null when there was no payload,
     * then unregisters from the event bus. It dismisses a confirm dialog that is still showing so
     * its window is not leaked, and removes pending timeoutTask runs so none fires after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.INSTANCE.debug(TAG, "onDestroy");
        String vId = null;
        if (notification != null) {
            vId = notification.getValidationid();
        }
        eventBus.postAsync(new ResponseExistsChecker(vId));
        eventBus.unregister(this);
        Log.INSTANCE.debug(TAG, "removeBroadcastListener");
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        handler.removeCallbacks(timeoutTask);
    }

    /**
     * Builds a POST_APPROVAL_CAMPAIGN request marked as a dismiss. The notification type is HEADER
     * once after viewDetails was set, and FULL_SCREEN after that. Nothing is sent when the user
     * profile is gone.
     */
    private void postMetricData(String  society,String flat) {
        ArrayList<MetricData> metricDataList = new ArrayList<>();
        metricDataList.add(new MetricData("notification_id", CommonUtility.trimOrEmpty(notification.getNotification_id())));
        if(viewDetails) {
            metricDataList.add(new MetricData("notification_type", "HEADER"));
            viewDetails = false;
        }else{
        metricDataList.add(new MetricData("notification_type", "FULL_SCREEN"));}
        metricDataList.add(new MetricData("status", String.format("NOTIFICATION_CLICKED_%s", "DISMISS")));
        metricDataList.add(new MetricData("call_to_action", ""));
        metricDataList.add(new MetricData("device_type", "ANDROID"));
        metricDataList.add(new MetricData("app_version", "4.2.0"));
        if(null!=AppController.getInstance().userProfile) {
            MetricRequest metricRequest = new MetricRequest("POST_APPROVAL_CAMPAIGN",AppController.getInstance().userProfile.getUserid() , society, flat,metricDataList);
            viewModel.businessExecutor.execute(new SubmitMetricRunnable(metricRequest));
        }
    }
    /**
     * Initialised with the instance, before onCreate runs, so it is ready when onCreate creates
     * the adapter.
     */
    public AdditionalGuestAdapter.AdapterCallback adapterCallback = new AdditionalGuestImageCallback(this);
}
