/*
 * Shows a full-screen dialog where the user types a six-digit code that confirms erasing their
 * data, asks for a new code on request and shows the address for later mail. The flat id read from
 * the arguments in onAttach and the activity-scoped RightToForgetViewModel tie it together:
 * resendOtp calls submitEraseRequest, and the view model's eraseSubmitResult and eraseOtpResult
 * are watched by verifyObserver and eraseObserver while the view exists. startCountdown,
 * alterResendButton and stopTimer share one CountDownTimer that locks the resend label. Clicks go
 * to listener classes built with this fragment, which can therefore reach its public members.
 */
package com.selrivo.user.modules.userprofile.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseDialogFragment
import com.selrivo.user.common.ui.PinEntryEditText
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.userprofile.ui.viewmodel.RightToForgetViewModel
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log
import app.text.AppHelpers
import app.profile.ui.listeners.RightToForgetOtpRunnable
import app.profile.ui.listeners.RightToForgetResponseObserver
import app.profile.ui.listeners.RightToForgetPinSubmitListener
import app.profile.ui.listeners.RightToForgetResendOtpListener
import app.profile.ui.listeners.RightToForgetOtpClickListener
import app.profile.ui.listeners.RightToForgetEmailHelpToggleListener
import app.profile.ui.listeners.RightToForgetResultObserver
import java.util.Objects

/*
 * Dialog in which the user enters the OTP that confirms the data erase request.
 *
 * It offers resending the OTP and shows the e-mail address to which all further
 * communication will be sent.
 */
class RightToForgetOtpFragment : CommonBaseDialogFragment() {
    /**
     * Filled in onAttach from the "flatId" argument; while it is null, resendOtp sends nothing.
     */
    var flatId: String? = null
    lateinit var viewModel: RightToForgetViewModel
    /**
     * Attached to the view model's eraseSubmitResult in onActivityCreated.
     */
    val verifyObserver: Observer<Any?> = RightToForgetResponseObserver(this)
    /**
     * Attached to the view model's eraseOtpResult in onActivityCreated.
     */
    val eraseObserver: Observer<NetworkResponseData> = RightToForgetResultObserver(this)
    val dismissTask: Runnable = RightToForgetOtpRunnable(this)
    /**
     * At most one timer is kept: startCountdown cancels any earlier one before replacing it, and
     * stopTimer cancels and drops it.
     */
    private var resendTimer: CountDownTimer? = null

    /** Asks the server for a new code, as the resend link does. */
    fun resendOtp() {
        // Returns quietly, with no request and no message, when no profile or user id is loaded or
        // when flatId is missing.
        val userId = AppController.getInstance().userProfile?.userid ?: return
        val flat = flatId ?: return
        // The result comes back through eraseSubmitResult, so verifyObserver sees the answer to a
        // resend.
        viewModel.submitEraseRequest(userId, flat, "RightToForgetOtpFragment")
    }

    /** The resend link is replaced by the seconds left until a new code may be asked for. */
    fun startCountdown() {
        resendTimer?.cancel()
        // Runs 60 000 ms with a tick about every 1 000 ms; integer division rounds down, so 59 500
        // ms left shows as 59.
        resendTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The timer can outlive the view; view is then null and the tick changes nothing.
                view?.findViewById<TextView>(R.id.resendOtpLabel)?.let {
                    it.isEnabled = false
                    it.text = getString(R.string.resend_otp_after, millisUntilFinished / 1000)
                }
            }

            // Reached only when the full minute passes, not after cancel().
            override fun onFinish() {
                alterResendButton()
            }
        }.start()
    }

    fun stopTimer() {
        resendTimer?.cancel()
        resendTimer = null
    }

    /** The resend link is offered again. */
    fun alterResendButton() {
        view?.findViewById<TextView>(R.id.resendOtpLabel)?.let {
            it.isEnabled = true
            it.setText(R.string.resend_otp)
        }
    }

    fun hideKeyboard() {
        view?.let { CommonUtility.hideKeyboardForView(it) }
    }

    /**
     * A custom Dialog so that the back key runs prepareDismiss before dismiss rather than only
     * closing the window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                Log.d("RightToForgetOtpFragment", "onBack")
                this@RightToForgetOtpFragment.prepareDismiss()
                this@RightToForgetOtpFragment.prepareDismiss()
                this@RightToForgetOtpFragment.dismiss()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity != null) {

            // Scoped to the host activity, so any caller using the same activity as owner gets
            // this same view model instance.
            viewModel = ViewModelProvider(requireActivity(), UserProfileViewModelFactory.instance).get(RightToForgetViewModel::class.java)
        }
        // Bound to the view lifecycle, so both observers are removed when the view is destroyed
        // and added again for a new view.
        viewModel.eraseSubmitResult.observe(viewLifecycleOwner, verifyObserver)
        viewModel.eraseOtpResult.observe(viewLifecycleOwner, eraseObserver)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        flatId = arguments?.getString("flatId")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL with the app theme gives the dialog a normal window frame instead of the
        // default dialog look.
        setStyle(STYLE_NORMAL, R.style.ThemeSelriVo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (dialog != null) {
            AppHelpers.setWindowBackgroundColor(0, Objects.requireNonNull(dialog!!.window))
            // Shows the keyboard when the dialog opens and resizes the layout so the PIN field and
            // button stay above it.
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            dialog!!.window!!.setStatusBarColor(Color.BLACK)
        }
        return inflater.inflate(R.layout.right_to_forget_otp_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.resendOtpLabel).setOnClickListener(RightToForgetResendOtpListener(this))
        requireView().findViewById<ConstraintLayout>(R.id.eraseDataOtpButton).setOnClickListener(RightToForgetPinSubmitListener(this))
        // Recolours the submit button on each edit; it does not enable or disable the button.
        requireView().findViewById<PinEntryEditText>(R.id.pinEntryView).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Exactly six characters count as complete: with 5 digits the button is grey, with
                // 6 it gets the reddish gradient.
                if (s.toString().length==6){
                    requireView().findViewById<ConstraintLayout>(R.id.eraseDataOtpButton)
                        .setBackgroundResource(R.drawable.left_to_right_reddish_gradient)
                }else{
                    requireView().findViewById<ConstraintLayout>(R.id.eraseDataOtpButton)
                        .setBackgroundResource(R.drawable.left_to_right_grey)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Applies the same rule once to text already in the field, such as text restored after
        // recreation, since the watcher only fires on later changes.
        if (CommonUtility.getTrimmedText(requireView().findViewById<PinEntryEditText>(R.id.pinEntryView)).length==6){
            requireView().findViewById<ConstraintLayout>(R.id.eraseDataOtpButton)
                .setBackgroundResource(R.drawable.left_to_right_reddish_gradient)
        }else{
            requireView().findViewById<ConstraintLayout>(R.id.eraseDataOtpButton)
                .setBackgroundResource(R.drawable.left_to_right_grey)
        }

        requireView().findViewById<AppCompatImageView>(R.id.closeCL)
            .setOnClickListener(RightToForgetOtpClickListener(this))
        requireView().findViewById<PinEntryEditText>(R.id.pinEntryView).requestFocus()

        var email = ""
        var spannableEmail: SpannableString
        var style: StyleSpan

        val spannableBeforeMail =
            SpannableStringBuilder("")

        // With no profile or an empty address, the label shows only this prefix.
        spannableBeforeMail.append("All further communication will be to ")


        style = StyleSpan(Typeface.BOLD)
        // The address alone is bold; the prefix before it stays in the normal weight.
        val spannableSubEmail =
            SpannableStringBuilder(AppController.getInstance().userProfile?.email ?: "")
        spannableSubEmail.setSpan(style, 0, spannableSubEmail.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableBeforeMail.append(spannableSubEmail)
        requireView().findViewById<TextView>(R.id.logoutEmailLabel)
            .setText(spannableBeforeMail, TextView.BufferType.SPANNABLE)


        // If the drawable cannot be loaded, emailView keeps the text from its layout.
        var drawable = ContextCompat.getDrawable(AppController.getAppContext(), R.drawable.us_into_combo_email_to)
        if (drawable != null) {
            drawable!!.setBounds(
                    0,
                    0,
                    CommonUtility.dpToPx(18F, AppController.getAppContext()),
                    CommonUtility.dpToPx(18F, AppController.getAppContext())
            )
            email = AppController.getInstance().userProfile?.email ?: ""
            val start = email.length
            spannableEmail = SpannableString(AppHelpers.concatTwoStrings(email, "   "))
            // The e-mail icon sits in the padding right after the address
            spannableEmail.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start + 1, start + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableEmail.setSpan(style, 0, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            requireView().findViewById<TextView>(R.id.emailView)
                .setText(spannableEmail, TextView.BufferType.SPANNABLE)
        }
        // The click listener is set even when the icon text was not applied.
        requireView().findViewById<TextView>(R.id.emailView)
            .setOnClickListener(RightToForgetEmailHelpToggleListener(this))
    }

    companion object
}
