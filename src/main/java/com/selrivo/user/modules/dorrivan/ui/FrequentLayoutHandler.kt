/*
 * Connects the pre-approval frequent-entry layout to a callback and fills in its summaries. The
 * init block forwards each selector tap to FrequentLayoutCallBack, and the owner then opens
 * pickers and pushes the results back through the setters. Those setters only write binding text
 * and visibility: selected days become a count summary, millisecond times become 12-hour "hh:mm
 * am/pm" strings, and validity becomes a DayWeek label or a day-month range. No state is kept
 * besides the callback and the binding, so the setters can be called repeatedly and in any order.
 */
package com.selrivo.user.modules.dorrivan.ui

import android.text.TextUtils
import android.view.View
import com.selrivo.user.databinding.LayoutPreapproveFrequentBinding
import com.selrivo.user.modules.dorrivan.ui.pojo.DayWeek
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FrequentLayoutHandler(
    val callBack: FrequentLayoutCallBack,
    private val binding: LayoutPreapproveFrequentBinding
) {
    interface FrequentLayoutCallBack {
        fun onValidityClick()
        fun onDaysClick()
        fun onCompanyClick()
        fun onEndTimeClick()
        fun onHelpClick()
        fun onStartTimeClick()
    }

    /**
     * Listeners are attached once, at construction, so the handler must be created after the
     * binding is inflated.
     */
    init {
        binding.daySelectionLayout.setOnClickListener {
            callBack.onDaysClick()
        }
        binding.validitySelectionLayout.setOnClickListener {
            callBack.onValidityClick()
        }
        binding.freqStartTimeSelectionLayout.setOnClickListener {
            callBack.onStartTimeClick()
        }
        binding.freqEndTimeSelectionLayout.setOnClickListener {
            callBack.onEndTimeClick()
        }
        // Both remark (company) layouts route to onCompanyClick.
        binding.freqCompanyFirstLayout.setOnClickListener {
            callBack.onCompanyClick()
        }
        binding.freqCompanySecondLayout.setOnClickListener {
            callBack.onCompanyClick()
        }
        // The send button reports onHelpClick; setOptionVisible controls whether it is shown.
        binding.sendButton.setOnClickListener {
            callBack.onHelpClick()
        }
    }

    /**
     * A null or empty message shows the first (placeholder) layout; otherwise the second layout is
     * shown holding the message.
     */
    fun setRemarks(message: String?) {
        if (TextUtils.isEmpty(message)) {
            binding.freqCompanySecondLayout.visibility = View.GONE
            binding.freqCompanyFirstLayout.visibility = View.VISIBLE
        } else {
            binding.freqCompanyFirstLayout.visibility = View.GONE
            binding.freqCompanySecondLayout.visibility = View.VISIBLE
            binding.freqCompanySecondText.text = message
        }
    }

    /**
     * The loop counts the selected days and keeps the last one it sees, which is the only selected
     * day when count is 1.
     */
    fun updateDaysSummary(days: List<DayWeek>) {
        var count = 0
        var dayWeek: DayWeek? = null
        for (curr in days) {
            if (curr.selected) {
                count++
                dayWeek = curr
            }
        }
        // No selection is treated like a full selection; an empty list therefore also shows "All
        // days of Week", and 3 selected out of 7 gives "3 days".
        if (count == 0 || count == days.size) {
            binding.dayText.text = "All days of Week"
        } else if (count == 1) {
            binding.dayText.text = dayWeek?.displayMessage
        } else {
            binding.dayText.text = count.toString() + " days"
        }
    }

    /**
     * The time is read in the device's default time zone; Locale.ENGLISH affects only calendar
     * week data, and the am/pm text is fixed below. For 14:05 this gives HOUR 2 and "02:05 pm".
     */
    fun setFromTime(milis: Long) {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = milis
        val meridiem = calendar.get(Calendar.AM_PM)
        val meridiemText = if(meridiem==Calendar.AM) "am" else "pm"
        var hours = "" + calendar.get(Calendar.HOUR)
        // Calendar.HOUR runs from 0 to 11. The zero hour is shown as "12" (12:30 gives
        // "12:30 pm", 00:30 gives "12:30 am").
        if (calendar.get(Calendar.HOUR) != 0) {
        } else {
            hours = "12"
        }
        var minutes = "" + calendar.get(Calendar.MINUTE)
        // Pads single digits with a zero, so hour 9 and minute 5 become "09" and "05".
        if (hours?.length == 1) hours = "0" + hours
        if (minutes?.length == 1) minutes = "0" + minutes
        binding.freqStartTimeText.text = hours + ":" + minutes + " " + meridiemText
    }

    fun setOptionVisible(shouldShow: Boolean) {
        if (shouldShow) {
            binding.sendButton.visibility = View.VISIBLE
        } else {
            binding.sendButton.visibility = View.GONE
        }
    }

    /**
     * Applies the setFromTime formatting to fromMillis and the setToTime formatting to toMillis,
     * writing both the start and end fields.
     */
    fun setTimeRange(fromMillis: Long, toMillis: Long) {
        val fromCalendar = Calendar.getInstance(Locale.ENGLISH)
        fromCalendar.timeInMillis = fromMillis
        val fromMeridiem = fromCalendar.get(Calendar.AM_PM)
        val fromMeridiemText = if(fromMeridiem==Calendar.AM) "am" else "pm"
        var fromHours = "" + fromCalendar.get(Calendar.HOUR)
        if (fromCalendar.get(Calendar.HOUR) != 0) {
        } else {
            fromHours = "12"
        }
        var fromMinutes = "" + fromCalendar.get(Calendar.MINUTE)
        if (fromHours?.length == 1) fromHours = "0" + fromHours
        if (fromMinutes?.length == 1) fromMinutes = "0" + fromMinutes
        binding.freqStartTimeText.text = fromHours + ":" + fromMinutes + " " + fromMeridiemText
        val toCalendar = Calendar.getInstance(Locale.ENGLISH)
        toCalendar.timeInMillis = toMillis
        val toMeridiem = toCalendar.get(Calendar.AM_PM)
        val toMeridiemText = if(toMeridiem==Calendar.AM) "am" else "pm"
        var toHours = "" + toCalendar.get(Calendar.HOUR)
        if (toCalendar.get(Calendar.HOUR) != 0) {
        } else {
            toHours = "12"
        }
        var toMinutes = "" + toCalendar.get(Calendar.MINUTE)
        if (toHours?.length == 1) toHours = "0" + toHours
        if (toMinutes?.length == 1) toMinutes = "0" + toMinutes
        binding.freqEndTimeText.text = toHours + ":" + toMinutes + " " + toMeridiemText
    }

    /**
     * Same formatting as setFromTime, written to the end-time field; for example 00:30 gives
     * "12:30 am".
     */
    fun setToTime(milis: Long) {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = milis
        val meridiem = calendar.get(Calendar.AM_PM)
        val meridiemText = if(meridiem==Calendar.AM) "am" else "pm"
        var hours = "" + calendar.get(Calendar.HOUR)
        if (calendar.get(Calendar.HOUR) != 0) {
        } else {
            hours = "12"
        }
        var minutes = "" + calendar.get(Calendar.MINUTE)
        if (hours?.length == 1) hours = "0" + hours
        if (minutes?.length == 1) minutes = "0" + minutes
        binding.freqEndTimeText.text = hours + ":" + minutes + " " + meridiemText
    }

    /**
     * A non-null week takes precedence and shows "For " plus its label; otherwise both dates are
     * shown as day and short month in the default locale, for example "05 Mar - 12 Mar".
     */
    fun setDateRange(fromMillis: Long, toMillis: Long, week: DayWeek?) {
        if (week != null) {
            binding.validityText.text = "For " + week.displayMessage
        } else {
            val from = Date(fromMillis)
            val to = Date(toMillis)
            val sdf = SimpleDateFormat("dd MMM", Locale.getDefault())
            binding.validityText.text = sdf.format(from) + " - " + sdf.format(to)
        }
    }
}
