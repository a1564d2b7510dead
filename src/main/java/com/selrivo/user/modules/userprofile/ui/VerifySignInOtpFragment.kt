/*
 * A fragment that verifies a sign-in OTP. It shows where the code was sent, keeps the verify
 * button disabled until six characters are entered, and offers resend only after a 60-second
 * countdown. It also starts the SMS Retriever and connects LiveData from an activity-scoped
 * ForgotPasswordViewModel to observer objects, and view clicks to listener classes. Both kinds of
 * helper receive the fragment itself. forgotPwdData and pin survive recreation through arguments
 * or the saved-state bundle.
 */
package com.selrivo.user.modules.userprofile.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.databinding.LayoutVerifySigninOtpBinding
import com.selrivo.user.modules.userprofile.ui.viewmodel.ForgotPasswordViewModel
import com.selrivo.user.modules.userprofile.ui.viewmodel.ForgotPwdData
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory
import com.selrivo.user.utilities.logging.Log
import app.text.AppHelpers
import app.profile.ui.listeners.OtpRequestObserver
import app.profile.ui.listeners.VerifySignInOtpClickListener
import app.profile.ui.listeners.VerifySignInEditClickListener
import app.profile.ui.listeners.VerifySignInOtpObserver
import app.profile.ui.listeners.VerifySignInOtpResendClickListener
import app.profile.ui.listeners.VerifySignInOtpResponseObserver
import app.profile.ui.listeners.VerifySignInSignUpClickListener

class VerifySignInOtpFragment : CommonBaseFragment(){
    companion object {
        private const val TAG = "VerifySignUpOtpFragment"
    }

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutVerifySigninOtpBinding
    var timer: CountDownTimer? = null
    var pin:String? = null
    var forgotPwdData: ForgotPwdData? = null
    private val factory by lazy { UserProfileViewModelFactory.instance }
    /**
     * The ViewModel is scoped to the activity, so other fragments of the same activity using this
     * factory share the instance. It is lazy because requireActivity throws before the fragment is
     * attached.
     */
    private val _viewModel: ForgotPasswordViewModel by lazy {
        ViewModelProvider(requireActivity(), factory).get(ForgotPasswordViewModel::class.java)
    }

    fun getViewModel(): ForgotPasswordViewModel {
        return _viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments take precedence: the saved bundle, and with it pin, is read only when there is
        // no arguments bundle.
        if(arguments != null){
            forgotPwdData = arguments!!.getParcelable("data")
        }else if(savedInstanceState != null){
            forgotPwdData = savedInstanceState.getParcelable("data")
            pin = savedInstanceState.getString("pin")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutVerifySigninOtpBinding.inflate(inflater, container, false)
        // This leaves the layout, including its children, available to accessibility services.
        binding.root.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        binding.title1.text = getString(R.string.otp_has_been_sent_to_you_on_your_mobile_phone)
        // An empty prefix is passed when countryCode is null or empty, and an empty number when
        // forgotPwdData or its number is null.
        AppHelpers.setConcatText(
            (if(forgotPwdData?.countryCode.isNullOrEmpty()) "" else  AppHelpers.concatThreeStrings("+", forgotPwdData!!.countryCode!!, "-")),
            forgotPwdData?.number ?: "",
            binding.mobileNumView
        )
        binding.emailView.text = forgotPwdData?.email
        // Exactly one edit control stays visible. A null forgotPwdData counts as not from mobile,
        // so editNumber is hidden.
        if(forgotPwdData?.isFromMobile == true){
            binding.editEmail.hide()
        }else{
            binding.editNumber.hide()
        }
        binding.pinEntryView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                Log.d(TAG, "afterTextChanged: $editable")
                // The trim drops leading and trailing characters at or below a space. For example,
                // "12345 " becomes length 5 and disables the button, while "123456" enables it.
                if (editable.toString().trim { it <= ' ' }.length < 6) {
                    binding.verifyButton.setBackgroundResource(R.drawable.button_background_grey_fill_radius30)
                    binding.verifyButton.isEnabled = false
                    return
                }
                binding.verifyButton.setBackgroundResource(R.drawable.button_background_gradient_rounded)
                binding.verifyButton.isEnabled = true
            }
        })
        // Runs 60 s and ticks every second. The label shows whole seconds by integer division, so
        // 59500 ms displays 59. A new countdown starts each time the view is created.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Skips UI updates once the fragment has no context, since getString needs one.
                if (context != null) {
                    binding.otpOnCallHint.text =
                        getString(R.string.resend_otp_after, millisUntilFinished / 1000)
                    binding.otpOnCallHint.show()
                    binding.resendOtpView.hide()
                }
            }

            // When the countdown ends, the hint is replaced by the resend control.
            override fun onFinish() {
                if (context != null) {
                    binding.otpOnCallHint.hide()
                    binding.resendOtpView.show()
                }
            }
        }
        timer?.start()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView")
        // Cancelling stops ticks that would otherwise write to the binding of a destroyed view.
        timer?.cancel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("data", forgotPwdData)
        outState.putString("pin", pin)


    }

    /**
     * Observers are kept as fields so the same instance can be removed before it is registered
     * again.
     */
    private val forgetPasswordObserver = VerifySignInOtpResponseObserver(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated")

        // LiveData throws if one observer instance is added with a different lifecycle owner.
        // viewLifecycleOwner changes on each view recreation, so each observer is removed first.
        getViewModel().forgetPasswordResponse.removeObserver(forgetPasswordObserver)
        getViewModel().forgetPasswordResponse.observe(viewLifecycleOwner, forgetPasswordObserver)

        getViewModel().loginResult.removeObserver(networkResponseObserver)
        getViewModel().loginResult.observe(viewLifecycleOwner,networkResponseObserver)

        getViewModel().smsContent.removeObserver(receivedOtpObserver)
        getViewModel().smsContent.observe(viewLifecycleOwner, receivedOtpObserver)

        binding.pinEntryView.requestFocus()

        // Start listening for the incoming OTP SMS
        var mClient = SmsRetriever.getClient(AppController.getAppContext())
        mClient.startSmsRetriever()

        // Each click listener is given the fragment, through which it can reach the binding, the
        // ViewModel and the fields.
        binding.editNumber.setOnClickListener(VerifySignInSignUpClickListener(this))

        binding.editEmail.setOnClickListener(VerifySignInEditClickListener(this))

        binding.resendOtpView.setOnClickListener(VerifySignInOtpResendClickListener(this))

        binding.verifyButton.setOnClickListener(VerifySignInOtpClickListener(this))
    }

    /**
     * Properties initialize in declaration order during construction, so this exists before
     * onViewCreated runs. receivedOtpObserver is built on first access in onViewCreated.
     */
    private val networkResponseObserver = OtpRequestObserver(this)
    private val receivedOtpObserver by lazy { VerifySignInOtpObserver(this) }
}
