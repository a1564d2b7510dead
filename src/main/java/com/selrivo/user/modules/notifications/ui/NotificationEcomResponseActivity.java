/*
 * Shows a full-screen prompt over the lock screen for an incoming delivery-partner entry request,
 * and passes the resident's choice to a view model whose executor runs the background work.
 * onCreate restores the ApprovalNotification from saved state or from a marshalled byte array in
 * the intent, schedules a return to the splash screen when the request's keep-alive runs out, and
 * observes LiveData streams, two of which close the screen and open the home screen once a
 * response or partner verification arrives. Most button handlers also stop the foreground
 * notification service and cancel the system notification whose id is the hash of the request id
 * (subscription requests) or of the validation id. Guest-allow events on the event bus can replace
 * the payload and switch the screen to a read-only result. The declinePending flag keeps the
 * screen open while the decline-reason list is shown.
 */
package com.selrivo.user.modules.notifications.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.interfaces.platform.GuestAllowEvent;
import com.selrivo.user.common.platform.NotificationForegroundService;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.notifications.entity.EcomOptions;
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationResponseActivityViewModel;
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationViewModelFactory;
import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.modules.shared.viewmodels.MessageTag;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.BusinessException;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;
import com.selrivo.user.utilities.ParcelableUtil;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;
import app.notifications.response.listeners.EcomResponseExistsChecker;
import app.notifications.response.listeners.EcomNotificationExists;
import app.notifications.runnables.ShowApprovalNotificationRunnable;
import app.notifications.runnables.NotificationActionRunnable;
import app.notifications.runnables.NotificationAcknowledgeRunnable;
import app.notifications.runnables.AllowOnceNotifyRunnable;
import app.notifications.runnables.EcommNotificationRunnable;
import app.notifications.runnables.UserProfileUpdateRunnable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Full-screen prompt that lets the resident respond to a delivery partner's entry request.
 */
public class NotificationEcomResponseActivity extends MgBaseActivity implements EcomOptionsAdapter.AdapterCallback {
    @BindView(R.id.response)
    public TextView response;
    /**
     * Tapping this panel sends a "D" response at once and then shows the decline reasons, unlike
     * declinePartnerButton, which only shows the reasons.
     */
    @BindView(R.id.declinePartner)
    public ConstraintLayout declinePartner;
    @BindView(R.id.declinePartnerButton)
    public ConstraintLayout declinePartnerButton;
    @BindView(R.id.enableNow)
    public MaterialButton enableNow;
    /**
     * Holds the decline-reason options; it is filled only by setupEcomOptions.
     */
    @BindView(R.id.listViewOptions)
    public RecyclerView listViewOptions;
    @BindView(R.id.cross)
    public ImageView cross;
    @BindView(R.id.alwaysAllow)
    public MaterialButton alwaysAllow;
    @BindView(R.id.allowOnce)
    public MaterialButton allowOnce;
    @BindView(R.id.partnerImageView)
    public ImageView partnerImageView;
    @BindView(R.id.validatePartnerImageView)
    public ImageView validatePartnerImageView;
    @BindView(R.id.declinePartnerImageView)
    public ImageView declinePartnerImageView;
    @BindView(R.id.declinePartnerPreApprovalImageView)
    public ImageView declinePartnerPreApprovalImageView;
    @BindView(R.id.partnerDescView)
    public TextView partnerDescView;
    @BindView(R.id.validatePartnerDescView)
    public TextView validatePartnerDescView;
    @BindView(R.id.visitFlat)
    public TextView visitFlat;
    /**
     * This panel, declinedPartnerLayout and validatePreApprovalLayout are alternatives: the
     * early-hour and subscription flags on the payload decide which one is visible.
     */
    @BindView(R.id.validatePartnerLayout)
    public ConstraintLayout validatePartnerLayout;
    @BindView(R.id.declinedPartnerLayout)
    public ConstraintLayout declinedPartnerLayout;
    @BindView(R.id.validatePreApprovalLayout)
    public ConstraintLayout validatePreApprovalLayout;
    /**
     * Current request payload. onGuestAllowEvent can replace it, and it stays null only when
     * onCreate returned early.
     */
    public ApprovalNotification notification;
    public NotificationResponseActivityViewModel viewModel;
    /**
     * Read from the "shouldStopForeground" extra and kept across recreation by
     * onSaveInstanceState. When true, onCreate cancels the system notification as soon as the
     * screen opens.
     */
    public boolean stopForeground;
    public NotificationManagerCompat notificationManager;
    public Intent homeIntent = null;
    /**
     * Created in onCreate on the main thread before any early return, so onDestroy can always
     * remove restartAppRunnable from it.
     */
    public Handler handler;
    public IEventbus eventBus = EventbusImpl.INSTANCE;
    /**
     * Set only inside the exit dialog's button callbacks. onDestroy and onBackPressed use it to
     * dismiss that dialog if it is still showing.
     */
    public Dialog activeDialog;

    /**
     * Passed as the source value in every metrics map this screen builds.
     */
    public String source = "yes";
    /**
     * True while the decline-reason list is on screen. The response observers then skip
     * finishActivity, so the reasons stay visible until an option is picked.
     */
    public boolean declinePending;
    /**
     * Set to true only by onAllowOnceClicked, so only that path shows the thank-you toast. The
     * messageTag observer resets it after handling a response for this screen.
     */
    public boolean isAllowOnce = false;
    /**
     * Leaves through the splash screen in a new task with CLEAR_TOP, then finishes this activity.
     * It is posted on keep-alive expiry, on an invalid payload, after a decline reason is picked
     * and after the exit dialog is confirmed.
     */
    public Runnable restartAppRunnable = new Runnable() {
        @Override
        public void run() {
            Intent intentToRestart = new Intent(NotificationEcomResponseActivity.this, SplashActivity.class);
            intentToRestart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentToRestart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentToRestart);
            finish();
        }
    };

    public static final int UNSET_RESULT = 0;


    static {
        // The flag is static and process-wide, so it lets every AppCompat view inflate vector
        // drawables referenced from resources before this activity's layout is built.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * In allow mode this posts EcomResponseExistsChecker on the bus with the validation id, which
     * is null when there is no payload, before finishing. The post is async, so finish does not
     * wait for subscribers.
     */
    public final void finishActivity(boolean isAllowMode) {
        Log.INSTANCE.d("NotificationEcomResponseActivity", "finishThisActivity: false");
        if(isAllowMode) {
            String validationId = notification != null ? notification.getValidationid() : null;
            eventBus.postAsync(new EcomResponseExistsChecker(validationId));
        }
        finish();
    }

    /**
     * The message depends on declinePending and is chosen before the dialog is shown. Confirm
     * records the validation id as the selected flat and posts restartAppRunnable. Cancel only
     * dismisses the dialog, so the prompt stays open.
     */
    public final void showExitConfirmDialog() {
        String dialogMessage = getString(R.string.dialog_desc_eintercom_notification);
        String positiveButtonText = "Confirm";
        String negativeButtonText = "Cancel";

        AlertDialogButtonClickListener listener = new AlertDialogButtonClickListener() {
            @Override
            public void onCancelClick(Dialog dialog) {
                activeDialog = dialog;
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick(Dialog dialog) {
                activeDialog = dialog;
                dialog.dismiss();
                viewModel.setSelectedFlat(notification.getValidationid());
                handler.post(restartAppRunnable);
            }
        };

        if (declinePending) {
            dialogMessage = getString(R.string.dialog_desc_eintercom_notification_decline_reason);
        }
        showAlertDialog(this, null, dialogMessage, positiveButtonText, negativeButtonText, listener);
    }

    /**
     * status is "A" or "D". A progress spinner is shown here only when the caller passes true,
     * because onAlwaysAllowClicked already shows its own. The tag string in the runnable matches
     * the one the messageTag observer tests before calling finishActivity(true).
     */
    public final void sendApprovalResponse(String status, boolean isAllowOnce) {
        if (isAllowOnce) {
            showProgress(true, null);
        }
        viewModel.businessExecutor.execute(new ShowApprovalNotificationRunnable(status, notification,
                "NotificationEcomResponseActivity"));
    }

    public void setPartnerButtonsVisibility(int visibility) {
        enableNow.setVisibility(visibility);
        declinePartnerButton.setVisibility(visibility);
    }

    /**
     * position indexes the payload's ecom option list, which is the list the adapter was given.
     * When that list was null the adapter got an empty list, so this callback cannot fire.
     */
    @Override
    public void onOptionSelected(int position) {
        EcomOptions option = notification.getEcom().getEcomOptions().get(position);
        // Subscription requests are keyed by request id and the submit flag is true. All others
        // are keyed by validation id with the flag false, matching how notification ids are chosen
        // elsewhere.
        if("1".equals(notification.getEcom_request_subscription())) {
            viewModel.submitNotificationResponse(notification.getRequest_id(), option.getName(),
                    notification.getFlat_id(), true);
        } else {
            viewModel.submitNotificationResponse(notification.getValidationid(), option.getName(), notification.getFlat_id(), false);
        }
        // Clears the flag before leaving. restartAppRunnable is posted without waiting for the
        // submit result, so the screen closes right after an option is picked.
        declinePending = false;
        saveActionForMetrics(option.getMessage());

        handler.post(restartAppRunnable);
    }

    /**
     * Switches the screen to the decline-reason list. It reads notification.getEcom() without a
     * check, so callers run it only when ecom is present. The early-hour flag is tested before the
     * subscription flag, and with neither flag set only the list panel is changed.
     */
    public void setupEcomOptions() {
        if("1".equals(notification.getEcom_request_earlyhour())) {
            validatePreApprovalLayout.setVisibility(View.GONE);
            declinePartnerImageView.setVisibility(View.GONE);
            declinePartnerPreApprovalImageView.setVisibility(View.VISIBLE);
            // The same drawable is used as placeholder and error image, so a missing or failed
            // ecom image keeps the default artwork.
            GlideApp
                    .with(getApplicationContext())
                    .load(notification.getEcom().getEcomImage())
                    .placeholder(2131232140)
                    .error(2131232140)
                    .into(declinePartnerPreApprovalImageView);
        } else if ("1".equals(notification.getEcom_request_subscription())) {
            validatePartnerLayout.setVisibility(View.GONE);
            declinePartnerImageView.setVisibility(View.VISIBLE);
            declinedPartnerLayout.setVisibility(View.GONE);
            GlideApp
                    .with(getApplicationContext())
                    .load(notification.getEcom().getEcomImage())
                    .placeholder(2131232119)
                    .error(2131232119)
                    .into(declinePartnerImageView);
        }
        // Runs after either branch, so the reason panel is always visible when this method
        // returns.
        declinedPartnerLayout.setVisibility(View.VISIBLE);
        // Nested scrolling is turned off so the list scrolls with its parent layout instead of on
        // its own.
        listViewOptions.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(AppController.getAppContext(), RecyclerView.VERTICAL, false);
        listViewOptions.setLayoutManager(layoutManager);
        // A null option list becomes an empty list, so the adapter always gets a non-null list.
        List<EcomOptions> optionsList = notification.getEcom().getEcomOptions() != null
                ? notification.getEcom().getEcomOptions() : new ArrayList<>();
        EcomOptionsAdapter adapter = new EcomOptionsAdapter(optionsList, this.getApplicationContext(), this);
        listViewOptions.setAdapter(adapter);
    }


    /**
     * The restart timer is scheduled whenever the payload has both time and keep_alive. addTimer
     * only chooses between the interactive layout (true) and a read-only result (false). Both
     * values are in seconds, and a non-numeric value makes Long.parseLong throw.
     */
    public final void setupResponseViews(boolean addTimer) {
        Long keepAliveTime = null;
        Long now = null;
        if (!TextUtils.isEmpty(notification.getKeep_alive())){
            keepAliveTime = (Long.parseLong(notification.getKeep_alive()) * 1000);
        }
        Calendar calender = Calendar.getInstance(Locale.getDefault());
        if (!TextUtils.isEmpty(notification.getTime())){
            String value = notification.getTime();
            if (value != null) {
                now = Long.parseLong(value) * 1000;
                if(keepAliveTime != null) {
                    // If the request was sent less than 20 s ago, the timer fires when its
                    // keep-alive ends. Example: time 1000 gives now 1,000,000 ms, keep_alive 60
                    // gives 60,000 ms, and a clock of 1,005,000 ms leaves 5,000 ms elapsed, so the
                    // delay is 1,060,000 - 1,005,000 = 55,000 ms.
                    if ((calender.getTimeInMillis() - now) < 20 * 1000 && (calender.getTimeInMillis() - now) > 0) {
                        handler.postDelayed(restartAppRunnable, (now + keepAliveTime) - calender.getTimeInMillis());
                    } else {
                        // If 20 s or more have passed, or the device clock is behind the send
                        // time, the full keep-alive is counted from now. A payload with time "0"
                        // and keep_alive "2" therefore restarts after 2,000 ms.
                        handler.postDelayed(restartAppRunnable, keepAliveTime);
                    }
                }
            }
        }

        // Read-only mode hides every action button and shows the trimmed subtitle, or a fixed
        // auto-approval text when the subtitle is empty.
        if (!addTimer) {
            alwaysAllow.setVisibility(View.GONE);
            allowOnce.setVisibility(View.GONE);
            declinePartner.setVisibility(View.GONE);
            setPartnerButtonsVisibility(View.GONE);
            if(!TextUtils.isEmpty(notification.getSubtitle())){
                String subtitle = notification.getSubtitle().trim();
                response.setText(subtitle);
            } else {
                response.setText("Entry has been auto approved");
            }
            response.setVisibility(View.VISIBLE);
        } else {
            response.setVisibility(View.GONE);
            // View type "2" shows only the society name. Otherwise "flat, society" is shown when
            // both are non-empty, and the text is left as it was when either one is missing.
            if ("2".equalsIgnoreCase(notification.getNotificationViewType()) && !TextUtils.isEmpty(notification.getSociety())) {
                visitFlat.setText(notification.getSociety());
            } else if (!TextUtils.isEmpty(notification.getSociety()) && !TextUtils.isEmpty(notification.getFlat())) {
                visitFlat.setText(notification.getFlat().trim() + ", " + notification.getSociety().trim());
            }
            // The early-hour flag takes precedence over the subscription flag. When neither is
            // "1", no panel or button visibility is changed here.
            if("1".equals((notification.getEcom_request_earlyhour()))) {
                validatePreApprovalLayout.setVisibility(View.VISIBLE);
                declinedPartnerLayout.setVisibility(View.GONE);
                validatePartnerLayout.setVisibility(View.GONE);
                setPartnerButtonsVisibility(View.VISIBLE);
                GlideApp
                        .with(getApplicationContext())
                        .load(notification.getEcom() != null ? notification.getEcom().getEcomImage() : null)
                        .placeholder(2131232140)
                        .error(2131232140)
                        .into(partnerImageView);
                // The description is set only when ecom data exists. Otherwise the layout's own
                // text stays.
                if(notification.getEcom() != null){
                    String preApprovalMessage = AppHelpers.newBuilderFromString("")
                            .append(notification.getEcom().getEcomMessage())
                            .toString();
                    partnerDescView.setText(preApprovalMessage);
                }
            } else if("1".equals((notification.getEcom_request_subscription()))) {
                validatePreApprovalLayout.setVisibility(View.GONE);
                declinedPartnerLayout.setVisibility(View.GONE);
                validatePartnerLayout.setVisibility(View.VISIBLE);
                setPartnerButtonsVisibility(View.VISIBLE);
                GlideApp
                        .with(getApplicationContext())
                        .load(notification.getEcom() != null ? notification.getEcom().getEcomImage() : null)
                        .placeholder(2131232119)
                        .error(2131232119)
                        .into(validatePartnerImageView);
                if(notification.getEcom() != null){
                    String preApprovalMessage = AppHelpers.newBuilderFromString("")
                            .append(notification.getEcom().getEcomMessage())
                            .toString();
                    validatePartnerDescView.setText(preApprovalMessage);
                }
            }

        }
    }

    @OnClick(R.id.allowOnce)
    public void onAllowOnceClicked() {
        // The "A" response runs with the progress spinner, and a separate AllowOnceNotifyRunnable
        // is queued with the validation id and flat id.
        sendApprovalResponse("A", true);
        viewModel.businessExecutor.execute(new AllowOnceNotifyRunnable(notification.getValidationid(), notification.getFlat_id()));

        // Setting the flag after starting the work is still in time. LiveData observers run on the
        // main thread, which this click handler holds until it returns.
        isAllowOnce = true;
        // The metrics prompt type comes from the guest's usertypeid: 1022 gives "cab", 1008
        // "delivery", 1213 keeps "guest" and any other id "visiting help". With no guest, the kid
        // click action gives "kid", and otherwise it stays "guest".
        String promptType = "guest";
        if (notification.getGuest()!=null) {
            if ("1022".equals(notification.getGuest().getUsertypeid())) {
                promptType = "cab";
            } else if ("1008".equals(notification.getGuest().getUsertypeid())) {
                promptType = "delivery";
            } else if (!"1213".equals(notification.getGuest().getUsertypeid())) {
                promptType = "visiting help";
            }
        } else if ("com.selrivo.user.action.selrivo_kid".equals(notification.getClick_action())) {
            promptType = "kid";
        }

        savePropertyForMetrics("approval alert", CommonUtility.buildVerifyEventMap("allow", promptType, source, "fullscreen"));
        // An IllegalStateException from stopService is only logged, so the system notification
        // below is still cancelled.
        try {
            stopService(new Intent(getApplicationContext(), NotificationForegroundService.class));
        } catch (IllegalStateException e) {
            Log.INSTANCE.d("NotificationEcomResponseActivity", e.getMessage());
        }

        // The id is the String hashCode of the request id for subscription requests, or of the
        // validation id otherwise, and 0 when that id is missing. For example, the string "abc"
        // hashes to 96354, and the notification posted under that id is the one cancelled.
        int notificationId = 0;
        if ("1".equals(notification.getEcom_request_subscription())) {
            if (notification.getRequest_id() != null) {
                notificationId = notification.getRequest_id().hashCode();
            }
        } else {
            if (notification.getValidationid() != null) {
                notificationId = notification.getValidationid().hashCode();
            }
        }
        notificationManager.cancel(notificationId);
    }

    @OnClick(R.id.alwaysAllow)
    public void onAlwaysAllowClicked() {
        // Always-allow does not set isAllowOnce, so the response produces no thank-you toast.
        isAllowOnce = false;
        if (notification.getEcom() != null) {
            // Partner enablement is queued only when ecom data exists, but the "A" response below
            // is sent in every case.
            viewModel.businessExecutor.execute(new EcommNotificationRunnable(notification.getEcom().getPartner_id(), true,
                    notification.getFlat_id()));
        }
        showProgress(true, null);
        sendApprovalResponse("A", false);

        try {
            stopService(new Intent(getApplicationContext(), NotificationForegroundService.class));
        } catch (IllegalStateException e) {
            Log.INSTANCE.d("NotificationEcomResponseActivity", e.getMessage());
        }

        int notificationId = 0;
        if ("1".equals(notification.getEcom_request_subscription())) {
            if (notification.getRequest_id() != null) {
                notificationId = notification.getRequest_id().hashCode();
            }
        } else {
            if (notification.getValidationid() != null) {
                notificationId = notification.getValidationid().hashCode();
            }
        }
        notificationManager.cancel(notificationId);

    }

    /**
     * Only stops the service, cancels the notification and asks for confirmation. No response is
     * sent, and the prompt stays open if the resident cancels.
     */
    @OnClick(R.id.cross)
    public void onCrossClick() {
        isAllowOnce = false;
        try {
            stopService(new Intent(getApplicationContext(), NotificationForegroundService.class));
        } catch (IllegalStateException e) {
            Log.INSTANCE.d("NotificationEcomResponseActivity", e.getMessage());
        }

        int notificationId = 0;
        if ("1".equals(notification.getEcom_request_subscription())) {
            if (notification.getRequest_id() != null) {
                notificationId = notification.getRequest_id().hashCode();
            }
        } else {
            if (notification.getValidationid() != null) {
                notificationId = notification.getValidationid().hashCode();
            }
        }
        notificationManager.cancel(notificationId);
        showExitConfirmDialog();
    }

    /**
     * Shows the decline reasons without sending a response. declinePending becomes true only when
     * ecom data exists, because only then is the reason list built.
     */
    @OnClick(R.id.declinePartnerButton)
    public void onDeclinePartnerButtonClicked() {
        isAllowOnce = false;
        if(notification.getEcom() != null) {
            setupEcomOptions();
            declinePending = true;
        } else {
            declinePending = false;
        }
        try {
            stopService(new Intent(getApplicationContext(), NotificationForegroundService.class));
        } catch (IllegalStateException e) {
            Log.INSTANCE.d("NotificationEcomResponseActivity", e.getMessage());
        }

        int notificationId = 0;
        if ("1".equals(notification.getEcom_request_subscription())) {
            if (notification.getRequest_id() != null) {
                notificationId = notification.getRequest_id().hashCode();
            }
        } else {
            if (notification.getValidationid() != null) {
                notificationId = notification.getValidationid().hashCode();
            }
        }
        notificationManager.cancel(notificationId);
    }

    /**
     * Enables the partner without an approval response. Completion comes through
     * partnerVerifiedLiveData, and the spinner is shown only when work was actually queued.
     */
    @OnClick(R.id.enableNow)
    public void onEnableNowClicked() {
        isAllowOnce = false;
        if (notification.getEcom() != null) {
            viewModel.businessExecutor.execute(new EcommNotificationRunnable(notification.getEcom().getPartner_id(), true,
                    notification.getFlat_id()));
            showProgress(true, null);
        }

        try {
            stopService(new Intent(getApplicationContext(), NotificationForegroundService.class));
        } catch (IllegalStateException e) {
            Log.INSTANCE.d("NotificationEcomResponseActivity", e.getMessage());
        }

        int notificationId = 0;
        if ("1".equals(notification.getEcom_request_subscription())) {
            if (notification.getRequest_id() != null) {
                notificationId = notification.getRequest_id().hashCode();
            }
        } else {
            if (notification.getValidationid() != null) {
                notificationId = notification.getValidationid().hashCode();
            }
        }
        notificationManager.cancel(notificationId);
    }

    /**
     * Sends "D" immediately and also shows the reason list. Because declinePending is set first,
     * the messageTag observer does not close the screen, and picking a reason later restarts the
     * app. The metrics prompt type here is always "guest".
     */
    @OnClick(R.id.declinePartner)
    public void onDeclinePartnerClicked() {
        isAllowOnce = false;
        if(notification.getEcom() != null) {
            setupEcomOptions();
            declinePending = true;
        } else {
            declinePending = false;
        }
        sendApprovalResponse("D", false);
        savePropertyForMetrics("approval alert", CommonUtility
                .buildVerifyEventMap("deny", "guest", source, "fullscreen"));
        try {
            stopService(new Intent(getApplicationContext(), NotificationForegroundService.class));
        } catch (IllegalStateException e) {
            Log.INSTANCE.d("NotificationEcomResponseActivity", e.getMessage());
        }

        int notificationId = 0;
        if ("1".equals(notification.getEcom_request_subscription())) {
            if (notification.getRequest_id() != null) {
                notificationId = notification.getRequest_id().hashCode();
            }
        } else {
            if (notification.getValidationid() != null) {
                notificationId = notification.getValidationid().hashCode();
            }
        }
        notificationManager.cancel(notificationId);
    }

    /**
     * onCreate registers the bus before any early return, so unregistering is always balanced.
     * Dismissing the stored dialog prevents a leaked window, and removing the pending restart
     * stops a destroyed activity from launching the splash screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        Log.INSTANCE.d("NotificationEcomResponseActivity", "removeBroadcastListener");
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
        }
        handler.removeCallbacks(restartAppRunnable);
    }

    /**
     * The order of steps matters. Views are bound before use, the handler exists before any
     * restart is posted, and the bus is registered before the early returns. A missing user
     * profile returns with viewModel and notificationManager still null, which onResume and
     * onBackPressed check for.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.n_ecom_response);
        ButterKnife.bind(this);
        handler = new Handler();

        EventbusImpl eventbusImpl = EventbusImpl.INSTANCE;
        eventBus = eventbusImpl;
        isAllowOnce = false;
        eventbusImpl.register(this);
        Log.INSTANCE.d("NotificationEcomResponseActivity", "initBroadcastListener");
        Log.INSTANCE.d("NotificationEcomResponseActivity", "onCreate");

        if (AppController.getInstance().userProfile == null) {
            return;
        }

        notificationManager = NotificationManagerCompat.from(this);

        findViewById(R.id.toolbar).setVisibility(View.GONE);

        // Show over the lock screen and wake the device for the incoming request
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // From API 27 the activity methods cover what the deprecated window flags above do, so
        // both are applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }

        declinePending = false;
        // Recreation reads the Parcelable stored by onSaveInstanceState. A fresh launch
        // unmarshalls the byte-array extra with the payload's CREATOR.
        if (savedInstanceState != null) {
            notification = savedInstanceState.getParcelable("approvalNotification");
            stopForeground = savedInstanceState.getBoolean("shouldStopForeground", false);
        } else {
            Intent intent = getIntent();
            notification = ParcelableUtil.unmarshall(intent.getByteArrayExtra("approvalNotification"),
                    ApprovalNotification.CREATOR);
            stopForeground = getIntent().getExtras().getBoolean("shouldStopForeground", false);
        }

        // A missing payload is logged with a BusinessException that is never thrown, and the app
        // restarts through the splash screen.
        if (notification == null) {
            BusinessException ex = new BusinessException("notification payload is null");
            Log.INSTANCE.e("NotificationEcomResponseActivity", "payload is null: ", ex);
            handler.post(restartAppRunnable);
            return;
        }

        // Non-subscription requests need a validation id, because it keys the notification id, the
        // responses and finishActivity. Without it the screen restarts the app.
        if (!"1".equals(notification.getEcom_request_subscription()))
            if (notification.getValidationid() == null) {
                handler.post(restartAppRunnable);
                return;
            }
        if (stopForeground) {
            try {
                stopService(new Intent(getApplicationContext(), NotificationForegroundService.class));
            } catch (IllegalStateException e) {
                Log.INSTANCE.d("NotificationEcomResponseActivity", e.getMessage());
            }


            int notificationId = 0;
            if ("1".equals(notification.getEcom_request_subscription())) {
                if (notification.getRequest_id() != null) {
                    notificationId = notification.getRequest_id().hashCode();
                }
            } else {
                if (notification.getValidationid() != null) {
                    notificationId = notification.getValidationid().hashCode();
                }
            }
            notificationManager.cancel(notificationId);
        }

        // Announces this open prompt on the bus asynchronously, passing the activity itself.
        eventBus.postAsync(new EcomNotificationExists(this));

        NotificationViewModelFactory viewModelFactory = NotificationViewModelFactory.instance;
        // The view model comes from the shared factory and is added as a lifecycle observer of
        // this activity.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(NotificationResponseActivityViewModel.class);
        getLifecycle().addObserver(viewModel);

        // Any non-null tag hides the spinner. A message builds the home intent, and "A" or "D"
        // also queues a profile update labelled with that outcome. A tag for this screen finishes
        // in allow mode. Any other tag finishes without the allow check. Both skip finishing while
        // declinePending is true.
        viewModel.messageTagLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                MessageTag messageTag = (MessageTag) o;

                if (messageTag != null) {

                    showProgress(false, null);

                    if (messageTag.message != null) {
                        homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
                        homeIntent.putExtra("notification_id", "-1");
                        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if ("A".equals(messageTag.message)) {
                            viewModel.businessExecutor.execute(new UserProfileUpdateRunnable("SCREEN_APPROVAL"));
                        } else if ("D".equals(messageTag.message)) {
                            viewModel.businessExecutor.execute(new UserProfileUpdateRunnable("SCREEN_DENY"));
                        }
                        Log.INSTANCE.d("NotificationEcomResponseActivity"," validationResponse: called finish");
                        if ("NotificationEcomResponseActivity".equalsIgnoreCase(messageTag.tag))
                        {   if(!declinePending){
                            finishActivity(true);
                            if (homeIntent!=null) {
                                startActivity(homeIntent);
                            }
                        }
                          // The thank-you toast depends only on isAllowOnce, so it appears even
                          // when declinePending kept the screen open.
                          if(isAllowOnce){
                              CommonUtility.showGreenToast(getResources().getString(R.string.thank_you_message));
                          }
                          isAllowOnce = false;
                        } else {
                            if(!declinePending){
                            finishActivity(false);
                            if (homeIntent!=null) {
                                startActivity(homeIntent);
                            }
                        }
                        }
                    }
                }
            }
        });

        // A true verification closes the screen and opens home unless a decline is pending. The
        // pre-approval toast is shown in both cases, while null or false values are ignored.
        viewModel.partnerVerifiedLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable  Boolean isVerified) {
                if (isVerified != null && isVerified) {

                    showProgress(false, null);

                        homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
                            homeIntent.putExtra("notification_id", "-1");
                        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Log.INSTANCE.d("NotificationEcomResponseActivity"," validationResponse: called finish");

                            if(!declinePending){
                                finishActivity(true);
                                if (homeIntent!=null) {
                                    startActivity(homeIntent);
                                }
                            }
                            CommonUtility.showGreenToast(getResources().getString(R.string.preapproval_message));
                        }
                    }

        });

        // Every network result hides the spinner, but only errors tagged for this screen are shown
        // as a toast.
        viewModel.networkResponseLiveData.observe(this, new Observer<NetworkResponseData>() {
            @Override
            public void onChanged(NetworkResponseData networkResponseData) {
                if (networkResponseData != null) {
                    showProgress(false, null);
                    if ("NotificationEcomResponseActivity".equalsIgnoreCase(networkResponseData.tag)) {
                        CommonUtility.showCompleteToast(networkResponseData.errorMessage);
                    }
                }
            }
        });

        // Attempt "99" is acknowledged with the current epoch time and the network operator name,
        // which stays null on devices without telephony. It is also logged as a metrics event with
        // the notification id.
        if ("99".equals(notification.getNotification_attempt())) {
            String networkOperator = null;
            ApprovalNotification anotification = notification;
            Calendar calender = Calendar.getInstance(Locale.ENGLISH);
            PackageManager pm = getPackageManager();
            if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
                networkOperator = telephonyManager.getNetworkOperatorName();
            }
            viewModel.businessExecutor.execute(new NotificationAcknowledgeRunnable(
                    calender.getTimeInMillis(),
                    "99",
                    anotification.getNotification_id(), networkOperator));
            HashMap values = new HashMap<>();
            values.put("notification_id", anotification.getNotification_id());
            savePropertyForMetrics("event_live_db_notification", values);
        }
        // Builds the interactive layout and schedules the keep-alive restart.
        setupResponseViews(true);

    }

    /**
     * Reports FULL_SCREEN_SHOWN on every resume, so a prompt brought back from the background is
     * reported again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // onCreate may have returned early before the payload or view model was set up
        if (viewModel == null || notification == null) {
            return;
        }
        viewModel.businessExecutor.execute(new NotificationActionRunnable(notification.getNotification_id(), "FULL_SCREEN_SHOWN"));
    }

    /**
     * Back does not call super. Unless the payload or notification manager is missing, it shows
     * the exit confirmation rather than closing the screen. It dismisses the stored dialog instead
     * only when that dialog is still showing.
     */
    @Override
    public void onBackPressed() {
        try {
            stopService(new Intent(getApplicationContext(), NotificationForegroundService.class));
        } catch (IllegalStateException e) {
            Log.INSTANCE.d("NotificationEcomResponseActivity", e.getMessage());
        }
        if (notification == null || notificationManager == null) {
            finish();
            return;
        }

        int notificationId = 0;
        if ("1".equals(notification.getEcom_request_subscription())) {
            if (notification.getRequest_id() != null) {
                notificationId = notification.getRequest_id().hashCode();
            }
        } else {
            if (notification.getValidationid() != null) {
                notificationId = notification.getValidationid().hashCode();
            }
        }
        notificationManager.cancel(notificationId);
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
        } else {
            showExitConfirmDialog();
        }
    }

    /**
     * Runs on the main thread and ignores events without a payload or events that arrive while
     * this activity is finishing or destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuestAllowEvent(GuestAllowEvent event) {
        Log.INSTANCE.d("NotificationEcomResponseActivity", "onGuestAllowEvent");
        ApprovalNotification anotification = event.getApprovalNotification();
        if (anotification == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (isDestroyed()) {
            return;
        }

        // An early-hour or silent subscription event replaces the payload but keeps this screen's
        // own flags. Its time is forced to "0" and keep_alive to "2", so setupResponseViews
        // schedules a restart 2,000 ms later and shows the read-only result.
        if("1".equals(anotification.getEcom_request_earlyhour()) || ("1".equals(anotification.getEcom_request_subscription()) && "1".equals(anotification.getIs_silent_notification()))) {
            anotification.setEcom_request_subscription(notification.getEcom_request_subscription());
            anotification.setEcom_request_earlyhour(notification.getEcom_request_earlyhour());
            anotification.setTime("0");
            anotification.setKeep_alive("2");
            notification = anotification;
            setupResponseViews(false);
        } else {
            // Any other event is applied only if the current request is early-hour and has the
            // same validation id. The new payload then keeps its own time and keep-alive for the
            // restart timer.
            if("1".equals(notification.getEcom_request_earlyhour()) && notification.getValidationid() != null
                    && notification.getValidationid().equals(anotification.getValidationid())) {
                notification = anotification;
                setupResponseViews(false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current payload, including any replacement from onGuestAllowEvent, so
        // recreation shows the same request.
        outState.putParcelable("approvalNotification", notification);
        outState.putBoolean("shouldStopForeground", stopForeground);
    }

    public boolean allowsBackNavigation() {
        return true;
    }

    public void onNetworkStateChanged() {

    }

}
