/*
 * Shows the sign-up one-time code screen. It reads the phone number, country code, name, email and
 * mobile-first flag from its arguments or saved state, shows them, and enables the verify button
 * only when enough characters are typed. A 60-second countdown hides the resend control and shows
 * the seconds left. Once the view exists, observers from separate classes are attached to the
 * activity-scoped SimpleSignUpViewModel, the SMS Retriever is started, and click listeners are
 * set. Each observer and listener receives this fragment itself.
 */
package com.selrivo.user.modules.userprofile.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.databinding.LayoutVerifySignupOtpBinding
import com.selrivo.user.modules.userprofile.entity.SignUpResponse
import com.selrivo.user.modules.userprofile.ui.viewmodel.SimpleSignUpViewModel
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory
import com.selrivo.user.utilities.logging.Log

import app.profile.ui.listeners.VerifySignUpOtpSubmitClickListener
import app.profile.ui.listeners.VerifySignUpOtpResendClickListener
import app.profile.ui.listeners.VerifySignUpOtpClickListener
import app.profile.ui.listeners.OtpProgressObserver
import app.profile.ui.listeners.SignUpResponseObserver
import app.profile.ui.listeners.ResendOtpClickListener
import app.profile.ui.listeners.OtpFieldObserver
import app.profile.ui.listeners.VerifyOtpRequestObserver
import app.profile.ui.listeners.ResendOtpResponseObserver
import app.profile.ui.listeners.VerifyOtpProgressObserver

class VerifySignUpOtpFragment : CommonBaseFragment() {
    lateinit var binding: LayoutVerifySignupOtpBinding
    var name: String? = null
    var email: String? = null
    var number: String? = null
    var countryCode: String? = null
    var pin: String? = null
    var mobileFirst: Boolean? = null
    var timer: CountDownTimer? = null
    var smsCode: String? = null
    var canResend: Boolean? = null
    var networkResponse: Boolean? = null

    val factory: UserProfileViewModelFactory by lazy {
        UserProfileViewModelFactory.instance
    }

    /**
     * Scoped to the activity, so other fragments of the same activity that ask for this class
     * through the same factory get the same instance.
     */
    val viewModel: SimpleSignUpViewModel by lazy {
        ViewModelProvider(requireActivity(), factory)
            .get(SimpleSignUpViewModel::class.java)
    }

    /**
     * These two are built when the fragment is constructed, not lazily, and are attached without a
     * prior removeObserver.
     */
    val otpObserver: Observer<Any?> = OtpProgressObserver(this)
    val signUpObserver: Observer<Any?> = SignUpResponseObserver(this)

    val takeActionObserver by lazy {
        VerifyOtpProgressObserver(this)
    }

    val requestOtpObserver by lazy {
        VerifyOtpRequestObserver(this)
    }

    val resendOtpObserver by lazy {
        ResendOtpResponseObserver(this)
    }

    val receivedOtpObserver by lazy {
        OtpFieldObserver(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments take precedence: saved state is read only when arguments is null. The pin is
        // only ever restored from saved state. getBoolean returns false when the key is absent.
        arguments?.let {
            number = it.getString(PHONE_NUMBER)
            countryCode = it.getString(COUNTRY_CODE)
            name = it.getString(NAME)
            email = it.getString(EMAIL)
            mobileFirst = it.getBoolean(IS_MOBILE_FIRST)
        } ?: savedInstanceState?.let {
            number = it.getString(PHONE_NUMBER)
            countryCode = it.getString(COUNTRY_CODE)
            name = it.getString(NAME)
            email = it.getString(EMAIL)
            pin = it.getString(PIN)
            mobileFirst = it.getBoolean(IS_MOBILE_FIRST)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutVerifySignupOtpBinding.inflate(inflater, container, false)
        // Joined with a hyphen, so "44" and "7700" show as "44-7700". A null value is formatted as
        // the text null.
        binding.mobileNumView.text = String.format("%s-%s", countryCode, number)
        binding.emailView.text = email
        binding.pinEntryView.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                Log.debug(TAG, "afterTextChanged")
                // The verify button is only enabled once a full 6-digit code is entered
                if (s.toString().trim { it <= ' ' }.length < 6) {
                    binding.verifyButton.setBackgroundResource(R.drawable.button_background_grey_fill_radius30)
                    binding.verifyButton.isEnabled = false
                } else {
                    binding.verifyButton.setBackgroundResource(R.drawable.button_background_gradient_rounded)
                    binding.verifyButton.isEnabled = true
                }
            }

        })
        // A new timer starts every time the view is created, so a recreated view restarts the full
        // 60 seconds.
        timer = OtpTimer(this).apply {
            start()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.debug(TAG, "onDestroyView")
        // Stops the ticks, which would otherwise keep writing to the binding of a view that is
        // gone.
        timer?.cancel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putString(PHONE_NUMBER, number)
            putString(COUNTRY_CODE, countryCode)
            putString(NAME, name)
            putString(EMAIL, email)
            putString(PIN, pin)
            // A null flag is stored as false.
            putBoolean(IS_MOBILE_FIRST, mobileFirst ?: false)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.debug(TAG, "onViewCreated")
        with(viewModel) {
            // The lazy observers outlive each view. Removing them first keeps a recreated view
            // from adding the same instance again under a new viewLifecycleOwner, which LiveData
            // rejects with an exception.
            resendOtpResult.removeObserver(resendOtpObserver)
            resendOtpResult.observe(viewLifecycleOwner, resendOtpObserver)
            requestOtpResult.removeObserver(requestOtpObserver)
            requestOtpResult.observe(viewLifecycleOwner, requestOtpObserver)
            smsCode.removeObserver(receivedOtpObserver)
            smsCode.observe(viewLifecycleOwner, receivedOtpObserver)
            signUpResponse.observe(viewLifecycleOwner, signUpObserver)
            signUpErrorMessage.observe(viewLifecycleOwner, otpObserver )
            signUpInfo.removeObserver(takeActionObserver)
            signUpInfo.observe(viewLifecycleOwner, takeActionObserver)


            // Start listening for the incoming OTP SMS
            val client = SmsRetriever.getClient(AppController.getAppContext())
            // The Task returned here is not listened to, so a failure to start is not reported on
            // this screen.
            client.startSmsRetriever()
        }
        binding.pinEntryView.requestFocus()
        binding.editNumber.setOnClickListener(VerifySignUpOtpSubmitClickListener(this))
        binding.editEmail.setOnClickListener(ResendOtpClickListener(this))
        binding.resendOtpView.setOnClickListener(VerifySignUpOtpResendClickListener(this))
        binding.verifyButton.setOnClickListener(VerifySignUpOtpClickListener(this))
    }

    /**
     * Counts down 60,000 ms in 1,000 ms steps. It holds a strong reference to the fragment and
     * reaches the lateinit binding through it.
     */
    class OtpTimer(private val signUpOtpFragment: VerifySignUpOtpFragment) : CountDownTimer((60 * 1000).toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // A null context means the fragment is detached, and the text update is skipped.
            if (signUpOtpFragment.context != null) {
                // Integer division truncates, so 42,300 ms left shows as 42 seconds.
                val finishedSeconds = millisUntilFinished / 1000
                val text = signUpOtpFragment.getString(R.string.resend_otp_after, finishedSeconds)
                signUpOtpFragment.binding.otpOnCallHint.text = text
                signUpOtpFragment.binding.otpOnCallHint.show()
                signUpOtpFragment.binding.resendOtpView.hide()
            }
        }

        /**
         * Reverses the tick state: the countdown hint is hidden and the resend control is shown
         * again, again only while the fragment has a context.
         */
        override fun onFinish() {
            if (signUpOtpFragment.context != null) {
                signUpOtpFragment.binding.otpOnCallHint.hide()
                signUpOtpFragment.binding.resendOtpView.show()
            }
        }
    }

    /**
     * These keys are shared by the arguments bundle and the saved instance state. PIN is only
     * written and read through saved state.
     */
    companion object {
        const val TAG = "VerifyOtpFragment"
        const val PHONE_NUMBER = "number"
        const val COUNTRY_CODE = "countryCode"
        const val NAME = "name"
        const val EMAIL = "email"
        const val PIN = "pin"
        const val IS_MOBILE_FIRST = "isMobileFirst"
    }
}
