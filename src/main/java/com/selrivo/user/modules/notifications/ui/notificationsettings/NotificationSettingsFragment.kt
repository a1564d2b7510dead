/*
 * Shows and edits notification settings: the e-Intercom switch, the IVR call numbers, the sound of
 * the approval channel and a list of other per-item settings. Settings, flat and failure data come
 * from the activity view model, and save results come from the fragment's own view model, through
 * observer objects built around this fragment and registered in onViewCreated. updateUI decides
 * which views show from several inputs: system notification availability, the push token, the
 * international-user flag, the SDK level and the flat's occupant types. Whenever code sets the
 * e-Intercom switch, its listener is detached first and attached again through setCheckListener.
 * Saves run as a NotificationSettingUpdateTask on the fragment view model's businessExecutor.
 */
package com.selrivo.user.modules.notifications.ui.notificationsettings

import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.SimpleItemAnimator

import app.text.AppHelpers
import app.notifications.runnables.NotificationSettingUpdateTask
import notifications.settings.EintercomCheckListener
import notifications.settings.HelpClickListener
import notifications.settings.InterComSettingsSuccessObserver
import notifications.settings.NotificationSettingsFailureObserver
import notifications.settings.NotificationSettingsFlatObserver
import notifications.settings.NotificationSettingsSuccessObserver
import notifications.settings.NotificationSettingsUpdateFailureObserver
import notifications.settings.ReloadClickListener
import notifications.settings.RingtoneClickListener
import notifications.settings.RingtonePickerCallback
import notifications.settings.SaveClickListener
import notifications.settings.SaveRetryClickListener
import notifications.settings.SubscriptionClickListener

import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.platform.NotificationHelper
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.databinding.NotificationSettingFragmentBinding
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.notifications.entity.AppNotificationSettings
import com.selrivo.user.modules.notifications.entity.NotificationSettingsItem
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationSettingFragmentViewModel
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener
import com.selrivo.user.utilities.logging.Log

class NotificationSettingsFragment : NotificationSettingsBaseFragment() {
    /**
     * Scoped to this fragment through the inherited factory, unlike commonBaseViewModel, which
     * lives in the activity's store.
     */
    val fragmentViewModel: NotificationSettingFragmentViewModel by lazy {
        ViewModelProvider(this, factory)[NotificationSettingFragmentViewModel::class.java]
    }

    var otherNotificationAdapter: OtherNotificationAdapter? = null
    var appNotificationSettings: AppNotificationSettings? = null
    val userFactory by lazy { UserProfileViewModelFactory.getInstance() }

    /**
     * Activity-scoped, so the flat passed to setSelectedFlat in openEIntercomSetup stays in the
     * instance the whole activity shares.
     */
    val commonBaseViewModel: CommonBaseViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            userFactory
        )[CommonBaseViewModel::class.java]
    }

    /**
     * Assigned in onCreateView; reading it earlier, for example from a listener or observer,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: NotificationSettingFragmentBinding
    /**
     * While null, updateUI applies no occupant-type restriction and shows the "add number" text in
     * place of IVR numbers.
     */
    var flat: Flat? = null


    /**
     * Row toggles go to the activity view model only if areNotificationsAvailable() holds; otherwise the
     * dialog that leads to system notification settings is shown instead.
     */
    val mChildSettingCallback = object : OtherNotificationAdapter.IOtherNotificationSettingCallback {
        override fun onItemClicked(notificationSettingsItem: NotificationSettingsItem) {
            if (areNotificationsAvailable()) {
                activityViewModel.settingsItemData.value = notificationSettingsItem
                postCustomMetricEvent(
                    "notification settings", CommonUtility.buildCategoryMap(
                        null, notificationSettingsItem.name, null, null
                    )
                )
            } else
                showAlertDialogWithCancelRetry()
        }
    }

    /**
     * Returns at once until appNotificationSettings is set. When notifications are unavailable,
     * only the allow-notifications dialog path runs, which also turns the switch off and rebuilds
     * the list. In both cases the check listener is attached again and the premium banner is
     * updated.
     */
    fun updateUI() {
        Log.v(TAG, " : Updating UI: $appNotificationSettings")
        if (appNotificationSettings == null) return
        if (areNotificationsAvailable()) {
            // With no push token, only the switch is forced off; the cards, numbers and
            // other-settings list keep whatever state they had.
            if (AppController.getInstance().appConfig.gcmToken == null) {
                Log.v(TAG, "updateUI(): no gcm")
                binding.eIntercomSwitch.isChecked = false
            } else {
                binding.eIntercomSwitch.setOnCheckedChangeListener(null)
                // Compared as text, so an Int 1 and a String "1" both match; a null or any other
                // value leaves the switch and its text unchanged.
                if ("1" == appNotificationSettings?.eintercom?.toString()) {
                    binding.eIntercomSwitch.isChecked = true
                    binding.eIntercomSwitch.text = getString(R.string.on)
                    binding.eIntercomDesc.hide()
                } else if ("0" == appNotificationSettings?.eintercom?.toString()) {
                    binding.eIntercomSwitch.isChecked = false
                    binding.eIntercomSwitch.text = getString(R.string.off)
                    binding.eIntercomDesc.show()
                    binding.eIntercomDesc.text = HtmlCompat.fromHtml(
                        getString(
                            R.string.e_com_desc_off,
                            AppController.getInstance().userProfile?.uMobile
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }

                // For international users below O, the whole card is hidden; on O and later, only
                // the channel notification row stays visible inside it.
                if (KotlinUtils.isInternationalUser()) {
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                        binding.intercomCard.hide()
                    } else {
                        binding.intercomCard.show()
                        binding.eIntercomDesText.hide()
                        binding.settingsCta.hide()
                        binding.eIntercomSwitch.hide()
                        binding.ivrCallLayout.hide()
                        binding.eIntercomSettingLayout.hide()
                        binding.eInterComNotificationLayout.show()
                    }
                } else {
                    binding.eIntercomSwitch.show()
                    // The call and notification settings are hidden for these occupants
                    if (flat != null && (CommonUtility.isUnlistedRegType(flat!!.occupantt)
                                || CommonUtility.isRegTypeOwnerGroup(flat?.occupants)
                                && CommonUtility.isSpecialRegType(flat?.occupantt)
                                )
                    ) {
                        binding.eInterComNotificationLayout.hide()
                        binding.ivrCallLayout.hide()
                        binding.sep.hide()
                        binding.settingsCta.hide()
                        binding.eIntercomDesText.hide()
                    } else {
                        // The channel notification row exists only on O and later, the level where
                        // notification channels were introduced.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                            binding.eInterComNotificationLayout.show()
                        else
                            binding.eInterComNotificationLayout.hide()

                        binding.ivrCallLayout.show()
                        binding.sep.show()
                        binding.settingsCta.show()
                        binding.eIntercomDesText.show()
                        // No safe call here, so a null eintercom becomes "null" and takes the grey
                        // branch with every value other than "1".
                        if ("1" == appNotificationSettings?.eintercom.toString()) {
                            binding.changeRingtone.setTextColor(
                                ContextCompat.getColor(
                                    AppController.getAppContext(),
                                    R.color.MGRed
                                )
                            )
                            // Tints the compound drawables too, so the icon matches the red text.
                            setSubtileColor(binding.changeRingtone, R.color.MGRed)

                        } else {
                            binding.changeRingtone.setTextColor(
                                ContextCompat.getColor(
                                    AppController.getAppContext(),
                                    R.color.charcoal_grey
                                )
                            )
                            setSubtileColor(binding.changeRingtone, R.color.charcoal_grey)

                        }
                        // Numbers are joined with a comma, e.g. primary "A" and secondary "B" give
                        // "A, B"; an empty secondary gives just "A". A secondary number is ignored
                        // when the primary one is empty.
                        if (flat != null && !TextUtils.isEmpty(flat?.primaryContactNo)) {
                            val stringBuilder = StringBuilder()
                            stringBuilder.append(flat?.primaryContactNo)
                            val secondaryContactNo = flat?.secondaryContactNo
                            if (!TextUtils.isEmpty(secondaryContactNo)) {
                                stringBuilder.append(", ")
                                stringBuilder.append(flat?.secondaryContactNo)
                            }
                            binding.ivrNumbers.text = stringBuilder.toString()
                            // Null when the fragment is detached, in which case the end icon is
                            // simply cleared.
                            val drawable: Drawable? = context?.let {
                                (ContextCompat.getDrawable(
                                    it,
                                    R.drawable.ic_action_edit_red
                                ))
                            }

                            binding.ivrNumbers.setCompoundDrawablesWithIntrinsicBounds(
                                null, null,
                                drawable, null
                            )
                            // Padding is in pixels, because compoundDrawablePadding takes raw px.
                            binding.ivrNumbers.compoundDrawablePadding = 6
                        } else {
                            // Removes any edit icon left over from an earlier update that had
                            // numbers.
                            binding.ivrNumbers.text = resources.getString(R.string.add_number)
                            binding.ivrNumbers.setCompoundDrawables(null, null, null, null)
                            binding.ivrNumbers.compoundDrawablePadding = 0
                        }
                    }
                }


                // Each update clears and refills the shared list and builds a new adapter, so
                // repeated updates never add rows twice.
                if (appNotificationSettings != null && !appNotificationSettings!!.settings.isNullOrEmpty()) {
                    otherSettingsItems.clear()
                    if (appNotificationSettings?.settings != null) otherSettingsItems.addAll(
                        appNotificationSettings?.settings!!
                    )
                    binding.otherNotificationLayout.show()
                    otherNotificationAdapter = context?.let {
                        OtherNotificationAdapter(
                            it,
                            otherSettingsItems,
                            mChildSettingCallback
                        )
                    }
                    binding.otherNotificationRv.adapter = otherNotificationAdapter

                } else {
                    // A null or empty settings list hides the section and drops the adapter.
                    binding.otherNotificationLayout.hide()

                    binding.otherNotificationRv.adapter = null
                }
            }
        } else {
            showAlertDialogWithCancelRetry()
        }
        setCheckListener()

        // The upgrade banner shows only for users who are neither premium nor international and
        // whose combinedUserPlanStatus is non-null.
        if (!KotlinUtils.isPremiumPlan()) {
            if (!KotlinUtils.isInternationalUser() && AppController.getInstance().userProfile?.combinedUserPlanStatus != null) {
                binding.lUpgradeToPremium.root.show()
            } else
                binding.lUpgradeToPremium.root.hide()
        } else
            binding.lUpgradeToPremium.root.hide()
    }

    /**
     * Created once per fragment instance and registered against viewLifecycleOwner in
     * onViewCreated, so a recreated view reuses the same objects.
     */
    val flatObserver: Observer<Flat?> = NotificationSettingsFlatObserver(this)
    val settingsObserver: Observer<AppNotificationSettings?> = NotificationSettingsSuccessObserver(this)
    val messageObserver: Observer<String?> = NotificationSettingsFailureObserver(this)
    val toastObserver: Observer<String?> = NotificationSettingsUpdateFailureObserver(this)
    val switchObserver: Observer<Boolean?> = InterComSettingsSuccessObserver(this)

    /**
     * Writes the switch state into the local settings copy before the task runs, so a later
     * updateUI reads the new value. The task gets the key "eintercom", the flag, -1 and type NONE.
     * EIntercomDialogListener calls this on confirm.
     */
    fun saveEIntercomSetting() {
        AppHelpers.postErrorData(true, null, activityViewModel.errorData)
        appNotificationSettings?.eintercom = if (binding.eIntercomSwitch.isChecked) 1 else 0
        val notificationFlag = binding.eIntercomSwitch.isChecked
        fragmentViewModel.businessExecutor.execute(
            NotificationSettingUpdateTask(
                "eintercom",
                notificationFlag,
                -1,
                SelriVoConstant.NotificationSettingsType.NONE
            )
        )

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = NotificationSettingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models observe the fragment lifecycle, not the view lifecycle, so they do not
        // restart when only the view is recreated.
        lifecycle.addObserver(activityViewModel)
        lifecycle.addObserver(fragmentViewModel)
        binding.apply {
            // viewLifecycleOwner removes these observers when the view is destroyed, so each new
            // view registers them once, without duplicates.
            activityViewModel.notificationSettingsData.observe(
                viewLifecycleOwner,
                settingsObserver
            )
            activityViewModel.failureMessageData.observe(
                viewLifecycleOwner,
                messageObserver
            )

            activityViewModel.flatData.observe(viewLifecycleOwner, flatObserver)
            fragmentViewModel.messageData.observe(viewLifecycleOwner, toastObserver)
            fragmentViewModel.successData.observe(viewLifecycleOwner, switchObserver)
            appSettingView.text = CommonUtility.fromHtml(getString(R.string.enableNotification))
            faqView.text = CommonUtility.fromHtml(getString(R.string.device_specific_help_check))
            faqView.setOnClickListener(HelpClickListener(this@NotificationSettingsFragment))
            appSettingView.setOnClickListener(ReloadClickListener(this@NotificationSettingsFragment))
            changeRingtone.setOnClickListener(RingtoneClickListener(this@NotificationSettingsFragment))
            // The IVR numbers row opens the same handler as the ringtone row.
            ivrNumbers.setOnClickListener(RingtoneClickListener(this@NotificationSettingsFragment))
            settingsCta.setOnClickListener(SaveClickListener(this@NotificationSettingsFragment))
            tvResetToDefault.setOnClickListener(SaveRetryClickListener(this@NotificationSettingsFragment))
        }
        // Change animations are turned off so that rebinding a toggled row updates it in place
        // without a cross-fade.
        val itemAnimator = binding.otherNotificationRv.itemAnimator
        if (itemAnimator is DefaultItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        } else if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // When the drawable can't be loaded, the decoration keeps its default divider.
        AppCompatResources.getDrawable(AppController.getAppContext(), R.drawable.divider_white_two)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        // An index of -1 appends this decoration after any existing ones.
        binding.otherNotificationRv.addItemDecoration(dividerItemDecoration, -1)

        // Sets the ringtone text, the reset-link visibility and the banner click handler once the
        // view exists.
        updateRingtoneLabel()
    }

    /**
     * The channel work is done by NotificationHelper; the label and reset link change only when
     * updateRingtoneLabel runs again.
     */
    fun setCustomRingtone(soundUri: Uri?) {
        notificationHelper.createApprovalChannel(soundUri)
    }

    fun resetRingtone() {
        notificationHelper.resetApprovalChannel()
    }

    /**
     * Stores the current flat in the activity-shared model before logging; with a null flat only
     * the analytics calls run.
     */
    fun openEIntercomSetup() {
        flat?.let {
            commonBaseViewModel.setSelectedFlat(it)
        }
        postCustomMetricEvent("e-intercom", CommonUtility.buildPlaceStatusMap(null, "settings", null))
        saveActionForAnalytics("mg_open_eintercom_setup", "settings", "mg_settingspage")
    }

    /**
     * isNotificationSoundChannelMute is true when canUseFullScreenIntent fails. On O and later,
     * the full-screen intent screen opens only when notifications are on but that check fails;
     * otherwise the app notification settings open. Below O, the app details page opens.
     */
    fun openNotificationSettings() {
        val isNotificationSoundChannelMute =
            !CommonUtility.canUseFullScreenIntent(AppController.getAppContext())
        val isNotificationEnabled = CommonUtility.areNotificationsEnabled(AppController.getAppContext())
        try {
            val androidSettingsPageIntent = Intent()
            val build = Build.VERSION.SDK_INT
            // Hard-coded, so the intents target this package name and not the running context's
            // package.
            val packageName = "com.selrivo.user.bah"
            // Greater than N_MR1 means O or later, where per-app notification settings can be
            // opened directly by package.
            if (build > Build.VERSION_CODES.N_MR1) {
                if (!isNotificationEnabled) {
                    androidSettingsPageIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                } else if (isNotificationSoundChannelMute) {
                    androidSettingsPageIntent.setAction("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT")

                } else {
                    androidSettingsPageIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                }
                androidSettingsPageIntent.putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    packageName
                )
            } else {
                androidSettingsPageIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                androidSettingsPageIntent.addCategory(Intent.CATEGORY_DEFAULT)
                // Below O, the app details page is reached through a package: data URI instead of
                // the package extra.
                androidSettingsPageIntent.setData(Uri.parse("package:$packageName"))
            }
            startActivity(androidSettingsPageIntent)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, e.message, e)
            if (isNotificationSoundChannelMute && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    val notificationSettingsIntent =
                        Intent().apply {
                            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            putExtra(
                                Settings.EXTRA_APP_PACKAGE,
                                "com.selrivo.user.bah"
                            )
                        }
                    startActivity(notificationSettingsIntent)
                } catch (e: ActivityNotFoundException) {
                    CommonUtility.showCompleteToast("Unable to open notification settings.")
                }
            } else {
                CommonUtility.showCompleteToast("Unable to open notification settings.")
            }

        }
    }


    var contactNumber: String? = null

    /**
     * Builds a new listener on each call; callers use it after setting the switch from code with
     * the listener detached.
     */
    fun setCheckListener(){
        binding.eIntercomSwitch.setOnCheckedChangeListener(EintercomCheckListener(this))

    }



    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, before it is started.
     */
    val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        RingtonePickerCallback(this)
    )


    /**
     * One list instance is reused across adapters; updateUI and showAlertDialogWithCancelRetry
     * clear and refill it.
     */
    val otherSettingsItems = ArrayList<NotificationSettingsItem>()


    /**
     * requireContext runs on first access, so the first use must happen while the fragment is
     * attached.
     */
    val notificationHelper: NotificationHelper by lazy {
        NotificationHelper(requireContext())
    }

    fun updateRingtoneLabel() {
        // Update the label text based on channel sound
        val detected = notificationHelper.getApprovalChannelSound()
        val title = NotificationHelper.getRingtoneTitle(detected)
        // A null title, meaning no detectable sound, shows the "none" text.
        binding.changeRingtone.text = title ?: getString(R.string.none)

        // A channel sound counts as custom when the user set it or it is not bundled with the app
        val helper = notificationHelper
        val manager = helper.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Side effect: stores the freshly fetched manager on the helper.
        helper.notificationManager = manager
        val sdkInt = Build.VERSION.SDK_INT
        var hasCustomSound = false
        // Below O, hasCustomSound stays false, so the reset link is always hidden there.
        if (sdkInt >= Build.VERSION_CODES.O) {
            val notificationChannel: NotificationChannel? =
                manager.getNotificationChannel(helper.getApprovalChannelId())
            if (notificationChannel != null) {
                val sound = notificationChannel.sound
                if (sdkInt >= Build.VERSION_CODES.R) {
                    if (notificationChannel.hasUserSetSound()
                        || sound != null && !sound.toString().startsWith("android.resource")
                    ) {
                        hasCustomSound = true
                    }
                } else if (sound != null) {
                    hasCustomSound = !sound.toString().startsWith("android.resource")
                }
            }
        }

        // Offer the reset only for a custom channel sound
        if (hasCustomSound) {
            binding.tvResetToDefault.show()
        } else {
            binding.tvResetToDefault.hide()
        }

        // Banner click
        binding.lUpgradeToPremium.root.setOnClickListener(SubscriptionClickListener(this))

    }

    /**
     * SRC_IN replaces each drawable's colour with the given colour and keeps its alpha shape; null
     * slots are skipped.
     */
    fun setSubtileColor(textView: TextView, color: Int) {
        for (drawable in textView.compoundDrawables) {
            drawable?.let {
                it.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(
                            AppController.getAppContext(),
                            color
                        ), PorterDuff.Mode.SRC_IN
                    )
                )
            }
        }
    }
    /**
     * Besides showing the dialog, this right away turns the switch off and rebuilds the
     * other-settings list the same way updateUI does.
     */
    fun showAlertDialogWithCancelRetry() {
        showCustomAlertDialog(
            requireActivity(),
            null,
            getString(R.string.AllowNotificationPage),
            "Ok",
            "Cancel",
            object : AlertDialogButtonClickListener {
                override fun onCancelClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onConfirmClick(dialog: Dialog) {
                    dialog.dismiss()
                    // Opens system settings before logging, so the analytics call runs even when
                    // no settings screen could be opened.
                    openNotificationSettings()
                    saveActionForAnalytics("mg_open_system_notification_setting", "notification_settings", "mg_notificationPage")
                }
            }
        )
        // Runs as soon as the dialog is shown, not on a button press, so the switch reads off
        // while notifications are unavailable.
        binding.eIntercomSwitch.isChecked = false
        if (appNotificationSettings != null && !appNotificationSettings!!.settings.isNullOrEmpty()) {
            otherSettingsItems.clear()
            if (appNotificationSettings?.settings != null) otherSettingsItems.addAll(appNotificationSettings?.settings!!)
            binding.otherNotificationLayout.show()
            otherNotificationAdapter = context?.let {
                OtherNotificationAdapter(
                    it,
                    otherSettingsItems,
                    mChildSettingCallback
                )
            }
            binding.otherNotificationRv.adapter = otherNotificationAdapter

        } else {
            binding.otherNotificationLayout.hide()

            binding.otherNotificationRv.adapter = null
        }

    }

    companion object {
        /**
         * The log tag used by every Log call in this class.
         */
        const val TAG = "NotificationSettingsFragment"

    }
}
