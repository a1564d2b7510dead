/*
 * Renders a move-out request's status screen from each MoveInOutStatusViewState that
 * MoveOutStatusObserver receives. Every call first drives the loading indicator and the visibility
 * of the content layout. When the state carries data, it fills the flat and date header, then
 * switches on data.status to pick the header image, texts, buttons and visible sections. The only
 * shared state is the activity's view hierarchy and its flatDetails, which are rewritten in place
 * on each call, so each status branch sets the visibility of the shared views itself. For rejected
 * requests, the reject reason codes choose the action button's label and a separate click listener
 * class, which receives the activity and sometimes the data.
 */
package app.welvovel.listeners

import app.welvovel.toDisplayDate
import app.welvovel.rejectReasonTitle
import app.welvovel.rejectReasonsTitle
import android.text.Html
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.makeInvisible
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusViewState
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity
import com.selrivo.user.utilities.KotlinUtils
import java.util.Date

/**
 * Bound to one MoveOutStatusActivity; it reads the activity's flatDetails and string resources and
 * reaches every view through activity.getViewById with the layout ids used below.
 */
class MoveOutStatusObserver(private val activity: MoveOutStatusActivity) :
    Observer<MoveInOutStatusViewState> {

    /**
     * Runs once per emitted state. The loading block runs on every call, while the content block
     * is skipped when data is null, leaving the views from the last non-null data on screen.
     */
    override fun onChanged(state: MoveInOutStatusViewState) {

        state.apply {
            // Either loading flag turns the indicator on. Only loadingFullScreen also makes the
            // content layout invisible, so a plain loading state shows the indicator alongside
            // whatever content is already displayed.
            if (loading || loadingFullScreen) {
                activity.showLoading(true, null)
                if (loadingFullScreen) {
                    activity.getViewById<ConstraintLayout>(R.id.constraintLayout).makeInvisible()
                }
            } else {
                activity.showLoading(false, null)
                // Clearing both flags shows the content layout again, undoing the makeInvisible
                // call from an earlier full-screen loading state.
                activity.getViewById<ConstraintLayout>(R.id.constraintLayout).show()
            }

            // Inside this block, data resolves through the apply receiver to the same state value
            // as the also parameter, so the smart-cast non-null data is used directly.
            data?.also {
                // The header reads "building - flat, society" from the activity's flatDetails, for
                // example "B - 402, Lakeside". The approved gatepass further down shows the same
                // text without the society part.
                activity.getViewById<TextView>(R.id.textViewFlatName).text =
                    "${activity.flatDetails.buildingName} - ${activity.flatDetails.flatName}, ${activity.flatDetails.societyName}"

                // date is treated as seconds and multiplied by 1000 into the milliseconds Date
                // expects, so 90 becomes 90000 ms. submissionDate and reminderTime get the same
                // conversion below.
                activity.getViewById<TextView>(R.id.textViewDate).text = (Date(data.date * 1000).toDisplayDate())

                // The rules button and its divider appear only when societyRules is non-null and
                // has at least one entry; a null list and an empty list both hide them.
                if (data.societyRules != null && data.societyRules.isNotEmpty()) {
                    activity.getViewById<TextView>(R.id.buttonRules).show()
                    activity.getViewById<View>(R.id.divider1).show()
                } else {
                    activity.getViewById<TextView>(R.id.buttonRules).hide()
                    activity.getViewById<View>(R.id.divider1).hide()
                }
                // Only four exact, case-sensitive status strings are handled. Because this when
                // has no else branch, any other value, such as "submitted" in lower case, leaves
                // every status-dependent view as an earlier call set it.
                when (data.status) {
                    "SUBMITTED" -> {
                        // Pending state. This block sets the header, the submitted-on line and the
                        // pending text. It shows the reminder button, the admin and pending
                        // markers and the move-in section, and hides the rejection and gatepass
                        // sections, so nothing from an earlier rejected or approved render stays
                        // visible.
                        activity.getViewById<AppCompatImageView>(R.id.imageViewMoveInStatus)
                            .setImageResource(2131232198)

                        activity.getViewById<TextView>(R.id.textViewMoveInStatusTitle).text =
                            activity.getString(R.string.move_out_request_submitted)
                        // String.format fills the submitted_on template, passing the formatted
                        // submission date as its only argument.
                        activity.getViewById<TextView>(R.id.textViewSubmittedOn)
                            .text = String.format(activity.getString(R.string.submitted_on), (Date(data.submissionDate * 1000).toDisplayDate()))

                        activity.getViewById<TextView>(R.id.textViewSubmittedOn).show()
                        // Html.fromHtml parses markup in the string resource, so tags such as <b>
                        // render as styling instead of literal text.
                        activity.getViewById<TextView>(R.id.textViewMoveInStatus).text = Html.fromHtml(
                            activity.getString(R.string.move_out_pending_text)
                        )

                        // divider10 is shown with the reminder button and divider11 is hidden. The
                        // rejected branch flips both, and the approved branch hides both.
                        activity.getViewById<AppCompatButton>(R.id.buttonSendReminder).show()
                        activity.getViewById<View>(R.id.divider10).show()
                        activity.getViewById<View>(R.id.divider11).hide()

                        activity.getViewById<AppCompatImageView>(R.id.imageViewAdmin)
                            .show()
                        activity.getViewById<TextView>(R.id.textViewAdmin).show()
                        activity.getViewById<TextView>(R.id.textViewPending).show()
                        activity.getViewById<ConstraintLayout>(R.id.constraintLayoutRejected).hide()

                        activity.getViewById<AppCompatImageView>(R.id.imageViewReject).hide()
                        activity.getViewById<TextView>(R.id.textViewReject).hide()
                        activity.getViewById<AppCompatButton>(R.id.buttonReject).hide()
                        activity.getViewById<ConstraintLayout>(R.id.constraintLayoutMoveIn).show()
                        activity.getViewById<ConstraintLayout>(R.id.constraintLayoutGatepass).hide()

                        // Both branches leave the button clickable, so enableReminder changes only
                        // its presentation. The false case dims the button to half alpha and may
                        // show the relative reminderTime label.
                        if (data.enableReminder) {
                            activity.getViewById<AppCompatButton>(R.id.buttonSendReminder).isClickable =
                                true
                            activity.getViewById<AppCompatButton>(R.id.buttonSendReminder).alpha =
                                1f
                            activity.getViewById<TextView>(R.id.textViewReminderTime).hide()
                        } else {
                            activity.getViewById<AppCompatButton>(R.id.buttonSendReminder).isClickable =
                                true
                            activity.getViewById<AppCompatButton>(R.id.buttonSendReminder).alpha =
                                .5f
                            // When reminderTime equals submissionDate, the label stays hidden; any
                            // other value is shown relative to the current time.
                            if (data.submissionDate == data.reminderTime) {
                                activity.getViewById<TextView>(R.id.textViewReminderTime).hide()
                            } else {
                                activity.getViewById<TextView>(R.id.textViewReminderTime).show()
                                // getRelativeTimeSpanString compares the converted reminder time
                                // with Date().time, the current clock, using a one-minute minimum
                                // resolution. A reminderTime 300 seconds in the past becomes
                                // 300000 ms before now and reads like "5 minutes ago".
                                activity.getViewById<TextView>(R.id.textViewReminderTime).text =
                                    DateUtils.getRelativeTimeSpanString(
                                        (Date(
                                        data.reminderTime * 1000
                                    )).time, Date().time, DateUtils.MINUTE_IN_MILLIS
                                    )
                            }
                        }

                    }
                    "REJECTED" -> {

                        // Rejected state. This block hides the submitted-on line, the reminder
                        // button, the admin and pending markers, the reminder label and the
                        // gatepass, and shows divider11; what the rejection section displays
                        // depends on rejectReason below.
                        activity.getViewById<AppCompatImageView>(R.id.imageViewMoveInStatus)
                            .setImageResource(2131232194)

                        activity.getViewById<TextView>(R.id.textViewMoveInStatusTitle).text =
                            activity.getString(R.string.move_out_request_rejected)
                        activity.getViewById<TextView>(R.id.textViewSubmittedOn).hide()
                        activity.getViewById<TextView>(R.id.textViewMoveInStatus).text = Html.fromHtml(
                            activity.getString(R.string.move_out_rejected_text)
                        )

                        activity.getViewById<AppCompatButton>(R.id.buttonSendReminder).hide()
                        activity.getViewById<View>(R.id.divider10).hide()
                        activity.getViewById<View>(R.id.divider11).show()

                        activity.getViewById<AppCompatImageView>(R.id.imageViewAdmin).hide()
                        activity.getViewById<TextView>(R.id.textViewAdmin).hide()
                        activity.getViewById<TextView>(R.id.textViewPending).hide()
                        activity.getViewById<TextView>(R.id.textViewReminderTime).hide()
                        activity.getViewById<ConstraintLayout>(R.id.constraintLayoutGatepass).hide()
                        // Expand Rejected
                        if (data.rejectReason != null) {
                            // Reached only for a non-null rejectReason. When it is null, the
                            // rejection section, its views and the move-in section keep whatever
                            // state an earlier call left.
                            activity.getViewById<ConstraintLayout>(R.id.constraintLayoutRejected).show()
                            activity.getViewById<AppCompatImageView>(R.id.imageViewReject).show()
                            activity.getViewById<TextView>(R.id.textViewReject).show()
                            activity.getViewById<AppCompatButton>(R.id.buttonReject).show()

                            // Three shapes of the reason list are handled. Exactly one code
                            // selects a specific layout. More than one code gives a combined title
                            // and a generic edit action. A null or empty list falls through to the
                            // final else, which uses admin remarks as the title.
                            if (data.rejectReason.reason != null && data.rejectReason.reason.isNotEmpty() && data.rejectReason.reason.size == 1) {

                                // A non-empty comment is shown after a bold admin_remarks label
                                // built through Html.fromHtml; a null or empty comment hides the
                                // line.
                                if (data.rejectReason.comment != null && data.rejectReason.comment.isNotEmpty()) {
                                    activity.getViewById<TextView>(R.id.textViewReason).show()
                                    activity.getViewById<TextView>(R.id.textViewReason).text =
                                        Html.fromHtml("<b>${activity.getString(R.string.admin_remarks)}</b>: ${data.rejectReason.comment}")
                                } else {
                                    activity.getViewById<TextView>(R.id.textViewReason).hide()
                                }

                                // Only the sole code is inspected. A code other than the three
                                // below leaves the title, icon, text and button listener unchanged
                                // from earlier renders, although the section and the comment line
                                // were just updated.
                                when (data.rejectReason.reason[0]) {
                                    "MOVEOUTDATE" -> {
                                        // rejectReasonTitle turns the code into the title text.
                                        // The rejected date sits beside the calendar icon, and the
                                        // change button's listener receives the full data.
                                        activity.getViewById<TextView>(R.id.textViewReasonTitle).text =
                                            rejectReasonTitle("MOVEOUTDATE")
                                        activity.getViewById<AppCompatImageView>(R.id.imageViewReject)
                                            .setImageResource(R.drawable.ic_log_calendar_small)
                                        activity.getViewById<TextView>(R.id.textViewReject).text =
                                            (Date(data.date * 1000).toDisplayDate())

                                        activity.getViewById<AppCompatButton>(R.id.buttonReject).text =
                                            activity.getString(R.string.change)
                                        activity.getViewById<AppCompatButton>(R.id.buttonReject)
                                            .setOnClickListener(
                                                MoveOutRejectedDateListener(activity, data)
                                            )
                                    }

                                    "OTHERS" -> {
                                        // OTHERS reuses admin_remarks as the title and hides the
                                        // move-in section. It rewrites the comment line as plain
                                        // text, which overrides the bold HTML version set just
                                        // before the when because this assignment runs later.
                                        activity.getViewById<TextView>(R.id.textViewReasonTitle).text =
                                            activity.getString(R.string.admin_remarks)
                                        activity.getViewById<AppCompatImageView>(R.id.imageViewReject)
                                            .setImageResource(2131231782)
                                        activity.getViewById<TextView>(R.id.textViewReject).text =
                                            activity.getString(R.string.move_out_application)
                                        activity.getViewById<AppCompatButton>(R.id.buttonReject).text =
                                            activity.getString(R.string.edit)
                                        activity.getViewById<ConstraintLayout>(R.id.constraintLayoutMoveIn).hide()

                                        if (data.rejectReason.comment != null && data.rejectReason.comment.isNotEmpty()) {
                                            activity.getViewById<TextView>(R.id.textViewReason).show()
                                            activity.getViewById<TextView>(R.id.textViewReason).text =
                                                data.rejectReason.comment
                                        } else {
                                            activity.getViewById<TextView>(R.id.textViewReason).hide()
                                        }

                                        activity.getViewById<AppCompatButton>(R.id.buttonReject)
                                            .setOnClickListener(
                                                MoveOutOthersRejectEditListener(activity)
                                            )
                                    }

                                    "PAYMENT" -> {
                                        // PAYMENT shows the currency symbol from KotlinUtils, a
                                        // space, then societyAmount with every "-" removed, so
                                        // "-1500.00" becomes "1500.00". A null payments or a null
                                        // societyAmount prints "0". replace runs twice: once for
                                        // the null check and once for the shown value.
                                        activity.getViewById<TextView>(R.id.textViewReasonTitle).text =
                                            rejectReasonTitle("PAYMENT")
                                        activity.getViewById<AppCompatImageView>(R.id.imageViewReject)
                                            .setImageResource(R.drawable.ic_bill)

                                        // Currency symbol followed by the amount without its sign
                                        activity.getViewById<TextView>(R.id.textViewReject).text =
                                            KotlinUtils.getCurrencySymbol() + " " +
                                                if (data.rejectReason.payments?.societyAmount?.replace(
                                                        "-", ""
                                                    ) != null
                                                ) {
                                                    data.rejectReason.payments?.societyAmount?.replace(
                                                        "-", ""
                                                    )
                                                } else {
                                                    "0"
                                                }

                                        activity.getViewById<AppCompatButton>(R.id.buttonReject).text =
                                            activity.getString(R.string.pay_now)
                                        // The pay button's listener takes data and the activity in
                                        // that order, while the other listeners here take the
                                        // activity first.
                                        activity.getViewById<AppCompatButton>(R.id.buttonReject)
                                            .setOnClickListener(
                                                MoveOutRejectedPaymentClickListener(data, activity)
                                            )
                                    }
                                }

                            } else if (data.rejectReason.reason != null && data.rejectReason.reason.isNotEmpty() && data.rejectReason.reason.size > 1) {

                                // Several codes produce one combined title through
                                // rejectReasonsTitle on the whole list. The comment gets the same
                                // bold-label treatment as the single-code case.
                                activity.getViewById<TextView>(R.id.textViewReasonTitle).text =
                                    rejectReasonsTitle(data.rejectReason.reason)

                                if (data.rejectReason.comment != null && data.rejectReason.comment.isNotEmpty()) {
                                    activity.getViewById<TextView>(R.id.textViewReason).show()
                                    activity.getViewById<TextView>(R.id.textViewReason).text =
                                        Html.fromHtml("<b>${activity.getString(R.string.admin_remarks)}</b>: ${data.rejectReason.comment}")
                                } else {
                                    activity.getViewById<TextView>(R.id.textViewReason).hide()
                                }

                                activity.getViewById<AppCompatImageView>(R.id.imageViewReject)
                                    .setImageResource(2131231782)

                                activity.getViewById<TextView>(R.id.textViewReject).text =
                                    activity.getString(R.string.move_out_application)
                                activity.getViewById<AppCompatButton>(R.id.buttonReject).text =
                                    activity.getString(R.string.edit)
                                // Multiple reasons use MoveOutStatusEditListener, a different
                                // class from the single OTHERS case and the no-reason case,
                                // although all three show the edit label.
                                activity.getViewById<AppCompatButton>(R.id.buttonReject)
                                    .setOnClickListener(
                                        MoveOutStatusEditListener(activity)
                                    )

                                // Like OTHERS, this case hides the move-in section. The single
                                // MOVEOUTDATE and PAYMENT cases and the no-reason case leave that
                                // section untouched.
                                activity.getViewById<ConstraintLayout>(R.id.constraintLayoutMoveIn).hide()
                            } else {
                                // Null or empty reason list: the title is admin_remarks, and the
                                // comment is shown as plain text without the bold label, or hidden
                                // when null or empty.
                                activity.getViewById<TextView>(R.id.textViewReasonTitle).text =
                                    activity.getString(R.string.admin_remarks)

                                if (data.rejectReason.comment != null && data.rejectReason.comment.isNotEmpty()) {
                                    activity.getViewById<TextView>(R.id.textViewReason).show()
                                    activity.getViewById<TextView>(R.id.textViewReason).text =
                                        data.rejectReason.comment
                                } else {
                                    activity.getViewById<TextView>(R.id.textViewReason).hide()
                                }

                                activity.getViewById<AppCompatImageView>(R.id.imageViewReject)
                                    .setImageResource(R.drawable.ic_move_in)

                                activity.getViewById<TextView>(R.id.textViewReject).text =
                                    activity.getString(R.string.move_out_application)
                                activity.getViewById<AppCompatButton>(R.id.buttonReject).text =
                                    activity.getString(R.string.edit)
                                // This path pairs the move-in icon with
                                // MoveOutEditApplicationListener, which receives only the
                                // activity.
                                activity.getViewById<AppCompatButton>(R.id.buttonReject)
                                    .setOnClickListener(
                                        MoveOutEditApplicationListener(activity)
                                    )
                            }
                        }
                    }
                    "RESUBMITTED" -> {
                        // Resubmitted state. This block repeats the submitted layout with the
                        // resubmitted title and the resubmitted_on template, and reuses the same
                        // pending text and reminder handling.
                        activity.getViewById<AppCompatImageView>(R.id.imageViewMoveInStatus)
                            .setImageResource(2131232196)

                        activity.getViewById<TextView>(R.id.textViewMoveInStatusTitle).text =
                            activity.getString(R.string.move_out_request_resubmitted)
                        activity.getViewById<TextView>(R.id.textViewSubmittedOn)
                            .text = String.format(
                            activity.getString(R.string.resubmitted_on),
                            (Date(data.submissionDate * 1000).toDisplayDate())
                        )

                        activity.getViewById<TextView>(R.id.textViewSubmittedOn).show()
                        activity.getViewById<TextView>(R.id.textViewMoveInStatus).text = Html.fromHtml(
                            activity.getString(R.string.move_out_pending_text)
                        )

                        // Unlike SUBMITTED, this branch sets the visibility of the rejection,
                        // move-in and gatepass sections after the reminder block instead of before
                        // it. The result is the same because the reminder block touches none of
                        // those views.
                        activity.getViewById<AppCompatButton>(R.id.buttonSendReminder).show()
                        activity.getViewById<View>(R.id.divider10).show()
                        activity.getViewById<View>(R.id.divider11).hide()

                        activity.getViewById<AppCompatImageView>(R.id.imageViewAdmin)
                            .show()
                        activity.getViewById<TextView>(R.id.textViewAdmin).show()
                        activity.getViewById<TextView>(R.id.textViewPending).show()

                        // Same rule as SUBMITTED: enableReminder gives full alpha and hides the
                        // label. Otherwise the button gets half alpha and shows the relative
                        // label, unless reminderTime equals submissionDate.
                        if (data.enableReminder) {
                            activity.getViewById<AppCompatButton>(R.id.buttonSendReminder).isClickable =
                                true
                            activity.getViewById<AppCompatButton>(R.id.buttonSendReminder).alpha =
                                1f
                            activity.getViewById<TextView>(R.id.textViewReminderTime).hide()
                        } else {
                            activity.getViewById<AppCompatButton>(R.id.buttonSendReminder).isClickable =
                                true
                            activity.getViewById<AppCompatButton>(R.id.buttonSendReminder).alpha =
                                .5f
                            if (data.submissionDate == data.reminderTime) {
                                activity.getViewById<TextView>(R.id.textViewReminderTime).hide()
                            } else {
                                activity.getViewById<TextView>(R.id.textViewReminderTime).show()
                                activity.getViewById<TextView>(R.id.textViewReminderTime).text =
                                    DateUtils.getRelativeTimeSpanString(
                                        (Date(
                                        data.reminderTime * 1000
                                    )).time, Date().time, DateUtils.MINUTE_IN_MILLIS
                                    )
                            }
                        }

                        // Expand Move in
                        activity.getViewById<ConstraintLayout>(R.id.constraintLayoutRejected)
                            .hide()
                        activity.getViewById<AppCompatImageView>(R.id.imageViewReject).hide()
                        activity.getViewById<TextView>(R.id.textViewReject).hide()
                        activity.getViewById<AppCompatButton>(R.id.buttonReject).hide()
                        activity.getViewById<ConstraintLayout>(R.id.constraintLayoutMoveIn).show()
                        activity.getViewById<ConstraintLayout>(R.id.constraintLayoutGatepass).hide()
                    }
                    "APPROVED" -> {
                        // Approved state. This block hides every pending and rejection control,
                        // including both dividers, and shows the move-in and gatepass sections.
                        activity.getViewById<AppCompatImageView>(R.id.imageViewMoveInStatus)
                            .setImageResource(2131232192)

                        activity.getViewById<TextView>(R.id.textViewMoveInStatusTitle).text =
                            activity.getString(R.string.move_out_request_approved)
                        activity.getViewById<TextView>(R.id.textViewSubmittedOn).hide()
                        // The approval message is an inline HTML literal rather than a string
                        // resource; Html.fromHtml renders its <b> span in bold.
                        activity.getViewById<TextView>(R.id.textViewMoveInStatus).text =
                            Html.fromHtml("Congratulations! Below is your <b>move-out gatepass that should be used when the vehicle carrying your household items leave the gate</b>, for its hassle free entry/exit to the society")

                        activity.getViewById<AppCompatButton>(R.id.buttonSendReminder).hide()
                        activity.getViewById<View>(R.id.divider10).hide()
                        activity.getViewById<View>(R.id.divider11).hide()

                        activity.getViewById<AppCompatImageView>(R.id.imageViewAdmin).hide()
                        activity.getViewById<TextView>(R.id.textViewAdmin).hide()
                        activity.getViewById<TextView>(R.id.textViewPending).hide()
                        activity.getViewById<TextView>(R.id.textViewReminderTime).hide()
                        activity.getViewById<ConstraintLayout>(R.id.constraintLayoutRejected).hide()

                        // Expand Move in
                        activity.getViewById<AppCompatImageView>(R.id.imageViewReject).hide()
                        activity.getViewById<TextView>(R.id.textViewReject).hide()
                        activity.getViewById<AppCompatButton>(R.id.buttonReject).hide()

                        activity.getViewById<ConstraintLayout>(R.id.constraintLayoutMoveIn).show()
                        activity.getViewById<ConstraintLayout>(R.id.constraintLayoutGatepass).show()
                        // The passcode field shows data.gatepass exactly as received, with no
                        // formatting.
                        activity.getViewById<TextView>(R.id.textViewPasscode).text = data.gatepass

                        // The gatepass flat line omits the society name that the header at the top
                        // includes.
                        activity.getViewById<TextView>(R.id.textViewFlat).text =
                            "${activity.flatDetails.buildingName} - ${activity.flatDetails.flatName}"
                        // This date field holds the move-out date from data.date, converted from
                        // seconds like the header. text_move_out_date_desc supplies the label
                        // under it.
                        activity.getViewById<TextView>(R.id.textViewMoveInDate).text =
                            (Date(data.date * 1000).toDisplayDate())

                        activity.getViewById<TextView>(R.id.textViewDateDesc).text =
                            activity.getString(R.string.text_move_out_date_desc)

                    }
                }
            }
        }
    }
}
