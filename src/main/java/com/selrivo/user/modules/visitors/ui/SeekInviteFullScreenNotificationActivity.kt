package com.selrivo.user.modules.visitors.ui

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import butterknife.OnClick
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.interfaces.platform.InviteNotificationDismissEvent
import com.selrivo.user.common.platform.NotificationForegroundService
import com.selrivo.user.common.ui.CircularImageView
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.metrics.entity.MetricData
import com.selrivo.user.modules.metrics.entity.MetricRequest
import com.selrivo.user.modules.notifications.entity.ApprovalNotification
import com.selrivo.user.modules.notifications.events.manager.IPostApprovalMetricHandleEvent
import com.selrivo.user.modules.shared.viewmodels.MessageTag
import com.selrivo.user.modules.visitors.ui.viewmodels.SubmitInviteStatusViewModel
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory
import com.selrivo.user.utilities.BusinessException
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.GlideApp
import com.selrivo.user.utilities.ParcelableUtil
import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener
import com.selrivo.user.utilities.logging.Log
import app.visitors.guestinvite.listeners.ApproveInviteClickListener
import app.visitors.guestinvite.listeners.DeclineInviteClickListener
import app.visitors.guestinvite.listeners.MessageTagObserver
import app.visitors.guestinvite.listeners.SeekInviteExistsFalse
import app.visitors.guestinvite.listeners.SeekInviteExistsTrue
import app.visitors.guestinvite.listeners.SeekInviteAutoDismissRunnable
import app.visitors.guestinvite.listeners.SeekerCallClickListener
import app.visitors.guestinvite.listeners.StringToastObserver
import app.visitors.guestinvite.tasks.FullScreenNotificationTask
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Full screen activity showing a guest invite request, displayed over the lock screen.
 */
public class SeekInviteFullScreenNotificationActivity() : MgBaseActivity() {
    public companion object {
        public const val DEFAULT_INT: Int = 0
    }

    public var approvalNotification: ApprovalNotification? = null
    public var handler: Handler? = null
    public var viewDetails: Boolean = false
    public var shouldStopForeground: Boolean = false

    public var eventBus: IEventbus = EventbusImpl.getInstance()

    public val viewModelFactory: VisitorViewModelFactory  = VisitorViewModelFactory.getInstance()

    val viewModel: SubmitInviteStatusViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory).get(
            SubmitInviteStatusViewModel::class.java)
    }

    public fun getSubmitInviteViewModel(): SubmitInviteStatusViewModel {
        return viewModel
    }

    override fun shouldShowOnLockScreen(): Boolean {
        return true
    }

    override fun setupViews() {}

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // From API 27 the activity methods replace the window flags. FLAG_DISMISS_KEYGUARD is only
        // set on the older path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }

        setContentLayout(R.layout.activity_full_screen_invite)

        ButterKnife.bind(this)

        getLifecycle().addObserver(getSubmitInviteViewModel())
        eventBus = EventbusImpl.getInstance()
        handler = Handler(Looper.getMainLooper())

        eventBus.register(this)
        Log.debug("SeekInviteFullScreenNotificationActivity", "initBroadcastListener")

        findViewById<View>(R.id.toolbar).visibility = View.GONE

        // On re-creation the saved bundle wins over the intent. The keys must match those written
        // in onSaveInstanceState.
        if (savedInstanceState != null) {
            approvalNotification = savedInstanceState.getParcelable("approvalNotification")
            shouldStopForeground = savedInstanceState.getBoolean("shouldStopForeground", false)
            if (savedInstanceState.containsKey("viewdetailskey")) {
                viewDetails = savedInstanceState.getBoolean("viewdetailskey")
            }
        } else {
            // On first launch the notification arrives as marshalled bytes, not as a Parcelable
            // extra.
            approvalNotification = ParcelableUtil.unmarshall(
                    getIntent().getByteArrayExtra("approvalNotification"),
                ApprovalNotification.CREATOR)

            // getExtras()!! throws if the launching intent carries no extras.
            shouldStopForeground = getIntent().getExtras()!!.getBoolean("shouldStopForeground",
                false)
            if (getIntent().getExtras()!!.containsKey("viewdetailskey")) {
                viewDetails = getIntent().getExtras()!!.getBoolean("viewdetailskey", false)
            }
        }

        // A local copy allows a smart cast. A missing payload ends the activity before any view is
        // filled or event posted.
        val notification = approvalNotification
        if (notification == null) {
            val e = BusinessException("notification payload is null")
            Log.error("SeekInviteFullScreenNotificationActivity", "payload is null: ", e)
            finishActivity(true)
            return
        }

        notification.invite_validation[DEFAULT_INT].seekername

        findViewById<AppCompatTextView>(R.id.tvName).setText(
                notification.invite_validation[DEFAULT_INT].seekername)
        findViewById<AppCompatTextView>(R.id.tvName).visibility = View.VISIBLE

        findViewById<TextView>(R.id.tvBuildingName).setText(
                notification.invite_validation[DEFAULT_INT].societyName)
        // When a flat is known the line reads "flat, society", otherwise only the society.
        if (notification.invite_validation[DEFAULT_INT].flatName != null) {
            findViewById<TextView>(R.id.tvBuildingName).setText(
                    "${notification.invite_validation[DEFAULT_INT].flatName}, ${notification.invite_validation[DEFAULT_INT].societyName}")
        }

        if (notification.invite_validation[DEFAULT_INT].inviteTimeStamp != null) {
            // inviteTimeStamp is in epoch seconds and is turned into milliseconds here.
            val inviteDate = notification.invite_validation[DEFAULT_INT].inviteTimeStamp!!.toLong() * 1000

            val locale: Locale = Locale.ENGLISH
            val inviteCalendar = Calendar.getInstance(locale)
            inviteCalendar.setTimeInMillis(inviteDate)
            val currentCalendar = Calendar.getInstance(locale)
            currentCalendar.setTimeInMillis(System.currentTimeMillis())
            val dateString: String
            // Date, month and year must all match, so the same day of another month or year is not
            // "today". Both calendars use the default time zone.
            if (inviteCalendar.get(Calendar.DATE) == currentCalendar.get(
                    Calendar.DATE) && inviteCalendar.get(Calendar.MONTH) == currentCalendar.get(
                    Calendar.MONTH) && inviteCalendar.get(
                    Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
                dateString = "today"
            } else {
                val guestInviteDate = Date(inviteDate)
                // The pattern has no locale, so the short month name follows the device's default
                // locale.
                val simpleDateFormat = SimpleDateFormat("dd MMM yyyy")
                dateString = simpleDateFormat.format(guestInviteDate)
            }

            // "today" is an internal marker chosen above. It selects the wording and is never
            // shown as is.
            if ("today" == dateString) {
                findViewById<TextView>(R.id.tvDate).setText(
                    "Your Guest is expected to visit today")
            } else {
                findViewById<TextView>(R.id.tvDate).setText(
                    "Your Guest is expected to visit on $dateString")
            }
        }

        // The call button is shown and wired only when a seeker mobile number exists.
        if (notification.invite_validation[DEFAULT_INT].seekerMobile != null) {
            findViewById<ImageView>(R.id.imvCall).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imvCall).setOnClickListener(SeekerCallClickListener(this))
        }

        val keepalivetimerLong: Long?
        if (!TextUtils.isEmpty(notification.keep_alive)) {
            // keep_alive is in seconds, for example "30" becomes 30000 ms. A value that is not a
            // number makes toLong throw.
            val keepalivetimer = notification.keep_alive.toLong()
            keepalivetimerLong = keepalivetimer * 1000
        } else {
            keepalivetimerLong = null
        }
        // auto-dismiss after the keep-alive period; for a recently sent notification it is counted from the send time
        val time = Calendar.getInstance(Locale.getDefault())
        if (!TextUtils.isEmpty(notification.time) && notification.time != null) {
            val notificationSentTime: Long
            // The send time is in epoch seconds. Only when it is present and a keep-alive was
            // given is an auto-dismiss scheduled.
            notificationSentTime = notification.time.toLong() * 1000
            if (keepalivetimerLong != null) {
                // Within 20 s after the send time (and at least 1 ms after it), the delay is the
                // part of the keep-alive that is left. For example, keep_alive "60" gives 60000
                // ms, and a send 5000 ms ago gives a delay of 55000 ms. Otherwise, including a
                // send time in the future, the full keep-alive is counted from now.
                if (time.getTimeInMillis() - notificationSentTime < 20000 && time.getTimeInMillis() - notificationSentTime >= 1) {
                    if (handler != null) {
                        // If the keep-alive is shorter than the time since sending, this delay is
                        // negative and the runnable runs at once.
                        handler!!.postDelayed(autoDismissRunnable,
                            notificationSentTime + keepalivetimerLong - time.getTimeInMillis())
                    }
                } else {
                    if (handler != null) {
                        handler!!.postDelayed(autoDismissRunnable, keepalivetimerLong)
                    }
                }
            }
        }

        // handle metrics logic
        if (viewDetails && approvalNotification != null) {
            // This shadows the property so the metric block works with one read of it.
            val approvalNotification = this.approvalNotification
            val notificationMetricDataList: MutableList<MetricData> = ArrayList()
            notificationMetricDataList.add(MetricData(
                "notification_id", CommonUtility.trimOrEmpty(approvalNotification!!.notification_id)))
            notificationMetricDataList.add(MetricData(
                "notification_type", "HEADER"))
            notificationMetricDataList.add(MetricData(
                "status",
                String.format(
                "NOTIFICATION_CLICKED_%s",
                "VIEW_DETAILS")))
            notificationMetricDataList.add(MetricData(
                "call_to_action", ""))
            notificationMetricDataList.add(MetricData(
                "device_type", "ANDROID"))
            notificationMetricDataList.add(MetricData(
                "app_version", "4.2.0"))

            // The metric is posted only for a logged-in user, since the request carries the user
            // id.
            if (AppController.getInstance().userProfile != null) {

                val postApprovalMetricRequest = MetricRequest(
                    "POST_APPROVAL_CAMPAIGN",
                    if (AppController.getInstance().userProfile != null) AppController.getInstance().userProfile.userid else null,
                    "",
                    "",
                    notificationMetricDataList
                )
                eventBus.post(object : IPostApprovalMetricHandleEvent {
                    override fun getPostApprovalMetricRequest(): MetricRequest {
                        return postApprovalMetricRequest
                    }
                })
            }
        }

        if (approvalNotification != null) {
            // A picture URL shows the round image with ic_guest as placeholder and error image.
            // Every other case shows the default visitor icon.
            if (approvalNotification!!.invite_validation != null && notification.invite_validation.size > 0) {
                if (!TextUtils.isEmpty(notification.invite_validation[DEFAULT_INT].pic)) {

                    findViewById<AppCompatImageView>(R.id.visitorTypeImage).visibility = View.GONE
                    findViewById<CircularImageView>(R.id.visitorTypeImage1).visibility =
                        View.VISIBLE
                    GlideApp.with(AppController.getInstance())
                        .load(
                            notification.invite_validation[DEFAULT_INT].pic
                        )
                        .error(R.drawable.ic_guest)
                        .placeholder(R.drawable.ic_guest)
                        .into(findViewById<CircularImageView>(R.id.visitorTypeImage1))


                } else {
                    findViewById<AppCompatImageView>(R.id.visitorTypeImage).visibility =
                        View.VISIBLE
                    findViewById<CircularImageView>(R.id.visitorTypeImage1).visibility = View.GONE
                }
            } else {
                findViewById<AppCompatImageView>(R.id.visitorTypeImage).visibility = View.VISIBLE
                findViewById<CircularImageView>(R.id.visitorTypeImage1).visibility = View.GONE
            }
        } else {
            findViewById<AppCompatImageView>(R.id.visitorTypeImage).visibility = View.VISIBLE
            findViewById<CircularImageView>(R.id.visitorTypeImage1).visibility = View.GONE
        }

        findViewById<AppCompatTextView>(R.id.imvApprove).setOnClickListener(ApproveInviteClickListener(this))

        findViewById<AppCompatTextView>(R.id.imvReject).setOnClickListener(DeclineInviteClickListener(this))

        // Only a launch that asks for it stops the foreground service and removes the matching
        // notification. An IllegalStateException from stopService is logged and ignored.
        if (shouldStopForeground) {
            try {
                stopService(Intent(applicationContext, NotificationForegroundService::class.java))
            } catch (e: IllegalStateException) {
                Log.debug("SeekInviteFullScreenNotificationActivity", e.message)
            }

            cancelApprovalNotification()
        }

        // This announces that the screen exists. onDestroy posts SeekInviteExistsFalse.
        eventBus.postAsync(SeekInviteExistsTrue(this))

        // Removing first keeps the same observer from being attached twice.
        getSubmitInviteViewModel().messageTag.removeObserver(messageTagObserver)
        getSubmitInviteViewModel().messageTag.observe(this,
            messageTagObserver)
        getSubmitInviteViewModel().errorMessage.removeObserver(
            statusObserver)
        getSubmitInviteViewModel().errorMessage.observe(this,
            statusObserver)
    }

    /**
     * Closing does not finish at once. It stops the service, removes the notification and asks for
     * confirmation.
     */
    @OnClick(R.id.btnCloseDialog)
    public fun onCrossClick() {
        try {
            stopService(Intent(applicationContext, NotificationForegroundService::class.java))
        } catch (e: IllegalStateException) {
            Log.debug("SeekInviteFullScreenNotificationActivity", e.message)
        }

        cancelApprovalNotification()
        showDeclineReasonDialog()
    }

    /**
     * Back behaves like the close button and does not call super, so the activity is not popped
     * here.
     */
    override fun onBackPressed() {
        try {
            stopService(Intent(applicationContext, NotificationForegroundService::class.java))
        } catch (e: IllegalStateException) {
            Log.debug("SeekInviteFullScreenNotificationActivity", e.message)
        }

        cancelApprovalNotification()
        showDeclineReasonDialog()
    }

    override fun onDestroy() {
        super.onDestroy()

        eventBus.postAsync(SeekInviteExistsFalse(this))

        // removing broadcast listener
        eventBus.unregister(this)
        Log.debug("SeekInviteFullScreenNotificationActivity", "removeBroadcastListener")

        // This drops a pending auto-dismiss so it cannot run after the activity is gone.
        if (handler != null) {
            handler!!.removeCallbacks(autoDismissRunnable)
        }
    }

    /**
     * MAIN delivery keeps finishActivity on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onInviteNotificationDismissEvent(event: InviteNotificationDismissEvent) {
        Log.debug("SeekInviteFullScreenNotificationActivity", "onInviteNotificationDismissEvent")

        val dismissedNotification = event.approvalNotification
        if (dismissedNotification == null) {
            return
        }

        // Once finishing or destroyed, the screen is not finished a second time.
        if (isFinishing) {
            return
        }

        if (isDestroyed) {
            return
        }

        // Any missing id on either side leaves the screen open.
        if (approvalNotification == null || approvalNotification!!.invite_validation == null || approvalNotification!!.invite_validation.size <= 0 || approvalNotification!!.invite_validation[DEFAULT_INT].inviteValidationId == null || dismissedNotification.validationid == null) {
            return
        }

        val inviteValidationId: String = approvalNotification!!.invite_validation[DEFAULT_INT].inviteValidationId!!
        val dismissedValidationId = dismissedNotification.validationid
        // This is a prefix match, not equality. The dismiss event closes this screen when its
        // validationid is a prefix of this invite's validation id.
        if (inviteValidationId.startsWith(dismissedValidationId)) {
            finishActivity(true)
        }
    }

    override fun onResume() {
        super.onResume()

        val model: BaseViewModel = getSubmitInviteViewModel()
        // This runs on every resume, so FULL_SCREEN_SHOWN is reported each time the screen comes
        // back to the front.
        model.businessExecutor.execute(FullScreenNotificationTask(approvalNotification!!.notification_id, "FULL_SCREEN_SHOWN"))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The keys written here are the ones onCreate reads on re-creation.
        outState.putParcelable("approvalNotification", approvalNotification)
        outState.putBoolean("shouldStopForeground", shouldStopForeground)
        outState.putBoolean("viewdetailskey", viewDetails)
    }

    public fun finishActivity(cancelStalePassNotification: Boolean) {
        Log.debug("SeekInviteFullScreenNotificationActivity", "finishThisActivity: $cancelStalePassNotification")

        // true also removes the task from recents, while false only finishes this activity.
        if (cancelStalePassNotification) {
            Log.debug("SeekInviteFullScreenNotificationActivity", "finishAndRemoveTask")
            finishAndRemoveTask()
        } else {
            finish()
        }
    }

    public fun cancelApprovalNotification() {
        val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(
            AppController.getContext())
        // the notification id is the hash of the request id or the validation id
        val notificationId = if ("1" == approvalNotification?.ecom_request_subscription) {
            approvalNotification?.request_id?.hashCode() ?: 0
        } else {
            approvalNotification?.validationid?.hashCode() ?: 0
        }

        notificationManager.cancel(notificationId)
    }

    /**
     * Property initializers run at construction, so these exist before onCreate uses them.
     */
    public val autoDismissRunnable: Runnable = SeekInviteAutoDismissRunnable(this)

    public val messageTagObserver = MessageTagObserver(this)

    public val statusObserver: Observer<String> = StringToastObserver

    public fun showDeclineReasonDialog() {
        val description = getString(R.string.dialog_desc_eintercom_notification_decline_reason)

        showAlertDialog(this,
            null,
            description,
            "Confirm",
            "Cancel",
            object : AlertDialogButtonClickListener {
            // Confirming runs the auto-dismiss runnable at once instead of waiting for the
            // keep-alive.
            override fun onConfirmClick(dialog: Dialog) {
                dialog.dismiss()

                if (handler != null) {
                    handler!!.post(autoDismissRunnable)
                }
            }

            override fun onCancelClick(dialog: Dialog) {
                dialog.dismiss()
            }
        })
    }
}
