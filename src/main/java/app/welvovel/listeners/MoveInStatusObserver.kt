/*
 * Draws a move-in request's status, delivered as a MoveInOutStatusViewState, onto the views of a
 * MoveInStatusActivity. The observer hands each emitted state to a private extension on the
 * activity. That extension first sets the loading indicator, then fills the header with flat name,
 * move-in date and rules button. It then branches on the status string to set the status icon,
 * title, message and the reminder, rejection, move-in and gatepass sections, attaching click
 * listeners where the user can act. Many steps are chained AppHelpers calls, each returned view,
 * cast, feeding the next. Nothing is kept between renders, so views a branch skips keep earlier
 * content.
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
import app.text.AppHelpers
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.makeInvisible
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusViewState
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log
import java.util.Date

/**
 * Observer tied to one activity. It holds that activity for as long as it stays registered, and
 * every state it receives is drawn onto that activity's views.
 */
class MoveInStatusObserver(val activity: MoveInStatusActivity) :
    Observer<MoveInOutStatusViewState> {

    /**
     * Passes the state straight to the extension below, so all drawing code runs with the activity
     * as its receiver.
     */
    override fun onChanged(viewState: MoveInOutStatusViewState) {
        activity.renderViewState(viewState)
    }

    /**
     * Because this is an extension on the activity, unqualified names such as findCachedViewById,
     * getString, showLoading, flatDetails and viewModel resolve against the activity.
     * this@renderViewState names that same activity wherever it must be passed to AppHelpers or to
     * a listener constructor. The loading step comes first and does not depend on the data step,
     * so a state that is loading and also carries data both shows the loader and fills the views.
     */
    private fun MoveInStatusActivity.renderViewState(viewState: MoveInOutStatusViewState) {
        // The flag is appended with no separator, so a loading state logs the message
        // renderViewStatetrue under the tag MoveInStatusActivity.
        Log.logd("MoveInStatusActivity", "renderViewState${viewState.loading}")
        // Either flag switches the loader on. The two flags differ only in whether the main layout
        // is also taken out of view.
        if (viewState.loading ||
            viewState.loadingFullScreen) {
            showLoading(true, null)
            // Only the full-screen variant calls makeInvisible on the main layout. With plain
            // loading the layout is left as the previous render set it, so earlier content can
            // stay on screen under the loader.
            if (viewState.loadingFullScreen) {
                (findCachedViewById(R.id.constraintLayout) as ConstraintLayout).makeInvisible()
            }
        } else {
            // Leaving every loading state switches the loader off and calls show on the main
            // layout. This undoes a makeInvisible left by an earlier full-screen load.
            showLoading(false, null)
            (findCachedViewById(R.id.constraintLayout) as ConstraintLayout).show()
        }
        // A state without data stops here, and the header, status and sections keep what an
        // earlier render put in them. Timestamps in data are multiplied by 1000 before going to
        // Date, which takes milliseconds, so they are treated as seconds: for example 86400
        // becomes 86400000 ms.
        viewState.data?.let { data ->

            (findCachedViewById(R.id.textViewFlatName) as TextView).text =
                AppHelpers.concatFiveStrings(
                    flatDetails.buildingName.toString(), " - ", flatDetails.flatName, ", ",
                    flatDetails.societyName)
            (findCachedViewById(R.id.textViewDate) as TextView).text =
                Date(data.date.times(1000L)).toDisplayDate()
            // A null list and an empty list both hide the rules button and its divider, and any
            // non-empty list shows both. The two views therefore change together.
            if (!data.societyRules.isNullOrEmpty()) {
                (findCachedViewById(R.id.buttonRules) as TextView).show()
                (findCachedViewById(R.id.divider1) as View).show()
            } else {
                (findCachedViewById(R.id.buttonRules) as TextView).hide()
                (findCachedViewById(R.id.divider1) as View).hide()
            }

            // Status strings are matched exactly and case-sensitively. A value outside the five
            // listed, for example approved in lower case, matches no branch, so only the header
            // and rules row are refreshed and the status section keeps its previous content.
            when (data.status) {
                "SUBMITTED" -> {
                    (findCachedViewById(R.id.imageViewMoveInStatus) as AppCompatImageView)
                        .setImageResource(R.drawable.ic_token_grey)
                    (AppHelpers.setMoveInStatusText(this@renderViewState, R.string.move_in_request_submitted,
                        findCachedViewById(R.id.textViewMoveInStatusTitle) as TextView,
                        R.id.textViewSubmittedOn) as TextView).text = String.format(
                        getString(R.string.submitted_on),
                        Date(data.submissionDate.times(1000L)).toDisplayDate()
                    )
                    // the AppHelpers view calls update the passed view and return the view with the given id
                    (AppHelpers.getMoveInStatusButtonView(
                        findCachedViewById(R.id.textViewSubmittedOn) as TextView,
                        "textViewSubmittedOn",
                        findCachedViewById(R.id.textViewSubmittedOn) as TextView,
                        this@renderViewState,
                        R.id.textViewMoveInStatus
                    ) as TextView).text = Html.fromHtml(getString(R.string.move_in_pending_text))
                    (findCachedViewById(R.id.buttonSendReminder) as AppCompatButton).show()
                    // The rejected layout is passed as both first and third argument, together
                    // with its id name as a string. The result is cast to AppCompatImageView and
                    // hidden, so the reject icon is out of view while the request is pending.
                    val layoutRejected = findCachedViewById(R.id.constraintLayoutRejected) as ConstraintLayout
                    (AppHelpers.getConstraintViewHidden(
                        layoutRejected,
                        "constraintLayoutRejected",
                        layoutRejected,
                        this@renderViewState,
                        R.id.imageViewReject
                    ) as AppCompatImageView).hide()
                    // The next three calls form a chain. Each starts from the previous result, and
                    // each result is cast to the type of the view named by its last id argument.
                    // The chain ends at the gatepass layout, which is hidden.
                    val textViewReject = findCachedViewById(R.id.textViewReject) as TextView
                    // The cast to AppCompatButton matches the buttonReject id. If AppHelpers
                    // returns any other type, the as cast throws ClassCastException and the rest
                    // of the render does not run.
                    val buttonReject = AppHelpers.getMoveInStatusView(
                        textViewReject,
                        "textViewReject",
                        textViewReject,
                        this@renderViewState,
                        R.id.buttonReject
                    ) as AppCompatButton
                    // The move-in layout obtained here is used only as the starting point for the
                    // gatepass lookup. In this status the gatepass layout is then hidden.
                    val layoutMoveIn = AppHelpers.getMoveInStatusButton(
                        buttonReject,
                        "buttonReject",
                        buttonReject,
                        this@renderViewState,
                        R.id.constraintLayoutMoveIn
                    ) as ConstraintLayout
                    (AppHelpers.getConstraintView(
                        layoutMoveIn,
                        "constraintLayoutMoveIn",
                        layoutMoveIn,
                        this@renderViewState,
                        R.id.constraintLayoutGatepass
                    ) as ConstraintLayout).hide()
                    // Both cases leave the reminder button clickable. They differ in opacity, 1.0
                    // against 0.5, and in whether the last-reminder time label can appear.
                    if (data.enableReminder) {
                        (findCachedViewById(R.id.buttonSendReminder) as AppCompatButton)
                            .isClickable = true
                        (findCachedViewById(R.id.buttonSendReminder) as AppCompatButton)
                            .alpha = 1.0f
                        (findCachedViewById(R.id.textViewReminderTime) as TextView).hide()
                    } else {
                        (findCachedViewById(R.id.buttonSendReminder) as AppCompatButton)
                            .isClickable = true
                        (findCachedViewById(R.id.buttonSendReminder) as AppCompatButton).alpha = 0.5f
                        // Equal timestamps hide the label. For example, submissionDate 500 and
                        // reminderTime 500 hide it, while reminderTime 800 shows a relative time.
                        // With MINUTE_IN_MILLIS as the resolution, a reminder 300 seconds before
                        // now reads like 5 minutes ago, and one under a minute ago reads like 0
                        // minutes ago. The text is measured against the device clock at render
                        // time and is not refreshed until the next state arrives.
                        if (data.submissionDate == data.reminderTime) {
                            (findCachedViewById(R.id.textViewReminderTime) as TextView).hide()
                        } else {
                            (AppHelpers.getMoveInStatusButtonView(
                                findCachedViewById(R.id.textViewReminderTime) as TextView,
                                "textViewReminderTime",
                                findCachedViewById(R.id.textViewReminderTime) as TextView,
                                this@renderViewState,
                                R.id.textViewReminderTime
                            ) as TextView).text = DateUtils.getRelativeTimeSpanString(
                                Date(data.reminderTime.times(1000L)).time, Date().time,
                                DateUtils.MINUTE_IN_MILLIS
                            )
                        }
                    }
                }

                "EXPIRED" -> {
                    (findCachedViewById(R.id.imageViewMoveInStatus) as AppCompatImageView).setImageResource(
                        R.drawable.ic_token_grey
                    )
                    (AppHelpers.setMoveInStatusText(this@renderViewState, R.string.move_in_request_expired,
                        findCachedViewById(R.id.textViewMoveInStatusTitle) as TextView,
                        R.id.textViewSubmittedOn) as TextView).text = String.format(
                        getString(R.string.submitted_on),
                        Date(data.submissionDate.times(1000L)).toDisplayDate()
                    )
                    (AppHelpers.getMoveInStatusButtonView(
                        findCachedViewById(R.id.textViewSubmittedOn) as TextView,
                        "textViewSubmittedOn",
                        findCachedViewById(R.id.textViewSubmittedOn) as TextView,
                        this@renderViewState,
                        R.id.textViewMoveInStatus
                    ) as TextView).text = Html.fromHtml(getString(R.string.move_in_expired_text))
                    // Unlike SUBMITTED, this branch does not call show on the send-reminder
                    // button. It only uses the button as the start of a chain that reaches the
                    // reminder-time label and then the rejected layout.
                    val buttonSendReminder = findCachedViewById(R.id.buttonSendReminder) as AppCompatButton
                    // The result is cast to TextView to match the reminder-time id. It is used
                    // only as input to the next lookup.
                    val textViewReminderTime = AppHelpers.getMoveInStatusButton(
                        buttonSendReminder,
                        "buttonSendReminder",
                        buttonSendReminder,
                        this@renderViewState,
                        R.id.textViewReminderTime
                    ) as TextView
                    // Starting from the reminder-time label, this returns the rejected layout. The
                    // reject icon found from that layout is hidden just below.
                    val layoutRejected = AppHelpers.getMoveInStatusView(
                        textViewReminderTime,
                        "textViewReminderTime",
                        textViewReminderTime,
                        this@renderViewState,
                        R.id.constraintLayoutRejected
                    ) as ConstraintLayout
                    (AppHelpers.getConstraintViewHidden(
                        layoutRejected,
                        "constraintLayoutRejected",
                        layoutRejected,
                        this@renderViewState,
                        R.id.imageViewReject
                    ) as AppCompatImageView).hide()
                    // From here the chain matches the pending branches: reject text, then reject
                    // button, then move-in layout, ending with the gatepass layout hidden.
                    val textViewReject = findCachedViewById(R.id.textViewReject) as TextView
                    // The cast to AppCompatButton matches the buttonReject id, and the button is
                    // used only to reach the move-in layout.
                    val buttonReject = AppHelpers.getMoveInStatusView(
                        textViewReject,
                        "textViewReject",
                        textViewReject,
                        this@renderViewState,
                        R.id.buttonReject
                    ) as AppCompatButton
                    // The move-in layout is used only to look up the gatepass layout. An expired
                    // request leaves the gatepass layout hidden.
                    val layoutMoveIn = AppHelpers.getMoveInStatusButton(
                        buttonReject,
                        "buttonReject",
                        buttonReject,
                        this@renderViewState,
                        R.id.constraintLayoutMoveIn
                    ) as ConstraintLayout
                    (AppHelpers.getConstraintView(
                        layoutMoveIn,
                        "constraintLayoutMoveIn",
                        layoutMoveIn,
                        this@renderViewState,
                        R.id.constraintLayoutGatepass
                    ) as ConstraintLayout).hide()
                }

                "REJECTED" -> {
                    (findCachedViewById(R.id.imageViewMoveInStatus) as AppCompatImageView)
                        .setImageResource(R.drawable.ic_token_red)
                    // The submitted-on view returned here is used only as input for the next
                    // lookup. This branch writes no date into it, so it keeps whatever text it
                    // held before.
                    val textViewSubmittedOn = AppHelpers.setMoveInStatusText(
                        this@renderViewState, R.string.move_in_request_rejected,
                        findCachedViewById(R.id.textViewMoveInStatusTitle) as TextView,
                        R.id.textViewSubmittedOn
                    ) as TextView
                    (AppHelpers.getMoveInStatusView(
                        textViewSubmittedOn,
                        "textViewSubmittedOn",
                        textViewSubmittedOn,
                        this@renderViewState, R.id.textViewMoveInStatus
                    ) as TextView).text = Html.fromHtml(getString(R.string.move_in_rejected_text))
                    // A chain from the send-reminder button reaches the reminder-time label, and
                    // from that label the gatepass layout, which is hidden.
                    val buttonSendReminder = findCachedViewById(R.id.buttonSendReminder) as AppCompatButton
                    // The cast to TextView matches the reminder-time id. The label's own text and
                    // visibility are not set in this branch.
                    val textViewReminderTime = AppHelpers.getMoveInStatusButton(
                        buttonSendReminder,
                        "buttonSendReminder",
                        buttonSendReminder,
                        this@renderViewState,
                        R.id.textViewReminderTime
                    ) as TextView
                    (AppHelpers.getMoveInStatusView(
                        textViewReminderTime,
                        "textViewReminderTime",
                        textViewReminderTime,
                        this@renderViewState,
                        R.id.constraintLayoutGatepass
                    ) as ConstraintLayout).hide()
                    // With no reject reason, no rejection detail is drawn. The reject icon,
                    // button, reason title and comment keep their earlier state.
                    if (data.rejectReason != null) {
                        // The local val gives one non-null reference that all the reads below
                        // share, instead of reading the property each time.
                        val rejectReason = data.rejectReason!!
                        // Starting from the rejected layout, getConstraintView yields the reject
                        // icon, which is made visible. The reject button follows just below, so
                        // both appear before the reason-specific text is filled in.
                        val layoutRejected = findCachedViewById(R.id.constraintLayoutRejected) as ConstraintLayout
                        (AppHelpers.getConstraintView(
                            layoutRejected, "constraintLayoutRejected",
                            layoutRejected,
                            this@renderViewState, R.id.imageViewReject
                        ) as AppCompatImageView).show()
                        // The reject text view is the input from which the reject button is
                        // reached and then shown.
                        val textViewReject = findCachedViewById(R.id.textViewReject) as TextView
                        (AppHelpers.getMoveInStatusButtonView(
                            textViewReject,
                            "textViewReject", textViewReject, this@renderViewState,
                            R.id.buttonReject
                        ) as AppCompatButton).show()
                        // The list size picks one of three cases. One reason, for example
                        // [PAYMENT], takes this branch. Two or more, for example [PAYMENT,
                        // DOCUMENTS], take the multi-reason branch. A null or empty list falls to
                        // the last branch, which shows only admin remarks.
                        if (!rejectReason.reason.isNullOrEmpty()
                            && rejectReason.reason?.size == 1
                        ) {
                            // The comment label is shown only when the comment is non-null and
                            // getRejectCommentLength, which is given the whole data object,
                            // reports more than zero. Otherwise the label is hidden, so text from
                            // an earlier render does not stay visible.
                            if (rejectReason.comment != null &&
                                AppHelpers.getRejectCommentLength(data) > 0
                            ) {
                                (findCachedViewById(R.id.textViewReason) as TextView).show()
                                // The markup puts the admin-remarks label in bold, then a colon
                                // and the raw comment. For a comment of Pending dues it reads
                                // <b>label</b>: Pending dues. The TextView to fill is the last
                                // argument, and the other arguments are fixed constants.
                                AppHelpers.setFormattedHtmlText(
                                    arrayOf<Any?>(),
                                    0,
                                    "<b>${getString(R.string.admin_remarks)}</b>: ${rejectReason.comment}",
                                    "format(format, *args)",
                                    findCachedViewById(R.id.textViewReason) as TextView
                                )
                            } else {
                                (findCachedViewById(R.id.textViewReason) as TextView)
                                    .hide()
                            }
                            // Only the first entry is read, since this branch requires exactly one
                            // reason. A reason other than the four listed sets nothing more, so
                            // the reject button keeps its earlier label and click listener.
                            when (rejectReason.reason?.get(0)) {
                                "PAYMENT" -> {
                                    (findCachedViewById(R.id.textViewReasonTitle) as TextView).text =
                                        rejectReasonTitle("PAYMENT")
                                    (findCachedViewById(R.id.imageViewReject) as AppCompatImageView)
                                        .setImageResource(R.drawable.ic_bill)
                                    // For a payment reason, textViewReject shows an amount instead
                                    // of a label. Just below, setOnClickListener replaces any
                                    // listener from an earlier render, so the pay button acts on
                                    // this render's data.
                                    val textViewRejectAmount = findCachedViewById(R.id.textViewReject) as TextView
                                    // The currency symbol comes from KotlinUtils and is placed
                                    // before the amount.
                                    val currencySymbol = KotlinUtils.getCurrencySymbol()
                                    // The payments object may be null, so the amount is read with
                                    // a safe call.
                                    val payments = rejectReason.payments
                                    // A null payments object and a null societyAmount both fall
                                    // back to the text 0, so the label is built from the symbol, a
                                    // space and 0.
                                    AppHelpers.setConcatText(
                                        currencySymbol,
                                        " ",
                                        payments?.societyAmount ?: "0",
                                        textViewRejectAmount
                                    )

                                    (AppHelpers.setMoveInStatusButtonText(
                                        this@renderViewState,
                                        R.string.pay_now,
                                        findCachedViewById(R.id.buttonReject) as AppCompatButton,
                                        R.id.buttonReject
                                    ) as AppCompatButton).setOnClickListener(
                                        MoveInPaymentListener(
                                            data,
                                            this@renderViewState
                                        )
                                    )
                                }

                                "OTHERS" -> {
                                    (AppHelpers.setMoveInStatusText(
                                        this@renderViewState,
                                        R.string.admin_remarks,
                                        findCachedViewById(R.id.textViewReasonTitle) as TextView,
                                        R.id.imageViewReject
                                    ) as AppCompatImageView).setImageResource(
                                        R.drawable.ic_move_in
                                    )
                                    (AppHelpers.setMoveInStatusText(
                                        this@renderViewState,
                                        R.string.move_in_application,
                                        findCachedViewById(R.id.textViewReject) as TextView,
                                        R.id.buttonReject
                                    ) as AppCompatButton).text =
                                        getString(R.string.edit)
                                    // For OTHERS this writes the plain comment over the bold
                                    // markup set by the shared comment check above. The label
                                    // therefore shows the comment without the admin-remarks
                                    // prefix.
                                    if (rejectReason.comment != null &&
                                        AppHelpers.getRejectCommentLength(data) > 0
                                    ) {
                                        (findCachedViewById(R.id.textViewReason) as TextView).show()
                                        (findCachedViewById(R.id.textViewReason) as TextView).text =
                                            rejectReason.comment
                                    } else {
                                        (findCachedViewById(R.id.textViewReason) as TextView)
                                            .hide()
                                    }
                                    // The edit listener is attached to buttonReject, reached
                                    // through constraintLayoutMoveIn.
                                    val layoutMoveIn = findCachedViewById(R.id.constraintLayoutMoveIn) as ConstraintLayout
                                    (AppHelpers.getConstraintViewHidden(
                                        layoutMoveIn,
                                        "constraintLayoutMoveIn",
                                        layoutMoveIn,
                                        this@renderViewState,
                                        R.id.buttonReject
                                    ) as AppCompatButton).setOnClickListener(
                                        MoveInOthersRejectEditListener(
                                            this@renderViewState,
                                            data
                                        )
                                    )
                                }

                                "MOVEINDATE" -> {
                                    (findCachedViewById(R.id.textViewReasonTitle) as TextView).text =
                                        rejectReasonTitle("MOVEINDATE")
                                    (findCachedViewById(R.id.imageViewReject) as AppCompatImageView)
                                        .setImageResource(R.drawable.ic_log_calendar_small)
                                    (findCachedViewById(R.id.textViewReject) as TextView).text =
                                        Date(data.date.times(1000L)).toDisplayDate()
                                    (AppHelpers.setMoveInStatusButtonText(
                                        this@renderViewState,
                                        R.string.change,
                                        findCachedViewById(R.id.buttonReject) as AppCompatButton,
                                        R.id.buttonReject
                                    ) as AppCompatButton).setOnClickListener(
                                        MoveInRejectedDateClickListener(
                                            this@renderViewState,
                                            data
                                        )
                                    )
                                }

                                "DOCUMENTS" -> {
                                    (findCachedViewById(R.id.textViewReasonTitle) as TextView).text =
                                        rejectReasonTitle("DOCUMENTS")
                                    // This branch reads the state again, through
                                    // viewModel.viewState.value and AppHelpers.requireStatusValue,
                                    // instead of using the local data. The nested steps go on only
                                    // when both report a non-null value and data.
                                    if (viewModel.viewState.value != null &&
                                        (AppHelpers.requireStatusValue(this@renderViewState) as MoveInOutStatusViewState).data != null
                                    ) {
                                        // A null documentType skips all document handling. The
                                        // reject button then keeps its earlier label and click
                                        // listener.
                                        if ((AppHelpers.requireStatusValue(this@renderViewState) as MoveInOutStatusViewState)
                                                .data!!.rejectReason!!.documentType != null
                                        ) {
                                            // A single document type is handled by the when below.
                                            // More than one type is handled by the else-if branch,
                                            // which reads the local rejectReason. An empty list
                                            // matches neither branch, and nothing more is set.
                                            if ((AppHelpers.requireStatusValue(this@renderViewState) as MoveInOutStatusViewState)
                                                    .data!!.rejectReason!!.documentType!!.size == 1
                                            ) {
                                                // Each of the first three cases sets an icon and
                                                // then nests two AppHelpers calls. The inner call
                                                // gets the upload label and the reject button and
                                                // returns the reject text view, cast to TextView.
                                                // The outer call gets the document's label resource
                                                // and returns the reject button, cast to
                                                // AppCompatButton, which then receives a listener
                                                // chosen for that document type. CUSTOMDOCUMENT
                                                // instead depends on how many custom documents there
                                                // are.
                                                when ((AppHelpers.requireStatusValue(this@renderViewState) as MoveInOutStatusViewState)
                                                    .data!!.rejectReason!!.documentType!![0]) {
                                                    "RENTALAGREEMENT" -> {
                                                        (findCachedViewById(R.id.imageViewReject) as AppCompatImageView)
                                                            .setImageResource(R.drawable.ic_proof_grey)
                                                        (AppHelpers.setMoveInStatusText(
                                                            this@renderViewState,
                                                            R.string.rental_agreement,
                                                            AppHelpers.setMoveInStatusButtonText(
                                                                this@renderViewState,
                                                                R.string.upload,
                                                                findCachedViewById(R.id.buttonReject) as AppCompatButton,
                                                                R.id.textViewReject
                                                            ) as TextView,
                                                            R.id.buttonReject
                                                        ) as AppCompatButton).setOnClickListener(
                                                            MoveInStatusDocumentClickListener(
                                                                this@renderViewState
                                                            )
                                                        )
                                                    }

                                                    "SALESDEED" -> {
                                                        (findCachedViewById(R.id.imageViewReject) as AppCompatImageView)
                                                            .setImageResource(R.drawable.ic_proof_grey)
                                                        (AppHelpers.setMoveInStatusText(
                                                            this@renderViewState,
                                                            R.string.sales_deed,
                                                            AppHelpers.setMoveInStatusButtonText(
                                                                this@renderViewState,
                                                                R.string.upload,
                                                                findCachedViewById(R.id.buttonReject) as AppCompatButton,
                                                                R.id.textViewReject
                                                            ) as TextView,
                                                            R.id.buttonReject
                                                        ) as AppCompatButton).setOnClickListener(
                                                            MoveInStatusSalesDeedClickListener(
                                                                this@renderViewState
                                                            )
                                                        )
                                                    }

                                                    "PHOTOIDS" -> {
                                                        (findCachedViewById(R.id.imageViewReject) as AppCompatImageView)
                                                            .setImageResource(R.drawable.ic_id_card)
                                                        (AppHelpers.setMoveInStatusText(
                                                            this@renderViewState,
                                                            R.string.photo_id,
                                                            AppHelpers.setMoveInStatusButtonText(
                                                                this@renderViewState,
                                                                R.string.upload,
                                                                findCachedViewById(R.id.buttonReject) as AppCompatButton,
                                                                R.id.textViewReject
                                                            ) as TextView,
                                                            R.id.buttonReject
                                                        ) as AppCompatButton).setOnClickListener(
                                                            RejectedDocumentClickListener(
                                                                this@renderViewState
                                                            )
                                                        )
                                                    }

                                                    "CUSTOMDOCUMENT" -> {
                                                        (findCachedViewById(R.id.imageViewReject) as AppCompatImageView)
                                                            .setImageResource(R.drawable.ic_proof_grey)
                                                        // Exactly one custom document gives an upload button
                                                        // labelled with that document's name. More than one
                                                        // gives an edit-application button. A null document,
                                                        // a null list or an empty list changes only the
                                                        // icon, leaving the button's earlier label and
                                                        // listener.
                                                        if (viewModel.viewState.value != null &&
                                                            (AppHelpers.requireStatusValue(this@renderViewState) as MoveInOutStatusViewState).data != null &&
                                                            (AppHelpers.requireStatusValue(this@renderViewState) as MoveInOutStatusViewState).data!!.rejectReason!!.document != null &&
                                                            (AppHelpers.requireStatusValue(this@renderViewState) as MoveInOutStatusViewState).data!!.rejectReason!!.document!!.customDocument != null &&
                                                            (AppHelpers.requireStatusValue(this@renderViewState) as MoveInOutStatusViewState).data!!.rejectReason!!.document!!.customDocument!!.size == 1
                                                        ) {
                                                            (findCachedViewById(R.id.buttonReject) as AppCompatButton).text =
                                                                getString(R.string.upload)
                                                            // The condition above required the stored state, its
                                                            // data and the custom-document list to be non-null
                                                            // when it was checked. The single entry's name
                                                            // becomes the reject label, and
                                                            // RejectUploadClickListener is attached.
                                                            val pendingCustomDocument =
                                                                viewModel.viewState.value!!.data!!.rejectReason!!.document!!.customDocument!![0]
                                                            (findCachedViewById(R.id.textViewReject) as TextView).text =
                                                                pendingCustomDocument.name
                                                            (findCachedViewById(R.id.buttonReject) as AppCompatButton)
                                                                .setOnClickListener(
                                                                    RejectUploadClickListener(this@renderViewState)
                                                                )
                                                        } else
                                                        if (viewModel.viewState.value != null &&
                                                            (AppHelpers.requireStatusValue(this@renderViewState) as MoveInOutStatusViewState).data != null &&
                                                            (AppHelpers.requireStatusValue(this@renderViewState) as MoveInOutStatusViewState).data!!.rejectReason!!.document != null &&
                                                            (AppHelpers.requireStatusValue(this@renderViewState) as MoveInOutStatusViewState).data!!.rejectReason!!.document!!.customDocument != null &&
                                                            (AppHelpers.requireStatusValue(this@renderViewState) as MoveInOutStatusViewState).data!!.rejectReason!!.document!!.customDocument!!.size > 1
                                                        ) {
                                                            (AppHelpers.setMoveInStatusText(
                                                                this@renderViewState,
                                                                R.string.move_in_application,
                                                                AppHelpers.setMoveInStatusButtonText(
                                                                    this@renderViewState,
                                                                    R.string.edit,
                                                                    findCachedViewById(R.id.buttonReject) as AppCompatButton,
                                                                    R.id.textViewReject
                                                                ) as TextView,
                                                                R.id.buttonReject
                                                            ) as AppCompatButton).setOnClickListener(
                                                                MoveInStatusApplyListener(
                                                                    this@renderViewState
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                            } else if (rejectReason.documentType != null &&
                                                rejectReason.documentType!!.size > 1
                                            ) {
                                                (findCachedViewById(R.id.textViewReasonTitle) as TextView).text =
                                                    getString(R.string.documents)
                                                // Several document types share the same comment rule
                                                // as the single-reason branch: the bold-prefixed
                                                // comment is shown when a comment exists and the
                                                // helper length is above zero, and the label is
                                                // hidden otherwise.
                                                if (rejectReason.comment != null &&
                                                    AppHelpers.getRejectCommentLength(data) > 0) {
                                                    (findCachedViewById(R.id.textViewReason) as TextView).show()
                                                    // The call order below is the reverse of the
                                                    // document cases. setMoveInStatusText gets the
                                                    // application label and the reject text view and
                                                    // returns the reject button.
                                                    // setMoveInStatusButtonText then gets the edit
                                                    // label, and MoveInEditApplicationListener is
                                                    // attached before the move-in layout is hidden.
                                                    AppHelpers.setFormattedHtmlText(
                                                        arrayOf<Any?>(),
                                                        0,
                                                        "<b>${getString(R.string.admin_remarks)}</b>: ${rejectReason.comment}",
                                                        "format(format, *args)",
                                                        findCachedViewById(R.id.textViewReason) as TextView
                                                    )
                                                } else {
                                                    (findCachedViewById(R.id.textViewReason) as TextView)
                                                        .hide()
                                                }

                                                (findCachedViewById(R.id.imageViewReject) as AppCompatImageView)
                                                    .setImageResource(R.drawable.ic_move_in)
                                                (AppHelpers.setMoveInStatusButtonText(
                                                    this@renderViewState,
                                                    R.string.edit,
                                                    AppHelpers.setMoveInStatusText(
                                                        this@renderViewState,
                                                        R.string.move_in_application,
                                                        findCachedViewById(R.id.textViewReject) as TextView,
                                                        R.id.buttonReject
                                                    ) as AppCompatButton,
                                                    R.id.buttonReject
                                                ) as AppCompatButton).setOnClickListener(
                                                    MoveInEditApplicationListener(
                                                        this@renderViewState,
                                                        data
                                                    )
                                                )
                                                (findCachedViewById(R.id.constraintLayoutMoveIn) as ConstraintLayout).hide()
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (rejectReason.reason != null &&
                            rejectReason.reason!!.size > 1
                        ) {
                            (findCachedViewById(R.id.textViewReasonTitle) as TextView).text =
                                rejectReasonsTitle(rejectReason.reason)
                            // With several reasons, the title is built by rejectReasonsTitle from
                            // the full list. The comment is shown or hidden by the same non-null
                            // and length-above-zero test.
                            if (rejectReason.comment != null &&
                                AppHelpers.getRejectCommentLength(data) > 0) {
                                (findCachedViewById(R.id.textViewReason) as TextView).show()
                                // The same bold admin-remarks markup is built around the comment.
                                // The TextView to fill is the last argument.
                                AppHelpers.setFormattedHtmlText(
                                    arrayOf<Any?>(),
                                    0,
                                    "<b>${getString(R.string.admin_remarks)}</b>: ${rejectReason.comment}",
                                    "format(format, *args)",
                                    findCachedViewById(R.id.textViewReason) as TextView
                                )
                            } else {
                                (findCachedViewById(R.id.textViewReason) as TextView)
                                    .hide()
                            }
                            (findCachedViewById(R.id.imageViewReject) as AppCompatImageView)
                                .setImageResource(R.drawable.ic_move_in)
                            (AppHelpers.setMoveInStatusButtonText(
                                this@renderViewState,
                                R.string.edit,
                                AppHelpers.setMoveInStatusText(
                                    this@renderViewState,
                                    R.string.move_in_application,
                                    findCachedViewById(R.id.textViewReject) as TextView,
                                    R.id.buttonReject
                                ) as AppCompatButton,
                                R.id.buttonReject
                            ) as AppCompatButton).setOnClickListener(
                                MoveInStatusEditListener(
                                    this@renderViewState,
                                    data
                                )
                            )
                            (findCachedViewById(R.id.constraintLayoutMoveIn) as ConstraintLayout).hide()
                        } else {
                            (findCachedViewById(R.id.textViewReasonTitle) as TextView).text =
                                getString(R.string.admin_remarks)
                            // In the fallback with no reasons, the title is the admin-remarks
                            // string, so the comment is written as plain text without a prefix.
                            // The edit button gets EditApplicationClickListener, and unlike the
                            // multi-reason branch the move-in layout is left as it was.
                            if (rejectReason.comment != null &&
                                AppHelpers.getRejectCommentLength(data) > 0
                            ) {
                                (findCachedViewById(R.id.textViewReason) as TextView).show()
                                (findCachedViewById(R.id.textViewReason) as TextView).text =
                                    rejectReason.comment
                            } else {
                                (findCachedViewById(R.id.textViewReason) as TextView)
                                    .hide()
                            }
                            (findCachedViewById(R.id.imageViewReject) as AppCompatImageView)
                                .setImageResource(R.drawable.ic_move_in)
                            (AppHelpers.setMoveInStatusButtonText(
                                this@renderViewState,
                                R.string.edit,
                                AppHelpers.setMoveInStatusText(
                                    this@renderViewState,
                                    R.string.move_in_application,
                                    findCachedViewById(R.id.textViewReject) as TextView,
                                    R.id.buttonReject
                                ) as AppCompatButton,
                                R.id.buttonReject
                            ) as AppCompatButton).setOnClickListener(
                                EditApplicationClickListener(
                                    this@renderViewState,
                                    data
                                )
                            )
                        }
                    }
                }

                "RESUBMITTED" -> {
                    (findCachedViewById(R.id.imageViewMoveInStatus) as AppCompatImageView)
                        .setImageResource(R.drawable.ic_token_grey)
                    (AppHelpers.setMoveInStatusText(this@renderViewState,
                        R.string.move_in_request_resubmitted,
                        findCachedViewById(R.id.textViewMoveInStatusTitle) as TextView,
                        R.id.textViewSubmittedOn) as TextView).text = String.format(
                        getString(R.string.resubmitted_on),
                        Date(data.submissionDate.times(1000L)).toDisplayDate()
                    )
                    (AppHelpers.getMoveInStatusButtonView(
                        findCachedViewById(R.id.textViewSubmittedOn) as TextView,
                        "textViewSubmittedOn",
                        findCachedViewById(R.id.textViewSubmittedOn) as TextView,
                        this@renderViewState,
                        R.id.textViewMoveInStatus
                    ) as TextView).text = Html.fromHtml(getString(R.string.move_in_pending_text))
                    (findCachedViewById(R.id.buttonSendReminder) as AppCompatButton).show()
                    // Resubmission uses the same reminder rules as SUBMITTED. The button stays
                    // clickable in both cases, with alpha 1.0 when reminders are enabled and 0.5
                    // when they are not.
                    if (data.enableReminder){
                        (findCachedViewById(R.id.buttonSendReminder) as AppCompatButton).isClickable = true
                        (findCachedViewById(R.id.buttonSendReminder) as AppCompatButton).alpha = 1.0f
                        (findCachedViewById(R.id.textViewReminderTime) as TextView).hide()
                    } else {
                        (findCachedViewById(R.id.buttonSendReminder) as AppCompatButton).isClickable = true
                        (findCachedViewById(R.id.buttonSendReminder) as AppCompatButton).alpha = 0.5f
                        // Equal stamps hide the label. For example, submissionDate 1000 and
                        // reminderTime 1000 hide it, while any other reminderTime shows a time
                        // relative to the device clock at render time.
                        if (data.submissionDate == data.reminderTime) {
                            (findCachedViewById(R.id.textViewReminderTime) as TextView).hide()
                        } else {
                            (AppHelpers.getMoveInStatusButtonView(
                                findCachedViewById(R.id.textViewReminderTime) as TextView,
                                "textViewReminderTime",
                                findCachedViewById(R.id.textViewReminderTime) as TextView,
                                this@renderViewState,
                                R.id.textViewReminderTime
                            ) as TextView).text =
                                DateUtils.getRelativeTimeSpanString(
                                    Date(data.reminderTime.times(1000L)).time, Date().time,
                                    DateUtils.MINUTE_IN_MILLIS
                                )
                        }
                    }
                    // As in SUBMITTED, the reject icon reached from the rejected layout is hidden
                    // while the request waits for review.
                    val layoutRejected = findCachedViewById(R.id.constraintLayoutRejected) as ConstraintLayout
                    (AppHelpers.getConstraintViewHidden(
                        layoutRejected,
                        "constraintLayoutRejected",
                        layoutRejected,
                        this@renderViewState,
                        R.id.imageViewReject
                    ) as AppCompatImageView).hide()
                    // The reject text view starts the chain that ends with the gatepass layout
                    // hidden.
                    val textViewReject = findCachedViewById(R.id.textViewReject) as TextView
                    // The cast to AppCompatButton matches the buttonReject id, and the button
                    // serves only as the next lookup's input.
                    val buttonReject = AppHelpers.getMoveInStatusView(
                        textViewReject,
                        "textViewReject",
                        textViewReject,
                        this@renderViewState,
                        R.id.buttonReject
                    ) as AppCompatButton
                    // The move-in layout is used only to reach the gatepass layout, which is
                    // hidden for a resubmitted request.
                    val layoutMoveIn = AppHelpers.getMoveInStatusButton(
                        buttonReject,
                        "buttonReject",
                        buttonReject,
                        this@renderViewState,
                        R.id.constraintLayoutMoveIn
                    ) as ConstraintLayout
                    (AppHelpers.getConstraintView(
                        layoutMoveIn,
                        "constraintLayoutMoveIn",
                        layoutMoveIn,
                        this@renderViewState,
                        R.id.constraintLayoutGatepass
                    ) as ConstraintLayout).hide()

                }

                "APPROVED" -> {
                    (findCachedViewById(R.id.imageViewMoveInStatus) as AppCompatImageView)
                        .setImageResource(R.drawable.ic_token_green)
                    // The title becomes the approved string, and the returned submitted-on view is
                    // used only for the next lookup. The message below is a fixed English string
                    // in code, not a resource, and its bold part is turned into styled text by
                    // Html.fromHtml.
                    val textViewSubmittedOn = AppHelpers.setMoveInStatusText(this@renderViewState, R.string.move_in_request_approved,
                        findCachedViewById(R.id.textViewMoveInStatusTitle) as TextView,
                        R.id.textViewSubmittedOn) as TextView
                    (AppHelpers.getMoveInStatusView(
                        textViewSubmittedOn,
                        "textViewSubmittedOn",
                        textViewSubmittedOn,
                        this@renderViewState,
                        R.id.textViewMoveInStatus
                    ) as TextView).text = Html.fromHtml(
                        "Congratulations! Below is your <b>move-in gatepass that should be " +
                                "used when the vehicle carrying your household items arrive at the " +
                                "gate</b>, for its hassle free entry to the society")
                    // As in EXPIRED, the send-reminder button is not shown here. It is only the
                    // start of a chain that reaches the reminder-time label.
                    val buttonSendReminder = findCachedViewById(R.id.buttonSendReminder) as AppCompatButton
                    // The cast to TextView matches the reminder-time id. Its text and visibility
                    // are left unchanged in this branch.
                    val textViewReminderTime = AppHelpers.getMoveInStatusButton(
                        buttonSendReminder,
                        "buttonSendReminder",
                        buttonSendReminder,
                        this@renderViewState,
                        R.id.textViewReminderTime
                    ) as TextView
                    // From the reminder-time label this returns the rejected layout. The reject
                    // icon found from that layout is hidden just below.
                    val layoutRejected = AppHelpers.getMoveInStatusView(
                        textViewReminderTime,
                        "textViewReminderTime",
                        textViewReminderTime,
                        this@renderViewState,
                        R.id.constraintLayoutRejected
                    ) as ConstraintLayout
                    (AppHelpers.getConstraintViewHidden(
                        layoutRejected,
                        "constraintLayoutRejected",
                        layoutRejected,
                        this@renderViewState,
                        R.id.imageViewReject
                    ) as AppCompatImageView).hide()
                    // The reject text view starts the chain toward the gatepass section.
                    val textViewReject = findCachedViewById(R.id.textViewReject) as TextView
                    // The cast to AppCompatButton matches the buttonReject id. The button is used
                    // only to reach the move-in layout.
                    val buttonReject = AppHelpers.getMoveInStatusView(
                        textViewReject,
                        "textViewReject",
                        textViewReject,
                        this@renderViewState,
                        R.id.buttonReject
                    ) as AppCompatButton
                    // The move-in layout is the input for finding the gatepass layout.
                    val layoutMoveIn = AppHelpers.getMoveInStatusButton(
                        buttonReject,
                        "buttonReject",
                        buttonReject,
                        this@renderViewState,
                        R.id.constraintLayoutMoveIn
                    ) as ConstraintLayout
                    // Unlike every other status, the gatepass layout is not hidden here. It is the
                    // input for the lookup of the passcode label, which receives data.gatepass.
                    val layoutGatepass = AppHelpers.getConstraintView(
                        layoutMoveIn,
                        "constraintLayoutMoveIn",
                        layoutMoveIn,
                        this@renderViewState,
                        R.id.constraintLayoutGatepass
                    ) as ConstraintLayout
                    (AppHelpers.getConstraintView(
                        layoutGatepass,
                        "constraintLayoutGatepass",
                        layoutGatepass,
                        this@renderViewState,
                        R.id.textViewPasscode
                    ) as TextView).text = data.gatepass
                    // The gatepass flat label combines building and flat name only. The header, in
                    // contrast, also appends a comma and the society name. The move-in date below
                    // uses the same seconds-to-milliseconds conversion as the header date.
                    AppHelpers.setConcatText(
                        flatDetails.buildingName.toString(), " - ",
                        flatDetails.flatName,
                        findCachedViewById(R.id.textViewFlat) as TextView
                    )
                    (findCachedViewById(R.id.textViewMoveInDate) as TextView).text =
                        Date(data.date.times(1000L)).toDisplayDate()
                    (findCachedViewById(R.id.textViewDateDesc) as TextView).text = getString(
                        R.string.text_move_in_date_desc)

                }
            }
        }
    }
}
