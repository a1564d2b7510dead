/*
 * Runs a notification troubleshooting screen with rows for network, notification settings, power
 * saving, in-app settings, sound and a test notification. Unless skipStartChecks is set, each
 * onStart resets every row to a pending look and asks the activity-scoped view model's executor to
 * load notification and app settings and to check connectivity. It then starts the connectivity
 * row's progress animator. Results come back through LiveData observers tied to the view
 * lifecycle, which retint a row's status icon, fill its result text and reveal fix buttons. The
 * two settings observers share the cached notificationSettings and appNotificationSettings fields,
 * so the in-app row ends up disabled whichever value arrives last.
 */
package com.selrivo.user.modules.testnotification.ui.fragments

import android.animation.Animator
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.databinding.FragmentTestNotificationTroubleshootingBinding
import com.selrivo.user.modules.notifications.entity.AppNotificationSettings
import com.selrivo.user.modules.notifications.entity.NotificationSettings
import com.selrivo.user.modules.testnotification.ui.viewmodel.TestNotificationTroubleshootingViewModel
import com.selrivo.user.utilities.logging.Log

import app.text.AppHelpers
import app.testnotification.ui.listeners.TroubleshootingExitClickListener
import app.testnotification.ui.listeners.ResultNavigationClickListener
import app.testnotification.ui.listeners.TestNotificationFailureObserver
import app.testnotification.ui.listeners.TestNotificationSuccessObserver
import app.notifications.tasks.AppNotificationSettingsTask
import app.notifications.tasks.NotificationSettingsLoadTask
import app.notifications.tasks.ConnectivityCheckTask

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects into this fragment through its base class, so the hosting activity must also be a
 * Hilt entry point or attaching the fragment fails.
 */
@AndroidEntryPoint
class TestNotificationTroubleshootingFragment : Hilt_TestNotificationTroubleshootingFragment() {

    /**
     * Set in onCreateView, and every observer and lifecycle method reads it, so none may run
     * before the view is inflated. After the view is recreated it points at the new views.
     */
    lateinit var binding: FragmentTestNotificationTroubleshootingBinding
    /**
     * Filled in onViewCreated, through the class-typed lookup on API 23 and later and through the
     * service-name lookup and a cast before that.
     */
    lateinit var audioManager: AudioManager

    /**
     * Holds the latest value from notificationSettingsObserver and stays null until the first
     * delivery. Both settings observers wait for it to be non-null before painting the in-app row
     * as disabled.
     */
    var notificationSettings: NotificationSettings? = null
    /**
     * Holds the latest value from appNotificationSettingsObserver and is null until delivered.
     * notificationSettingsObserver repaints the in-app row only once this is set.
     */
    var appNotificationSettings: AppNotificationSettings? = null
    /**
     * When true, onStart returns at once, so the rows keep their current state, no load,
     * connectivity check or animation starts, and the close listener is not rebound.
     */
    var skipStartChecks: Boolean = false
    /**
     * Cleared at the start of every onStart that goes on to run the checks.
     */
    var shouldRunChecks: Boolean = false

    /**
     * Each row's progress animator (from res/animator) is created on first access and reused for
     * the fragment's whole life, including every onStart; each check runs when its animator ends.
     */
    val connectivityAnimSet: Animator by lazy(ConnectivityAnimSetLambda.instance)

    val notificationSettingsAnimSet: Animator by lazy(NotificationSettingsAnimSetLambda.instance)

    val batteryOptimisationAnimSet: Animator by lazy(BatteryOptimisationAnimSetLambda.instance)

    val notificationSoundAnimSet: Animator by lazy(NotificationSoundAnimSetLambda.instance)

    val inAppNotificationSettingsAnimSet: Animator by lazy(InAppNotificationSettingsAnimSetLambda.instance)

    val testNotificationAnimSet: Animator by lazy(TestNotificationAnimSetProvider)

    /**
     * Scoped to the activity, so this instance and its LiveData outlive the fragment's views and
     * are shared with anything else using the activity's provider. The first access needs the
     * fragment to be attached.
     */
    val viewModel: TestNotificationTroubleshootingViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TestNotificationTroubleshootingViewModel::class.java)
    }

    private val notificationSettingsObserver = Observer<NotificationSettings?> { settings ->
        notificationSettings = settings

        // Examples: admin 1, guard 1 and help 1 give R.color.test_notification_green with the
        // all-on text and hide the spinner. 0, 0, 0 gives the all-off text. A mix such as 1, 0, 1,
        // or a null value, whose ?. comparisons are all false, lands in the else branch with the
        // some-off text. Both off cases reveal the fix button.
        when {

            notificationSettings?.notifyAdmin == 1 && notificationSettings?.notifyGuard == 1 && notificationSettings?.notifyDomesticHelp == 1 -> {
                AppHelpers.setTintFromResource(fragment = this, colorId = R.color.test_notification_green, imageView = binding.notificationSettingsStatus)
                AppHelpers.setImageTintCompat(
                    fragment = this,
                    colorId = com.selrivo.adsdk.R.color.white,
                    imageView = binding.notificationSettingsStatus
                )

                AppHelpers.setFragmentStringText(binding.notificationSettingsResult, "binding.notificationSettingsResult", this, R.string.all_settings_are_on, binding.notificationSettingsResult)
                binding.notificationSettingsProgress.hide()
            }

            notificationSettings?.notifyAdmin == 0 && notificationSettings?.notifyGuard == 0 && notificationSettings?.notifyDomesticHelp == 0 -> {
                AppHelpers.setFragmentStringText(binding.notificationSettingsResult, "binding.notificationSettingsResult", this, R.string.all_settings_are_off, binding.notificationSettingsResult)
                binding.fixNotificationSettings.show()
            }

            else -> {
                AppHelpers.setFragmentStringText(binding.notificationSettingsResult, "binding.notificationSettingsResult", this, R.string.some_settings_are_off, binding.notificationSettingsResult)
                binding.fixNotificationSettings.show()
            }
        }
        // Repeats the disabled painting from appNotificationSettingsObserver. This way the in-app
        // row shows as disabled even when the app settings arrive first and these settings arrive
        // second, and both values must be non-null for it to run.
        if (notificationSettings != null && appNotificationSettings != null && (appNotificationSettings?.isNotificationsEnabled() == false)) {
            AppHelpers.setFragmentStringText(binding.fixInAppNotification, "binding.fixInAppNotification", this, R.string.go_to_app_settings, binding.fixInAppNotification)
            AppHelpers.setFragmentStringText(binding.inappNotificationResult, "binding.inappNotificationResult", this, R.string.disabled, binding.inappNotificationResult)
            AppHelpers.setTintFromResource(this, R.color.MGRed, binding.inappNotificationStatus)
            AppHelpers.setImageTintCompat(
                this,
                com.selrivo.adsdk.R.color.white,
                binding.inappNotificationStatus
            )
        }
    }

    /**
     * The lambda parameter shadows the field, hence this. on the assignment. A null value is not
     * true and so falls into the disabled branch.
     */
    private val appNotificationSettingsObserver = Observer<AppNotificationSettings?> { appNotificationSettings ->
        this.appNotificationSettings = appNotificationSettings

        // The enabled case sets only the two texts, so the status icon keeps the neutral tint it
        // got in onStart.
        when (appNotificationSettings?.isNotificationsEnabled()) {
            true -> {
                AppHelpers.setFragmentStringText(binding.inappNotificationResult, "binding.inappNotificationResult", this, R.string.enabled, binding.inappNotificationResult)
                AppHelpers.setFragmentStringText(binding.fixInAppNotification, "binding.fixInAppNotification", this, R.string.go_to_app_settings, binding.fixInAppNotification)
            }
            else -> {
                AppHelpers.setFragmentStringText(binding.fixInAppNotification, "binding.fixInAppNotification", this, R.string.go_to_app_settings, binding.fixInAppNotification)
                AppHelpers.setFragmentStringText(binding.inappNotificationResult, "binding.inappNotificationResult", this, R.string.disabled, binding.inappNotificationResult)
                AppHelpers.setTintFromResource(this, R.color.MGRed, binding.inappNotificationStatus)
                AppHelpers.setImageTintCompat(this, com.selrivo.adsdk.R.color.white, binding.inappNotificationStatus)
            }
        }

        // Once the notification settings are also known, the disabled state is painted again,
        // mirroring the check in notificationSettingsObserver, so the result does not depend on
        // which LiveData delivers first.
        if (notificationSettings != null && appNotificationSettings?.isNotificationsEnabled() == false) {
            AppHelpers.setFragmentStringText(binding.fixInAppNotification, "binding.fixInAppNotification", this, R.string.go_to_app_settings, binding.fixInAppNotification)
            AppHelpers.setFragmentStringText(binding.inappNotificationResult, "binding.inappNotificationResult", this, R.string.disabled, binding.inappNotificationResult)
            AppHelpers.setTintFromResource(this, R.color.MGRed, binding.inappNotificationStatus)
            AppHelpers.setImageTintCompat(
                this,
                com.selrivo.adsdk.R.color.white,
                binding.inappNotificationStatus
            )

        }
    }

    /**
     * Replaces the "Checking network" placeholder and its charcoal_grey colour from onStart with
     * the reported text in black.
     */
    private val connectivityStatusObserver = Observer<String> { status ->
        binding.tvNetworkConnectivity.text = status
        AppHelpers.setTextColorFragment(this, R.color.black, binding.tvNetworkConnectivity)
    }

    /**
     * A null status is ignored. Any non-null text turns the label MGRed, stops the
     * test-notification spinner, scrolls down and reveals the bottom result area that
     * onViewCreated hid.
     */
    private val inAppStatusObserver = Observer<String?> { status ->
        status?.let {
            AppHelpers.setTextColorFragment(this, R.color.MGRed, binding.notificationReceivedText)
            with(binding) {
                AppHelpers.setTintFromResource(
                    fragment = this@TestNotificationTroubleshootingFragment,
                    colorId = R.color.test_notification_icon_background,
                    imageView = notificationReceivedStatus
                )
                AppHelpers.setImageTintCompat(
                    fragment = this@TestNotificationTroubleshootingFragment,
                    colorId = com.selrivo.adsdk.R.color.white,
                    imageView = notificationReceivedStatus
                )
                testNotificationProgress.hide()
                scrollTheParentToBottom()
                bottomParent.show()
            }
        }
    }

    /**
     * Whatever the message says, any delivery swaps the test-notification icon, stops its spinner,
     * scrolls down and reveals the bottom result area.
     */
    private val soundStatusObserver = Observer<String> { message ->
        with(binding) {
            notificationReceivedStatus.setImageResource(R.drawable.test_notification)
            testNotificationProgress.hide()
            scrollTheParentToBottom()
            bottomParent.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTestNotificationTroubleshootingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers bound to the view lifecycle are dropped when the view is destroyed, so after a
        // recreation they are registered again here against the new binding instead of piling up.
        viewModel.notificationSettingsLiveData.observe(getViewLifecycleOwner(), notificationSettingsObserver)
        viewModel.messageLiveData.observe(getViewLifecycleOwner(), connectivityStatusObserver)
        viewModel.appSettingsLiveData.observe(getViewLifecycleOwner(), appNotificationSettingsObserver)
        // The test's outcome opens its result sheet (done or failed) over the rows.
        viewModel.testFailureMessageLiveData.observe(viewLifecycleOwner, TestNotificationFailureObserver(this))
        viewModel.validationIdLiveData.observe(viewLifecycleOwner, TestNotificationSuccessObserver(this))

        // The class-typed getSystemService needs API 23 (M), so older devices look the service up
        // by its string name.
        audioManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireContext().getSystemService(AudioManager::class.java)
        } else {
            requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }

        // Stays hidden until the test-notification outcome is reported (TestNotificationSuccessObserver or
        // TestNotificationFailureObserver).
        binding.bottomParent.hide()
        binding.bottomParent.setOnClickListener(ResultNavigationClickListener(this))

        // Records a page_load action under test_notifcn once per view creation, not on every
        // onStart.
        postCustomMetricEvent("test_notifcn", mapOf("actions" to "page_load"))
    }

    override fun onStart() {
        super.onStart()
        // Returns before any reset, so earlier results stay on screen.
        if (skipStartChecks) return
        shouldRunChecks = false
        // The settings load runs only when there is an AppController instance with a user profile
        // that has an active flat. Otherwise the notification-settings row keeps its checking
        // state.
        AppController.getInstance()?.userProfile?.getActiveFlat()?.run {
            Log.d("TestNotificationTroubleshootingViewModel", "getNotificationSettings")
            viewModel.businessExecutor.execute(NotificationSettingsLoadTask.instance)
        }
        binding.close.setOnClickListener(TroubleshootingExitClickListener(this))

        // From here each row is reset to the same pending look: a charcoal_grey label, hidden
        // result and fix views, the neutral icon background with a white image tint, and a hidden
        // spinner. Rows change only when an observer or an animator callback fills them in.
        binding.tvNetworkConnectivity.text = "Checking network"
        AppHelpers.setTextColorFragment(this, R.color.charcoal_grey, binding.tvNetworkConnectivity)
        binding.notificationPermissionResult.hide()
        binding.fixNetWork.hide()
        AppHelpers.setTintFromResource(this, R.color.test_notification_icon_background, binding.networkConnectivityStatus)
        AppHelpers.setImageTintCompat(
            this,
            com.selrivo.adsdk.R.color.white,
            binding.networkConnectivityStatus
        )
        // Hidden here as part of the reset, then shown again just before the connectivity
        // animation starts.
        binding.networkConnectivityProgress.hide()

        binding.notificationSettingsText.text = "Checking Notification settings"
        AppHelpers.setTextColorFragment(this, R.color.charcoal_grey, binding.notificationSettingsText)
        binding.notificationSettingsResult.hide()
        binding.fixNotificationSettings.hide()
        AppHelpers.setTintFromResource(this, R.color.test_notification_icon_background, binding.notificationSettingsStatus)
        AppHelpers.setImageTintCompat(
            this,
            com.selrivo.adsdk.R.color.white,
            binding.notificationSettingsStatus
        )
        binding.notificationSettingsProgress.hide()

        binding.batteryOptimisationText.text = "Checking Power Saving Settings"
        AppHelpers.setTextColorFragment(this, R.color.charcoal_grey, binding.batteryOptimisationText)
        binding.batteryOptimisationResult.hide()
        binding.fixBatteryOptimisation.hide()
        AppHelpers.setTintFromResource(this, R.color.test_notification_icon_background, binding.batteryOptimisationStatus)
        AppHelpers.setImageTintCompat(
            this,
            com.selrivo.adsdk.R.color.white,
            binding.batteryOptimisationStatus
        )
        binding.batteryOptimisationProgress.hide()

        Log.d("TestNotificationTroubleshootingViewModel", "getAppNotificationSettings")
        // The app settings are requested on every onStart, unlike the flat-dependent load above.
        viewModel.businessExecutor.execute(AppNotificationSettingsTask.instance)

        binding.inappNotificationText.text = "Checking e-Intercom settings"
        AppHelpers.setTextColorFragment(this, R.color.charcoal_grey, binding.inappNotificationText)
        binding.inappNotificationResult.hide()
        binding.fixInAppNotification.hide()
        AppHelpers.setTintFromResource(this, R.color.test_notification_icon_background, binding.inappNotificationStatus)
        AppHelpers.setImageTintCompat(
            this,
            com.selrivo.adsdk.R.color.white,
            binding.inappNotificationStatus
        )
        binding.inappNotificationProgress.hide()

        binding.soundSettingsText.text = "Checking Notification Sound"
        AppHelpers.setTextColorFragment(this, R.color.charcoal_grey, binding.soundSettingsText)
        binding.soundSettingsResult.hide()
        AppHelpers.setTintFromResource(this, R.color.test_notification_icon_background, binding.soundSettingsStatus)
        AppHelpers.setImageTintCompat(
            this,
            com.selrivo.adsdk.R.color.white,
            binding.soundSettingsStatus
        )
        binding.notificationSoundProgress.hide()

        binding.notificationReceivedText.text = "Sending a Test notification"
        AppHelpers.setTextColorFragment(this, R.color.charcoal_grey, binding.notificationReceivedText)
        AppHelpers.setTintFromResource(this, R.color.test_notification_icon_background, binding.notificationReceivedStatus)
        AppHelpers.setImageTintCompat(
            this,
            com.selrivo.adsdk.R.color.white,
            binding.notificationReceivedStatus
        )
        binding.testNotificationProgress.hide()

        // onStart runs on every return to the screen and reuses the same lazy animator.
        // Clearing first keeps the listener from being added again on each visit, which would fire
        // the end callbacks several times.
        connectivityAnimSet.removeAllListeners()
        connectivityAnimSet.addListener(ConnectivityTroubleShootingListener(this))
        connectivityAnimSet.interpolator = DecelerateInterpolator()
        // The animator lives as long as the fragment, but the view is rebuilt on every
        // onCreateView, so the target is pointed again at the current binding's spinner.
        connectivityAnimSet.setTarget(binding.networkConnectivityProgress)
        // The spinner is shown and the connectivity check is queued before the animation starts.
        // The listener added above reacts when this animation ends.
        binding.networkConnectivityProgress.show()
        viewModel.businessExecutor.execute(ConnectivityCheckTask.instance)
        connectivityAnimSet.start()
    }

    /**
     * Marks the sound row as low: the neutral icon background with an MGRed image tint, plus the
     * low-volume text in MGRed. Unlike showGoodVolume, it does not hide notificationSoundProgress.
     */
    fun showLowVolume() {
        AppHelpers.setTintFromResource(this, R.color.test_notification_icon_background, binding.soundSettingsStatus)
        AppHelpers.setImageTintCompat(
            this,
            R.color.MGRed,
            binding.soundSettingsStatus
        )

        AppHelpers.setFragmentStringText(binding.soundSettingsResult, "binding.soundSettingsResult", this, R.string.low_volume, binding.soundSettingsResult)
        AppHelpers.setTextColorFragment(this, R.color.MGRed, binding.soundSettingsResult)
    }

    /**
     * Marks the sound row as good: a test_notification_green background, a white image tint and
     * the good-volume text, with the sound spinner hidden.
     */
    fun showGoodVolume() = with(binding) {
        AppHelpers.setTintFromResource(fragment = this@TestNotificationTroubleshootingFragment, colorId = R.color.test_notification_green, imageView = soundSettingsStatus)
        AppHelpers.setImageTintCompat(
            fragment = this@TestNotificationTroubleshootingFragment,
            colorId = com.selrivo.adsdk.R.color.white,
            imageView = soundSettingsStatus
        )

        AppHelpers.setFragmentStringText(soundSettingsResult, "binding.soundSettingsResult", this@TestNotificationTroubleshootingFragment, R.string.good_volume, soundSettingsResult)
        notificationSoundProgress.hide()
    }

    /**
     * Only animators that are still running lose their listeners, so their end callbacks cannot
     * run checks while the screen is stopped, but the animations themselves keep going. Reading
     * each property here also creates, through its lazy delegate, any animator not yet created.
     */
    override fun onStop() {
        super.onStop()
        if (connectivityAnimSet.isStarted) {
            connectivityAnimSet.removeAllListeners()
        }
        if (notificationSettingsAnimSet.isStarted) {
            notificationSettingsAnimSet.removeAllListeners()
        }
        if (batteryOptimisationAnimSet.isStarted) {
            batteryOptimisationAnimSet.removeAllListeners()
        }
        if (notificationSoundAnimSet.isStarted) {
            notificationSoundAnimSet.removeAllListeners()
        }
        if (inAppNotificationSettingsAnimSet.isStarted) {
            inAppNotificationSettingsAnimSet.removeAllListeners()
        }
        if (testNotificationAnimSet.isStarted) {
            testNotificationAnimSet.removeAllListeners()
        }
    }

    /**
     * Scrolls the container to its bottom so the newly revealed result area is in view. The
     * boolean that fullScroll returns is only logged.
     */
    fun scrollTheParentToBottom() {
        // 130 is View.FOCUS_DOWN
        val limit = 130
        val scrolled = binding.scrollParent.fullScroll(limit)
        Log.d("TestNotificationTroubleshootingFragment", "scrollTheParentToBottom -> $scrolled")
    }

    companion object {
        /**
         * Takes no arguments, so a new instance starts with both flags false and both cached
         * settings null.
         */
        fun newInstance() = TestNotificationTroubleshootingFragment()
    }
}
