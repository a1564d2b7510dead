/*
 * Shows the check that runs before a notification test. On start it marks the
 * notification-permission row as passed or failed, and it points the main button either at
 * starting the test or at asking for permission. onViewCreated ties the fragment's own view model
 * to the lifecycle and sends its failure-message and validation-id updates to two observer objects
 * that hold this fragment. The button, skip and close views get listener objects that also hold
 * the fragment. onStart runs after onViewCreated, so while initialized is false its button
 * listener replaces the retry listener set earlier.
 */
package com.selrivo.user.modules.testnotification.ui.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.databinding.FragmentInitialCheckingBinding
import com.selrivo.user.modules.testnotification.ui.viewmodel.InitialCheckingNotificationTestViewModel
import com.selrivo.user.modules.testnotification.ui.viewmodel.TestNotificationViewModel
import com.selrivo.user.utilities.CommonUtility
import app.testnotification.ui.listeners.GrantPermissionClickListener
import app.testnotification.ui.listeners.InitialCheckingExitClickListener
import app.testnotification.ui.listeners.InitialCheckingReadyObserver
import app.testnotification.ui.listeners.InitialCheckingRetryClickListener
import app.testnotification.ui.listeners.InitialCheckingSkipClickListener
import app.testnotification.ui.listeners.InitialCheckingSuccessObserver
import app.testnotification.ui.listeners.StartTestClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InitialCheckingFragment : Hilt_InitialCheckingFragment() {

    /**
     * Holds views found by getCachedView, keyed by id. It is emptied in onDestroyView so that a
     * recreated view hierarchy is never given views from the old one.
     */
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInitialCheckingBinding

    /**
     * Scoped to the host activity, so other fragments in that activity share it. Being lazy,
     * requireActivity runs only on first use, which must come after attach.
     */
    val activityViewModel by lazy {
        ViewModelProvider(requireActivity())[TestNotificationViewModel::class.java]
    }

    /**
     * Scoped to this fragment alone, so it lasts across configuration changes but is not shared
     * with the activity.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[InitialCheckingNotificationTestViewModel::class.java]
    }

    /**
     * Both observers are built once per fragment instance and reused each time a new view
     * lifecycle observes the live data.
     */
    val testStatusObserver = InitialCheckingSuccessObserver(this)
    val permissionStatusObserver = InitialCheckingReadyObserver(this)

    companion object {
        fun newInstance() = InitialCheckingFragment()
    }

    /**
     * Gates the check in onStart: while it is false, every onStart repeats the permission check
     * and rebinds the button.
     */
    var initialized = false
    /** Set once the test notification was sent. */
    var isReady = false
    /** Set once the test notification failed. */
    var initialCheckPassed = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_initial_checking, container, false)
        binding = FragmentInitialCheckingBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onStart() {
        super.onStart()
        if (!initialized) {
            binding.apply {
                notificationPermissionStatus.hide()
                sendTestNotificationStatus.hide()
                // Both notification permission and full screen intent must be available to run the test
                if(CommonUtility.areNotificationsEnabled(AppController.getAppContext()) && CommonUtility.canUseFullScreenIntent(context)) {
                    // Passed state: check background, white tick on a green circle, and a button
                    // that starts the test.
                    notificationPermission.background = ContextCompat.getDrawable(requireContext(), R.drawable.test_notification_item_check_bg)
                    notificationPermissionStatus.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick))
                    notificationPermissionStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.test_notification_green)
                    )
                    ImageViewCompat.setImageTintList(notificationPermissionStatus,  ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.white)
                    ))
                    sendTestNotificationText.text = getString(R.string.receive_test_notification)
                    button.text = getString(R.string.test_notification)
                    button.setOnClickListener(StartTestClickListener(this@InitialCheckingFragment))
                }
                else {
                    // Failed state: fail background, white close icon on dark red, and a button
                    // that leads to granting permission.
                    notificationPermission.background = ContextCompat.getDrawable(requireContext(), R.drawable.test_notification_item_check_fail_bg)
                    notificationPermissionStatus.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_black_24_x_25))
                    notificationPermissionStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.MGRed_dark)
                    )
                    ImageViewCompat.setImageTintList(notificationPermissionStatus,  ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.white)
                    ))
                    sendTestNotificationText.text = getString(R.string.send_test_notification)
                    button.text = getString(R.string.give_permission)
                    (getCachedView(R.id.button) as AppCompatTextView).setOnClickListener(
                        GrantPermissionClickListener(this@InitialCheckingFragment))
                }
                // The icon was hidden at the top of this block and is shown only after its
                // drawable and tints are set. sendTestNotificationStatus stays hidden.
                notificationPermissionStatus.show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // addObserver accepts only a LifecycleObserver, so the view model receives this fragment's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and attaches
        // fresh on recreation.
        viewModel.failureMessageLiveData.observe(viewLifecycleOwner, testStatusObserver)
        viewModel.validationIdLiveData.observe(viewLifecycleOwner,permissionStatusObserver)

        // Default button action. The later onStart overwrites it while initialized is false.
        binding.button.setOnClickListener(InitialCheckingRetryClickListener(this))
        binding.skipNow.setOnClickListener(InitialCheckingSkipClickListener(this))
        binding.close.setOnClickListener(InitialCheckingExitClickListener(this))
    }

    // Finds a view in the fragment's view by id and remembers it for later lookups
    fun getCachedView(viewId: Int): View? {
        var view: View? = viewCache[viewId]
        if (view == null) {
            view = getView()?.findViewById(viewId)
            // A null result, such as no view yet or an unknown id, is not cached, so a later call
            // searches again.
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

}
