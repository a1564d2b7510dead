/*
 * Drives the once-or-advance pre-approval layout. init attaches click listener objects, each built
 * with this handler, to the date, time, duration, help, company and vehicle views. It also
 * attaches text watchers to the two vehicle inputs that report the text to callBack. The owner
 * then calls the setters to fill in labels: the date as "Today" or "dd MMM", times as a 12-hour
 * "hh:mm am/pm", the company name and the checkbox image. countryCode chooses between the regular
 * and the foreign vehicle input, so it should be set before setInputValue or setInputVisible is
 * called.
 */
package com.selrivo.user.modules.dorrivan.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.selrivo.user.bah.R
import com.selrivo.user.databinding.LayoutOnceAdvancePreapprovalBinding
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.CountryName
import com.selrivo.user.utilities.KotlinUtils

import app.dorrivan.listeners.PreApproveHelpClickListener
import app.dorrivan.listeners.PreApproveSecondCompanyClickListener
import app.dorrivan.listeners.PreApproveDurationClickListener
import app.dorrivan.listeners.PreApproveStartTimeClickListener
import app.dorrivan.listeners.PreApproveDateClickListener
import app.dorrivan.listeners.PreApproveFirstCompanyClickListener
import app.dorrivan.listeners.NoOpClickListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PreApproveOnceAdvanceHandler(
    val callBack: OnceAdvanceLayoutCallBack,
    val binding: LayoutOnceAdvancePreapprovalBinding
) {
    /**
     * Null counts the same as INDIA in setInputValue and setInputVisible, so the regular
     * vehicleNumber input is used.
     */
    var countryCode: String? = null

    /**
     * Implemented by the owner of the layout. The text watchers in init call
     * onVehicleNumberChanged with the view that changed.
     */
    interface OnceAdvanceLayoutCallBack {
        fun onVehicleNumberChanged(view: View?, text: String?)
        fun onDateClick()
        fun onDurationClick()
        fun onStartTimeClick()
        fun onHelpClick()
        fun onCompanyClick()
    }

    init {
        binding.apply {
            dateSelectionLayout.setOnClickListener(PreApproveDateClickListener(this@PreApproveOnceAdvanceHandler))
            startTimeSelectionLayout.setOnClickListener(
                PreApproveStartTimeClickListener(this@PreApproveOnceAdvanceHandler)
            )
            endTimeSelectionLayout.setOnClickListener(PreApproveDurationClickListener(this@PreApproveOnceAdvanceHandler))
            vehicleNumber.setOnClickListener(NoOpClickListener.INSTANCE)
            leaveAtGateLayout.setOnClickListener(PreApproveHelpClickListener(this@PreApproveOnceAdvanceHandler))
            companyFirstLayout.setOnClickListener(PreApproveFirstCompanyClickListener(this@PreApproveOnceAdvanceHandler))
            companySecondLayout.setOnClickListener(PreApproveSecondCompanyClickListener(this@PreApproveOnceAdvanceHandler))
        }
        binding.vehicleNumber
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Runs after every edit, including text set through setInputValue. For example,
                // "AB1" is reported as null, while "AB12" is reported as "AB12".
                override fun afterTextChanged(editable: Editable) {
                    val id = CommonUtility.getTrimmedText(binding.vehicleNumber)
                    // a vehicle number shorter than 4 characters is reported as none
                    if (id.length < 4) {
                        callBack.onVehicleNumberChanged(binding.vehicleNumber, null)
                    } else {
                        callBack.onVehicleNumberChanged(binding.vehicleNumber, id)
                    }
                }
            })
        binding.vehicleNumber.setAnimationEnable(true)
        binding.vehicleNumber.isCursorVisible = true
        binding.forignVehicleNumberInput
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // need not implement
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // need not implement
                }

                // Unlike the regular input there is no length check, so even empty text is
                // forwarded as is.
                override fun afterTextChanged(editable: Editable) {
                    val id = CommonUtility.getTrimmedText(binding.forignVehicleNumberInput)
                    callBack.onVehicleNumberChanged(binding.forignVehicleNumberInput, id)
                }
            })
    }

    /**
     * Null or empty shows only the first company layout; any name shows only the second layout
     * with that name.
     */
    fun setLabelText(name: String?) {
        if (TextUtils.isEmpty(name)) {
            binding.companySecondLayout.visibility = View.GONE
            binding.companyFirstLayout.visibility = View.VISIBLE
        } else {
            binding.companyFirstLayout.visibility = View.GONE
            binding.companySecondLayout.visibility = View.VISIBLE
            binding.companySecondText.text = name
        }
    }

    /**
     * Compares day, month and year in the device's default time zone. Any other day is formatted
     * with month names from the default locale, so 5 March shows as "05 Mar" in English.
     */
    fun setDateLabel(timeInMillis: Long) {
        val inputCalendar = Calendar.getInstance(Locale.ENGLISH)
        inputCalendar.timeInMillis = timeInMillis

        val todayCalendar = Calendar.getInstance(Locale.ENGLISH)
        todayCalendar.timeInMillis = System.currentTimeMillis()
        if (inputCalendar[Calendar.DAY_OF_MONTH] == todayCalendar[Calendar.DAY_OF_MONTH] &&
            inputCalendar[Calendar.MONTH] == todayCalendar[Calendar.MONTH] &&
            inputCalendar[Calendar.YEAR] == todayCalendar[Calendar.YEAR]
        ) {
            binding.dateText.text = "Today"
        } else {
            val date = Date(timeInMillis)
            val format = SimpleDateFormat("dd MMM", Locale.getDefault())

            binding.dateText.text = format.format(date)
        }
    }

    /**
     * endTimeText is also written by setTimeWithNote, so whichever of the two runs last decides
     * the text.
     */
    fun setSubtitle(note: String?) {
        binding.endTimeText.text = note
    }

    fun setCheckboxChecked(isAllow: Boolean) {
        if (isAllow) {
            binding.leaveAtGateMatch.setImageResource(R.drawable.ic_checkbox_on)
        } else {
            binding.leaveAtGateMatch.setImageResource(2131231504)
        }
    }

    /**
     * Example: 13:05 gives HOUR 1, padded to "01", and MINUTE 5, padded to "05", with PM, so
     * "01:05 pm"; 00:30 gives HOUR 0, which becomes "12:30 am".
     */
    fun setTimeWithNote(mills: Long, note: String?) {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = mills

        val am_pm = calendar.get(Calendar.AM_PM)
        val part = if (am_pm == Calendar.AM) "am" else "pm"

        var hourToAppend: String = "" + calendar[Calendar.HOUR]

        // HOUR is 0 at midnight and noon
        if (calendar[Calendar.HOUR] == 0) {
            hourToAppend = "12"
        }

        var minuteToAppend: String = "" + calendar[Calendar.MINUTE]
        // Padding runs after the 12 substitution, so "12" stays two digits and only 1 to 9 get a
        // leading zero.
        if (hourToAppend.length == 1) {
            hourToAppend = "0$hourToAppend"
        }
        if (minuteToAppend.length == 1) {
            minuteToAppend = "0$minuteToAppend"
        }
        binding.startTimeText.text = "$hourToAppend:$minuteToAppend $part"
        binding.endTimeText.text = note
    }

    /**
     * Same formatting as setTimeWithNote, but endTimeText is left as it is.
     */
    fun setTime(mills: Long) {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = mills

        val am_pm = calendar.get(Calendar.AM_PM)
        val part = if (am_pm == Calendar.AM) "am" else "pm"

        var hourToAppend: String = "" + calendar[Calendar.HOUR]

        // HOUR is 0 at midnight and noon
        if (calendar[Calendar.HOUR] == 0) {
            hourToAppend = "12"
        }

        var minuteToAppend: String = "" + calendar[Calendar.MINUTE]
        if (hourToAppend.length == 1) {
            hourToAppend = "0$hourToAppend"
        }
        if (minuteToAppend.length == 1) {
            minuteToAppend = "0$minuteToAppend"
        }
        binding.startTimeText.text = "$hourToAppend:$minuteToAppend $part"
    }

    fun setInputValue(text: String?) {
        // A non-null code for a country other than INDIA writes to the foreign input and makes its
        // layout visible. Otherwise it writes to vehicleNumber. Either setText fires that input's
        // watcher, so callBack hears the new value.
        if (countryCode != null && KotlinUtils.getCountryName(countryCode!!) != CountryName.INDIA) {
            binding.forignVehicleNumberLayout.visibility = View.VISIBLE
            binding.forignVehicleNumberInput.setText(text)
        } else {
            binding.vehicleNumber.setText(text)
        }
    }

    /**
     * false hides the whole cab number block; true shows exactly one of the two vehicle inputs,
     * chosen by the same countryCode check as setInputValue.
     */
    fun setInputVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.cabNumberLayout.visibility = View.VISIBLE
            if (countryCode != null && KotlinUtils.getCountryName(countryCode!!) != CountryName.INDIA) {
                binding.forignVehicleNumberLayout.visibility = View.VISIBLE
                binding.labelCab.visibility = View.GONE
                binding.vehicleNumber.visibility = View.GONE
            } else {
                binding.vehicleNumber.visibility = View.VISIBLE
                binding.labelCab.visibility = View.VISIBLE
                binding.forignVehicleNumberLayout.visibility = View.GONE
            }
        } else {
            binding.cabNumberLayout.visibility = View.GONE
        }
    }

    fun setOptionVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.leaveAtGateLayout.visibility = View.VISIBLE
        } else {
            binding.leaveAtGateLayout.visibility = View.GONE
        }
    }
}
