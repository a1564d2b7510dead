/*
 * Shows a bottom sheet that ends the notification test. It shares activity-scoped view models with
 * the host activity and closes itself when the activity view model's received flag turns true.
 * When the "shouldAnimate" argument is set, a text color sweep and two progress bars run together
 * for five seconds, and the help button gets its listener only when the bars finish. Otherwise the
 * bars start full and the listener is set at once. Both animators and the handler are cancelled in
 * onDestroyView.
 */
package com.selrivo.user.modules.testnotification.ui.fragments

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrivo.user.bah.R
import com.selrivo.user.databinding.LayoutTestNotificationCompleteBottomsheetBinding
import com.selrivo.user.modules.testnotification.ui.viewmodel.TestNotificationTroubleshootingViewModel
import com.selrivo.user.modules.testnotification.ui.viewmodel.TestNotificationViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TestNotificationFinishBottomSheet() : Hilt_TestNotificationFinishBottomSheet() {

    /**
     * Scoped to the activity, so this sheet shares one instance with the activity. It is lazy
     * because requireActivity only works once the fragment is attached.
     */
    private val activityViewModel: TestNotificationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TestNotificationViewModel::class.java)
    }
    val troubleshootingViewModel: TestNotificationTroubleshootingViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TestNotificationTroubleshootingViewModel::class.java)
    }
    /**
     * Stays false when there are no arguments or no context. It decides whether the animations run
     * and when the help listener is attached.
     */
    private var shouldAnimate: Boolean = false
    lateinit var binding: LayoutTestNotificationCompleteBottomsheetBinding
    /**
     * Only created when animating, which is why onDestroyView checks isInitialized before
     * cancelling it.
     */
    lateinit var textAnimator: ValueAnimator
    private val progressAnimator by lazy { ValueAnimator.ofInt(1, 100) }
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Only a true value dismisses the sheet. False and null are ignored.
     */
    private val stateObserver = Observer<Boolean> { received ->
        if (received == true) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Open the sheet fully expanded
            setOnShowListener { dialogInterface ->
                val bottomSheet = (dialogInterface as BottomSheetDialog)
                    .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

        }
    }

    /**
     * The help button only dismisses the sheet. Until this runs, tapping it does nothing.
     */
    fun setupClickListeners() {
        binding.getHelp.setOnClickListener {
            dismiss()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            LayoutTestNotificationCompleteBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the update listeners so they no longer write to the binding of a destroyed view.
        if (this::textAnimator.isInitialized) {
            textAnimator.cancel()
        }
        progressAnimator.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses viewLifecycleOwner so the observation ends with the view rather than the fragment.
        activityViewModel.receivedLiveData.observe(viewLifecycleOwner, stateObserver)

        if (context != null) {
            arguments?.let {
                shouldAnimate = it.getBoolean("shouldAnimate")
            }

            if (shouldAnimate) {
                val grayTextColor = ContextCompat.getColor(requireContext(), R.color.plan_free_gray)
                val redColor = ContextCompat.getColor(requireContext(), R.color.chip_red_text)

                binding.apply {
                    val fullText = didNotReceive.text
                    val length = fullText.length
                    didNotReceive.setTextColor(grayTextColor)

                    // Colors the text in red character by character while the animator runs
                    textAnimator = ValueAnimator.ofInt(0, length).apply {
                        addUpdateListener { animation ->
                            val end = animation.animatedValue as Int
                            // Builds the text again from the plain string on every frame, so only
                            // one red span exists at a time. For example, when end is 8,
                            // characters 0 to 7 are red and the rest keep the gray text color.
                            val spannable = SpannableString(didNotReceive.text.toString())
                            spannable.setSpan(
                                ForegroundColorSpan(redColor),
                                0,
                                end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            didNotReceive.text = spannable
                        }
                        // Uses the same 5000 ms as the progress animator, so the text and the bars
                        // finish together.
                        duration = 5000
                    }
                    textAnimator.start()
                }
            }
        }
        binding.apply {
            notificationReceived.setOnClickListener {
                // Closes the whole activity, not just this sheet.
                requireActivity().finish()
            }

            progressBar.max = 100

            // The border bar's max is 101 and its progress is value + 1, so it stays one unit
            // ahead of the main bar. For example, 50 gives 50/100 and 51/101, and 100 gives both
            // bars full.
            borderBar.max = 101


            if (shouldAnimate) {
                progressAnimator.addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    progressBar.progress = value
                    borderBar.progress = value + 1
                    // The help listener is attached only when the animator reaches its final
                    // value.
                    if (value == 100) {
                        setupClickListeners()
                    }
                }
                progressAnimator.duration = 5000
                progressAnimator.start()
            } else {
                // Draws both bars in their finished state at once.
                progressBar.progress = 100
                borderBar.progress = 101

                // Without the animation the click listeners are set right away
                setupClickListeners()
            }

        }
    }

    companion object

}
