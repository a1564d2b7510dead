package app.welvovel

import app.text.AppHelpers
import com.selrivo.user.bah.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates and texts that the move-in and move-out screens build from dates and rejection reasons.
 */

/** A date as the screens show it, e.g. "05 Mar 2024"; two dates on the same day give equal texts. */
fun Date.toDisplayDate(): String = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(this)

/** Moves this date by whole months, e.g. 11 for the usual rental term. */
fun Date.addMonths(months: Int) = shift(Calendar.MONTH, months)

/** Moves this date by whole days; negative goes back. */
fun Date.addDays(days: Int) = shift(Calendar.DAY_OF_MONTH, days)

private fun Date.shift(field: Int, amount: Int) {
    time = Calendar.getInstance().also { it.time = this; it.add(field, amount) }.timeInMillis
}

private val REJECT_REASON_TITLES = mapOf(
    "PAYMENT" to R.string.reject_reason_payment,
    "MOVEINDATE" to R.string.reject_reason_move_in_date,
    "MOVEOUTDATE" to R.string.reject_reason_move_out_date,
    "DOCUMENTS" to R.string.reject_reason_documents,
    "OTHERS" to R.string.admin_remarks
)

/** The title of one rejection reason sent by the server ("PAYMENT", "DOCUMENTS", ...); an unknown code is shown as sent. */
fun rejectReasonTitle(reason: String): String =
    REJECT_REASON_TITLES[reason]?.let { AppHelpers.getAppString(it) } ?: reason

/** The titles of several rejection reasons, joined by commas. */
fun rejectReasonsTitle(reasons: List<String>?): String =
    reasons.orEmpty().joinToString(", ") { rejectReasonTitle(it) }
