/*
 * Shows one reminder, taken from the fragment arguments or from saved state, as a screen with an
 * HTML message, a privacy consent line and up to three action buttons built from the reminder's
 * actions list. onCreate resolves the reminder, submits ReminderFlatUpdateTask to the view model's
 * executor and observes flatData with ReminderFlatObserver. onViewCreated then fills the views and
 * hands each button to a listener class that holds this fragment and the reminder.
 * onReminderAction navigates to the action's target only when flat2 is non-null. trackEvent
 * reports events through the same view model.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.selrivo.user.databinding.FragmentReminderScreenBinding
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.notifications.entity.Content
import com.selrivo.user.modules.notifications.entity.Reminder
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationViewModelFactory
import com.selrivo.user.modules.notifications.ui.viewmodel.ReminderViewModel
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log
import app.dashboard.listeners.ReminderSecondActionClickListener
import app.dashboard.listeners.ReminderFirstActionListener
import app.dashboard.listeners.ReminderFirstActionClickListener
import app.dashboard.listeners.ReminderFlatObserver
import app.dashboard.listeners.ReminderLayoutListener
import app.dashboard.listeners.ReminderSecondActionListener
import app.dashboard.listeners.ReminderShareClickListener
import app.dashboard.listeners.ReminderThirdActionClickListener
import app.dashboard.listeners.ReminderThirdActionListener
import app.notifications.runnables.ReminderFlatUpdateTask
import java.util.HashMap

class ReminderScreenFragment : ActivityFeedBasicFragment() {
    /**
     * Filled in onCreate; when it or its actions list is null, onViewCreated returns before
     * binding any content or listener.
     */
    var reminder: Reminder? = null
    lateinit var binding: FragmentReminderScreenBinding
    /**
     * onReminderAction reads this through a local copy and shows an error toast instead of
     * navigating while it is null.
     */
    var flat2: Flat? = null
    private val factory: NotificationViewModelFactory by lazy {
        NotificationViewModelFactory.instance
    }

    /**
     * The provider is built with this fragment, so the view model lives in the fragment's own
     * store and is created through the shared factory.
     */
    val mViewModel: ReminderViewModel by lazy {
        ViewModelProvider(this,factory)[ReminderViewModel::class.java]
    }

    /**
     * Lazy, so every call to onViewCreated registers the same listener instance on the root's view
     * tree observer.
     */
    val globalTreeObserver by lazy { ReminderLayoutListener(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments win; saved state is read only when no arguments were supplied. API 33 and
        // above use the typed getParcelable overload, and older versions use the deprecated
        // untyped one.
        if (arguments != null) {
            reminder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable("reminder", Reminder::class.java)
            } else (@Suppress("DEPRECATION") requireArguments().getParcelable("reminder"))
        } else if (savedInstanceState != null) {
            reminder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable("reminder", Reminder::class.java)
            } else (@Suppress("DEPRECATION") savedInstanceState.getParcelable("reminder"))
        }
        // The task is submitted before the observer is attached, but LiveData hands the latest
        // value to an observer once its lifecycle becomes active, so an early result is still
        // delivered.
        mViewModel.businessExecutor.execute(ReminderFlatUpdateTask(mViewModel))
        mViewModel.flatData.observe(this, ReminderFlatObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentReminderScreenBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.info(fragmentTag, "onViewCreated: ")
        // Both null cases leave the inflated layout untouched, with no message, tracking event or
        // click listeners.
        if (reminder == null || reminder?.actions == null) {
            Log.warn(
                fragmentTag,
                "Insurance Reminder Actions is null"
            )
            return
        }
        val actions = reminder!!.actions
        // Sent only once the guard has passed, so a screen without actions never records a load.
        trackEvent("ReminderScreenLoad")
        // Hidden first so that only a third action makes this row visible; the first two buttons
        // remain as the layout declares them.
        binding.action3Layout.hide()
        val content: Content? = reminder!!.content
        val message: String? = content?.message
        // A null message becomes empty text rather than the literal "null".
        binding.message.setText(Html.fromHtml(message ?: ""))
        binding.shareIcon.setOnClickListener(ReminderShareClickListener(this, reminder!!))
        // The "privacy policy" part of the string becomes a white clickable span whose callback
        // opens the policy page in a custom tab.
        binding.consent.setText(
            getString(R.string.doesnt_share_data).getClickableSpan(
                "privacy policy",
                ContextCompat.getColor(requireContext(), com.selrivo.adsdk.R.color.white)
            ) {
                CustomTabHelper.openCustomTab(
                    "https://app.example/privacy-policy/",
                    getParentActivity()
                )
            })
        // Without a link movement method, the clickable span in the consent text would not receive
        // taps.
        binding.consent.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyMatters.show()
        binding.consent.show()
        binding.disclaimer.show()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalTreeObserver)

        // First Button
        if (actions != null && actions.size > 0 && actions[0] != null) {
            Log.info(
                fragmentTag,
                "updateUI: action 0 = ${actions[0]}"
            )
            // An action that carries a non-null action object gets the click listener that
            // receives it. Otherwise the fallback listener gets only the reminder. With two
            // actions, buttons one and two are configured and the third row stays hidden.
            loadActionIcon(binding.action1Icon, actions[0].imageUrl, actions[0].actionId)
            binding.action1Label.text = actions[0].title
            if (actions[0].bgColor != null) {
                setLayoutBackgroundColor(binding.action1Button, actions[0].bgColor!!)
            }
            if (actions[0].action != null) {
                binding.action1Button.setOnClickListener(
                    ReminderFirstActionClickListener(
                        this,
                        reminder!!,
                        actions[0].action!!
                    )
                )
            } else {
                binding.action1Button.setOnClickListener(ReminderFirstActionListener(this, reminder!!))
            }
        }

        // Second Button
        if (actions != null && actions.size > 1 && actions[1] != null) {
            Log.info(
                fragmentTag,
                "updateUI: action 1 = ${actions[1]}"
            )
            loadActionIcon(binding.action2Icon, actions[1].imageUrl, actions[1].actionId)
            binding.action2Label.text = actions[1].title
            if (actions[1].bgColor != null) {
                setLayoutBackgroundColor(binding.action2Button, actions[1].bgColor!!)
            }
            if (actions[1].action != null) {
                binding.action2Button.setOnClickListener(
                    ReminderSecondActionClickListener(
                        this,
                        reminder!!,
                        actions[1].action!!
                    )
                )
            } else {
                binding.action2Button.setOnClickListener(ReminderSecondActionListener(this, reminder!!))
            }
        }

        // Third Button
        if (actions != null && actions.size > 2) {
            Log.info(
                fragmentTag,
                "updateUI: action 2 = ${actions[2]}"
            )
            // Shown only here, when the list holds at least three entries.
            binding.action3Layout.show()
            loadActionIcon(binding.action3Icon, actions[2].imageUrl, actions[2].actionId)
            binding.action3Label.setText(actions[2].title)
            if (actions[2].bgColor != null) {
                setLayoutBackgroundColor(binding.action3Button, actions[2].bgColor!!)
            }
            if (actions[2].action != null) {
                binding.action3Button.setOnClickListener(
                    ReminderThirdActionClickListener(
                        this,
                        reminder!!,
                        actions[2].action!!
                    )
                )
            } else {
                binding.action3Button.setOnClickListener(ReminderThirdActionListener(this, reminder!!))
            }
        }
    }

    /**
     * For the web-view action type, this tags the call-to-action URL with source and reminder id
     * before navigating. For example, with reminder id 42, "…/page?b=1" becomes
     * "…/page?b=1&source=PAS&reminder_id=42", and "…/page" becomes
     * "…/page?source=PAS&reminder_id=42". A null or empty URL is copied unchanged.
     */
    fun onReminderAction(action: LaunchPadAction) {
        // Shadows the parameter so the rewritten copy can replace it. LaunchPadAction is copied
        // rather than mutated.
        var action = action
        Log.info(
            "NotificationReminderActivity",
            "reminderAction: $action"
        )
        if (action.action_id == FeatureEnums.WEB_VIEW_GET_KEY.name) {
            var callToAction = action.call_to_action
            if (!callToAction.isNullOrEmpty()) {
                val query = Uri.parse(callToAction).query
                callToAction = if (!query.isNullOrEmpty()) {
                    // URL has query parameters
                    callToAction + "&source=PAS&reminder_id=" + (reminder?.reminderId
                        ?: "")
                } else {
                    // URL does not have query parameters
                    callToAction + "?source=PAS&reminder_id=" + (reminder?.reminderId
                        ?: "")
                }
            }
            // Copy the action with the new call_to_action
            action = action.copy(call_to_action = callToAction)
        }
        // A local val allows a smart cast, since the mutable property could change between the
        // null check and its use.
        val flat = flat2
        if (flat != null) {
            // This screen is removed from the back stack before the navigation request is posted,
            // so back does not return to it.
            popBackStackImmediate()
            // Holds reminderId for the target screen. A null reminder id is stored as a JSON null
            // property. The round trip through Gson gives the JsonElement type that Widgets
            // receives.
            val targetExtras = JsonObject()
            targetExtras.addProperty("reminderId", reminder?.reminderId)
            val extras = Gson().fromJson(
                targetExtras.toString(), JsonElement::class.java
            )
            // postValue delivers the navigation model to observers on the main thread later, not
            // during this call.
            navigationViewModel.navigationLiveData.postValue(
                FeatureNavigation.getWidgetNavigationModel(
                    Widgets(
                        null, null,
                        null, null, null, action, null,
                        "PAS", extras,
                        null
                    ), requireActivity(), flat, "PAS"
                )
            )
        } else {
            CommonUtility.showCompleteToast("Something went wrong!!!")
        }
    }

    /**
     * Every event is sent with source "PAS" and the reminder id, or an empty string when there is
     * no reminder.
     */
    fun trackEvent(event: String) {
        val eventPropsMap = HashMap<String, String>()
        eventPropsMap["source"] = "PAS"
        eventPropsMap["reminder_id"] = reminder?.reminderId ?: ""
        mViewModel.submitReminderAction(event, eventPropsMap)
    }

    /**
     * Chooses a placeholder from three known action ids. Any other or null id gives no
     * placeholder. When the URL is null, Glide is not called and the view keeps whatever image the
     * layout set.
     */
    private fun loadActionIcon(view: AppCompatImageView, iconUrl: String?, actionId: String?) {
        var url = iconUrl
        var placeholder: Drawable? = null
        if (actionId != null) {
            when (actionId) {
                "remind_later" -> {
                    placeholder =
                        AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_alert_snooze)
                }

                "already_done" -> {
                    placeholder = AppCompatResources.getDrawable(
                        requireActivity(),
                        R.drawable.ic_document_already_done
                    )
                }

                "renew_now" -> {
                    placeholder =
                        AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_car_insurance)
                }
            }
        }
        if (url != null) {
            Glide.with(requireActivity()).load(url).placeholder(placeholder).into(view)
        }
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". For example, "#FF5722"
     * tints the button orange. Unparseable text throws, is logged here, and leaves the tint
     * unchanged.
     */
    private fun setLayoutBackgroundColor(layout: ConstraintLayout, bgColor: String) {
        try {
            layout.setBackgroundTintList(
                ColorStateList.valueOf(
                    Color.parseColor(
                        bgColor
                    )
                )
            )
        } catch (e: Exception) {
            Log.error(
                "NotificationReminderActivity",
                "Invalid Color!",
                e
            )
        }
    }

    companion object {
    }
}
