/*
 * Shows a reminder as a full-screen overlay that can appear over the lock screen and turn the
 * screen on. The reminder and its display extras are read from the launching intent on first
 * creation, or from the saved state on recreation; onSaveInstanceState writes back under the same
 * keys. When a reminder is present it is bound at once; otherwise a loading state is shown and the
 * view model is asked to fetch one for the flat, with results delivered through reminderData.
 * bindReminder fills the header, entry card, message and up to three action buttons, each wired to
 * a listener that receives this activity. openReminderAction turns a chosen action into a
 * navigation request and then finishes.
 */
package com.selrivo.user.modules.notifications.ui

import android.app.KeyguardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.WindowManager

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.getClickableSpan
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.navigation.enum_.FeatureEnums
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.ui.CustomTabHelper
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.databinding.ActivityNotificationReminderBinding
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.flats.manager.FlatManager
import com.selrivo.user.modules.notifications.entity.Reminder
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationViewModelFactory
import com.selrivo.user.modules.notifications.ui.viewmodel.ReminderViewModel
import com.selrivo.user.utilities.logging.Log

import app.notifications.response.listeners.ReminderButtonClickListener
import app.notifications.response.listeners.ReminderLaunchPadClickListener
import app.notifications.response.listeners.FinishReminderTask
import app.notifications.response.listeners.RestartToSplashTask
import app.notifications.response.listeners.ShareReminderClickListener
import app.notifications.response.listeners.ReminderActionClickListener
import app.notifications.response.listeners.ReminderObserver
import app.notifications.response.listeners.ReminderLayoutListener
import app.notifications.response.listeners.ReminderCloseClickListener
import app.notifications.response.listeners.ReminderFirstActionClickListener
import app.notifications.response.listeners.ReminderSecondActionClickListener
import app.notifications.response.listeners.ReminderSecondActionLaunchListener

class NotificationReminderActivity : MgBaseActivity() {

    /**
     * Created lazily and registered as a global layout listener each time bindReminder runs.
     */
    val globalTreeObserver by lazy { ReminderLayoutListener(this) }
    private val factory by lazy { NotificationViewModelFactory.instance }
    /**
     * Shares the factory singleton, and is also added as a lifecycle observer in onCreate, so it
     * must stay a LifecycleObserver.
     */
    val viewModel: ReminderViewModel by lazy {
        ViewModelProvider(this, factory)[ReminderViewModel::class.java]
    }
    var reminder: Reminder? = null
    var headerText: String? = null
    var entryText: String? = null
    /**
     * Holds a color resource id; -1 is the unset marker that bindReminder checks before applying
     * it.
     */
    var entryTextColor: Int? = null
    var entryIconUrl: String? = null
    /**
     * Holds a drawable resource id; null or -1 means none, and the icon fallback then uses the
     * entry icon view's current drawable.
     */
    var entryIconDrawable: Int? = null
    var reminderSource: String? = ""
    var reminderFlatId: String? = null
    lateinit var binding: ActivityNotificationReminderBinding
    /**
     * Bound to the main looper so the auto-dismiss runnable runs on the UI thread.
     */
    val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    val autoDismissRunnable: Runnable = RestartToSplashTask(this)
    val finishRunnable: Runnable = FinishReminderTask(this)
    companion object {
        const val UNSET_VALUE = 0
    }
    override fun onExtraSetup() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.debug(
            "NotificationReminderActivity",
            "onCreate"
        )

        // A restored bundle takes priority over the intent, so state changed during this instance
        // survives recreation. The keys here must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            reminder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable("reminder", Reminder::class.java)
            } else {
                @Suppress("DEPRECATION") savedInstanceState.getParcelable("reminder")
            }
            headerText = savedInstanceState.getString("header_text")
            // Ints are saved only when non-null, so a missing key comes back as -1 and is treated
            // as unset.
            entryTextColor = savedInstanceState.getInt("entry_text_color", -1)
            entryText = savedInstanceState.getString("entry_text")
            entryIconUrl = savedInstanceState.getString("entry_icon_url")
            entryIconDrawable =
                savedInstanceState.getInt("entry_icon_drawable", -1)
            reminderSource = savedInstanceState.getString("reminder_source")
            reminderFlatId = savedInstanceState.getString("reminder_flat_id")
        } else {
            reminder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable(
                    "reminder",
                    Reminder::class.java
                )
            } else {
                @Suppress("DEPRECATION") intent.extras?.getParcelable("reminder")
            }
            headerText = intent.extras?.getString("header_text")
            entryTextColor =
                intent.extras?.getInt("entry_text_color", -1)
            entryText = intent.extras?.getString("entry_text")
            entryIconUrl = intent.extras?.getString("entry_icon_url")
            entryIconDrawable =
                intent.extras?.getInt("entry_icon_drawable", -1)
            reminderSource = intent.extras?.getString("reminder_source")
            reminderFlatId = intent.extras?.getString("reminder_flat_id")
        }
        // Registered before any fetch below, so the view model sees this activity's lifecycle
        // events from the start.
        lifecycle.addObserver(viewModel)
        // This flag is always read from the intent, but the event is tracked only when there is no
        // saved state, so recreation does not log a second click.
        val vehicleClicked = intent.extras?.getBoolean("vehicleNotificationClicked") == true
        if (vehicleClicked && savedInstanceState == null)  trackReminderEvent("BoomBarrierNotiClick")


        binding = ActivityNotificationReminderBinding.inflate(
            layoutInflater,
            parentView,
            false
        )
        setContentView(binding.root)

        supportActionBar?.hide()
        // Without a header, the window, decor view and parent become transparent and only the
        // tinted parent layout remains, giving an overlay look.
        if (headerText == null) {
            parentView.setBackgroundColor(Color.TRANSPARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setBackgroundResource(android.R.color.transparent)
            binding.parentLayout.setBackgroundColor(
                ContextCompat.getColor(applicationContext, R.color.transparent_black_2)
            )
        }

        if (reminder != null) {
            // A reminder with null actions hides the action area before binding; bindReminder
            // skips all three action slots in that case.
            if(reminder?.actions ==null){
                Log.warn("NotificationReminderActivity","Insurance Reminder Actions is null")
                hide(binding.constraint1)
            }

            bindReminder(reminder!!)
            // Screen-on and lock-screen flags are applied only when a reminder can be shown
            // immediately.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            binding.root.keepScreenOn = true
            // From API 27 the activity methods replace the deprecated window flags used in the
            // else branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(true)
                setTurnScreenOn(true)
                val keyguardManager =
                    getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                keyguardManager.requestDismissKeyguard(this, null)
            } else {
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                )
            }
        } else {
            // No reminder yet: the content views stay hidden behind a loading indicator until data
            // arrives through the observer registered below.
            hide(binding.entryCardLayout)
            hide(binding.constraint1)
            hide(binding.disclaimer)
            hide(binding.crossIcon)
            showNetworkLoading(true, null)
            Log.info("NotificationReminderActivity","Insurance Reminder is null")
            // Only "PAC" and "VEHICLE_ENTRY" are passed through; anything else, including null or
            // the default empty string, becomes "REM_SCREEN". For example, a source of "PUSH" is
            // fetched as "REM_SCREEN".
            val reminderSourceValue = if(reminderSource=="PAC" || reminderSource=="VEHICLE_ENTRY")reminderSource!! else "REM_SCREEN"
            // If no flat id was supplied, no fetch is made and the loading state remains.
            reminderFlatId?.let { viewModel.fetchInsuranceReminder(it,reminderSourceValue) }
        }
        viewModel.reminderData.observe(this, ReminderObserver(this))
        // Only the "privacy policy" part of the string is made clickable; LinkMovementMethod below
        // is required for the span to receive taps.
        binding.consent.text = getString(R.string.doesnt_share_data).getClickableSpan("privacy policy", ContextCompat.getColor(applicationContext, R.color.white))
        {
            CustomTabHelper.openCustomTab("https://company.example/privacy-policy/", this)
        }
        binding.consent.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Can run both from onCreate and, with fetched data, through the observer, so it sets every
     * view's visibility explicitly instead of relying on earlier state.
     */
    fun bindReminder(reminder: Reminder) {
        trackReminderEvent("ReminderScreenLoad")
        // The entry card is shown only for non-empty text; otherwise it keeps whatever visibility
        // it already had.
        if (entryText != null && entryText!="")
            show(binding.entryCardLayout)
        show(binding.constraint1)
        show(binding.crossIcon)
        // Hidden first and shown again only when a third action exists, so a rebind with fewer
        // actions does not leave a stale third button.
        hide(binding.action3Layout)
        show(binding.disclaimer)
        show(binding.privacyMatters)
        show(binding.consent)

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            globalTreeObserver
        )

        headerText?.let { binding.headerTitle.text = it }
        entryText?.let {
            binding.entryTitle.text = it
            // The color is a resource id, so it goes through ContextCompat.getColor rather than
            // being applied as a raw ARGB value.
            if (entryTextColor != null && entryTextColor != -1)
                binding.entryTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        entryTextColor!!
                    )
                )
        }
        hide(binding.entryIcon)
        show(binding.profileImage)
        // Picks the placeholder and error image: a remote URL gets the generic logo; with no URL,
        // a set resource id is used; with neither, the entry icon view's current drawable is used.
        // For example, with URL null and entryIconDrawable set, Glide has no model to load, so the
        // image comes from this drawable.
        val errorDrawable: Drawable? = when {
            entryIconUrl != null -> {
                AppCompatResources.getDrawable(
                    applicationContext,
                    R.drawable.ic_man_logo
                )
            }

            !(entryIconDrawable == null || entryIconDrawable == -1) -> {
                AppCompatResources.getDrawable(
                    applicationContext,
                    entryIconDrawable!!
                )
            }

            else -> {
                binding.entryIcon.drawable
            }
        }
        val oglide = Glide.with(applicationContext).load(entryIconUrl)
            .placeholder(errorDrawable)
            .error(errorDrawable)
        oglide.into(binding.profileImage)
        binding.message.text =
            Html.fromHtml(reminder.content?.message ?: "")
        binding.shareIcon.setOnClickListener(ShareReminderClickListener(this, reminder))

        // Each slot is filled only if its index exists. A slot with a LaunchPadAction gets a
        // launch listener that receives that action; otherwise it gets a listener that receives
        // only the reminder.
        if ((reminder.actions?.size ?: 0) > 0 && reminder.actions?.get(0) != null) {
            loadActionIcon(
                binding.action1Icon,
                reminder.actions!![0].imageUrl,
                reminder.actions!![0].actionId
            )
            binding.action1Label.text = reminder.actions!![0].title
            reminder.actions!![0].bgColor?.let {
                applyBackgroundColor(
                    binding.action1Button,
                    it
                )
            }
            if (reminder.actions!![0].action != null)
                binding.action1Button.setOnClickListener(
                    ReminderLaunchPadClickListener(this, reminder,
                        reminder.actions!![0].action!!
                    )
                )
            else
                binding.action1Button.setOnClickListener(
                    ReminderButtonClickListener(this, reminder)
                )
        }
        // The default of 1 makes a null list fail the "> 1" test, so slot two is skipped, just as
        // slot one is skipped with the default of 0.
        if ((reminder.actions?.size ?: 1) > 1 && reminder.actions?.get(1) != null) {
            loadActionIcon(
                binding.action2Icon,
                reminder.actions!![1].imageUrl,
                reminder.actions!![1].actionId
            )
            binding.action2Label.text = reminder.actions!![1].title
            reminder.actions!![1].bgColor?.let {
                applyBackgroundColor(
                    binding.action2Button,
                    it
                )
            }
            if (reminder.actions!![1].action != null)
                binding.action2Button.setOnClickListener(
                    ReminderActionClickListener(this, reminder,
                        reminder.actions!![1].action!!
                    )
                )
            else
                binding.action2Button.setOnClickListener(
                    ReminderFirstActionClickListener(this, reminder)
                )
        }
        // Unlike the first two slots, this one has no null check on the element at index 2.
        if (reminder.actions != null && reminder.actions!!.size > 2) {
            show(binding.action3Layout)
            loadActionIcon(
                binding.action3Icon,
                reminder.actions!![2].imageUrl,
                reminder.actions!![2].actionId
            )
            binding.action3Label.text = reminder.actions!![2].title
            reminder.actions!![2].bgColor?.let {
                applyBackgroundColor(
                    binding.action3Button,
                    it
                )
            }
            if (reminder.actions!![2].action != null)
                binding.action3Button.setOnClickListener(
                    ReminderSecondActionLaunchListener(this, reminder,
                        reminder.actions!![2].action!!
                    )
                )
            else
                binding.action3Button.setOnClickListener(
                    ReminderSecondActionClickListener(this, reminder)
                )
        }
        binding.crossIcon.setOnClickListener(ReminderCloseClickListener(this, reminder))
        // The value is taken as milliseconds for postDelayed, so 30000 dismisses after 30 seconds.
        // Zero, negative and null values schedule nothing.
        reminder.autoDismissTime?.toLong()?.let {
            if (it > 0) {
                mHandler.postDelayed(
                    autoDismissRunnable,
                    it
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending auto-dismiss so it does not run after the activity is destroyed.
        mHandler.removeCallbacks(autoDismissRunnable)
    }

    /**
     * The parameter is shadowed by a var so that the web-view case can substitute a copy with the
     * rewritten URL.
     */
    fun openReminderAction(reminderAction: LaunchPadAction) {
        Log.debug("NotificationReminderActivity", "reminderAction: $reminderAction")
        var reminderAction = reminderAction
        if (reminderAction.action_id == FeatureEnums.WEB_VIEW_GET_KEY.name) {
            var url = reminderAction.call_to_action
            // Append the extra parameter based on whether the URL has query parameters or not
            if (!url.isNullOrEmpty()) {
                // Chooses the separator from the existing query. For example, ".../page" becomes
                // ".../page?source=PAC&reminder_id=42", while ".../page?a=1" becomes
                // ".../page?a=1&source=PAC&reminder_id=42".
                val hasQueryParam = Uri.parse(url).query.isNullOrEmpty().not()
                url = if (hasQueryParam) {
                    url + "&source=" + reminderSource +
                        "&reminder_id=" + (reminder?.reminderId
                            ?: "")
                } else {
                    url + "?source=" + reminderSource +
                        "&reminder_id=" + (reminder?.reminderId
                            ?: "")
                }
            }
            // The copy is made even when the URL was null or empty, in which case call_to_action
            // stays unchanged.
            reminderAction = reminderAction.copy(call_to_action = url)
        }
        val params = JsonObject().apply {
            addProperty("reminderId", reminder?.reminderId)
        }
        // The round trip through Gson yields the JsonElement that Widgets.payload expects.
        val paramData = Gson().fromJson(params.toString(), JsonElement::class.java)

        // Posting to the base class's navigation LiveData hands navigation to its observers. The
        // value setter must run on the main thread, and the activity finishes right after posting.
        navigationViewModel?.navigationLiveData?.value = FeatureNavigation.getWidgetNavigationModel(
            Widgets(
            action = reminderAction,
            place = reminderSource,
            payload = paramData
        ), this, FlatManager.getInstance().activeFlat, reminderSource ?:""
        )

        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Every key written here mirrors a key read in onCreate, so a rename must change both
        // places.
        outState.putParcelable("reminder",reminder)
        outState.putString("header_text",headerText)
        outState.putString("entry_text",entryText)
        outState.putString("entry_icon_url",entryIconUrl)
        entryIconDrawable?.let {
            outState.putInt("entry_icon_drawable",
                it
            )
        }
        entryTextColor?.let {
            outState.putInt("entry_text_color", it)
        }
        outState.putString("reminder_source", reminderSource)
        outState.putString("reminder_flat_id", reminderFlatId)
    }

    /**
     * Missing source or reminder id is sent as an empty string, so the parameter map always has
     * both keys.
     */
    fun trackReminderEvent(event: String) {
        val params = HashMap<String, String>()
        params["source"] = reminderSource ?: ""
        params["reminder_id"] = reminder?.reminderId ?: ""
        viewModel.submitReminderAction(event, params)
    }

    /**
     * The actionId only picks a local placeholder shown while the remote image loads; an unknown
     * id gets no placeholder.
     */
    fun loadActionIcon(iconImage: AppCompatImageView, imageUrl: String?, actionId: String?) {
        val errorDrawable: Drawable? = when (actionId) {
            "renew_now" -> {
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.ic_car_insurance
                )
            }

            "remind_later" -> {
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.ic_alert_snooze
                )
            }

            "already_done" -> {
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.ic_document_already_done
                )
            }

            else -> {
                null
            }
        }
        // With no URL nothing is loaded, and the view keeps whatever image it already had.
        imageUrl?.let {
            Glide.with(applicationContext).load(imageUrl)
                .placeholder(errorDrawable)
                .into(iconImage)
        }
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws on input such as
     * "#12". The failure is logged and the existing tint stays.
     */
    fun applyBackgroundColor(layout: ConstraintLayout, color: String) {
        try {
            layout.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
        } catch (e: Exception) {
            Log.error("NotificationReminderActivity", "Invalid Color!", e)
        }
    }
}
