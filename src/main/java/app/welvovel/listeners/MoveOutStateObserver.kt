/*
 * Draws a MoveOutViewState onto the views of a MoveOutApplicationActivity each time the observed
 * value changes. onChanged first sets the loading indicator and the main layout's visibility,
 * then, only when state.data is present, fills the date, flat name, checklist and rules checkbox.
 * It next picks the editable or the read-only set of controls and colours the submit button, and
 * last shapes the payment section from totalAmount and paymentStatus. Views are fetched through
 * the activity's findCachedViewById on each use, some through AppHelpers calls whose results are
 * cast to the needed view type. All state lives in the activity and its adapters; the observer
 * keeps only the activity reference.
 */
package app.welvovel.listeners

import app.welvovel.toDisplayDate
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.text.AppHelpers
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutViewState
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity
import com.selrivo.user.utilities.KotlinUtils
import java.util.Date

/**
 * Writes straight into the activity's views, adapters and setPaymentSectionVisibility, so it must
 * be called where view changes are allowed; LiveData delivers onChanged on the main thread.
 */
class MoveOutStateObserver(private val activity: MoveOutApplicationActivity) : Observer<MoveOutViewState> {
    /**
     * Views are only ever set, never reset, so anything a branch below does not touch keeps what
     * an earlier state gave it.
     */
    override fun onChanged(state: MoveOutViewState) {
        // Either flag shows the spinner, but only loadingFullScreen hides the main layout; with
        // loading true and loadingFullScreen false the layout keeps its current visibility.
        if (state.loading || state.loadingFullScreen) {
            activity.showLoading(true, null)
            if (state.loadingFullScreen) (activity.findCachedViewById(R.id.constraintLayout) as ConstraintLayout).hide()
        } else {
            // Showing the layout here undoes a hide from an earlier full-screen load.
            activity.showLoading(false, null)
            (activity.findCachedViewById(R.id.constraintLayout) as ConstraintLayout).show()
        }
        // With null data nothing below runs, so the screen keeps the last rendered content.
        // viewEntity.date is taken as seconds and multiplied by 1000 for Date, e.g. 86400 becomes
        // 86400000 ms.
        state.data?.let { viewEntity ->
            (activity.findCachedViewById(R.id.textViewDate) as TextView).text = Date(viewEntity.date.times(1000L)).toDisplayDate()
            (activity.findCachedViewById(R.id.textViewFlatName) as TextView).setText(viewEntity.flatName)
            // Null and empty checklists both hide the section; an emptied list is not passed to
            // the adapter, so it keeps its old items while hidden. The rules checkbox is set next
            // in both modes, with null counting as unchecked.
            if (viewEntity.checklist.isNullOrEmpty().not()) {
                (activity.findCachedViewById(R.id.constraintLayoutChecklist) as ConstraintLayout).show()
                activity.checklistAdapter.submitList(viewEntity.checklist)
            } else {
                (activity.findCachedViewById(R.id.constraintLayoutChecklist) as ConstraintLayout).hide()
            }
            (activity.findCachedViewById(R.id.checkbox) as AppCompatCheckBox).isChecked = viewEntity.rulesChecked == true
            // The editable and read-only branches swap the same seven views: submit, change-date,
            // checkbox, agreement text and divider against buttonRules and divider15.
            if (activity.isReadOnly.not()) {
                (activity.findCachedViewById(R.id.buttonSubmit) as AppCompatButton).show()
                (activity.findCachedViewById(R.id.buttonChangeDate) as AppCompatButton).show()
                (activity.findCachedViewById(R.id.checkbox) as AppCompatCheckBox).show()
                (activity.findCachedViewById(R.id.textViewAgreeToRules) as TextView).show()
                (activity.findCachedViewById(R.id.divider) as View).show()
                (activity.findCachedViewById(R.id.buttonRules) as TextView).hide()
                (activity.findCachedViewById(R.id.divider15) as View).hide()
                // The grey submit background is only used for an amount containing "-"
                when {
                    // Gradient requires rules checked (null counts as unchecked) and a date that
                    // is in the future or falls on the same display date as now. It also requires one of
                    // three amount cases: a negative amount with status SUCCESSFULL, a pending
                    // payment whose isErpPayment is exactly false, or no amount. Only the exact
                    // string "0" counts as no amount, so "0.00" goes through the other checks.
                    viewEntity.rulesChecked == true && (Date(viewEntity.date.times(1000L)).after(Date())
                            || Date(viewEntity.date.times(1000L)).toDisplayDate() == Date().toDisplayDate()) && ((viewEntity.totalAmount != null && viewEntity.totalAmount != "0" && viewEntity.totalAmount!!.contains("-") && viewEntity.paymentStatus == "SUCCESSFULL")
                            || (viewEntity.isErpPayment == false && viewEntity.paymentStatus == "PENDING")
                            || (viewEntity.totalAmount == null || viewEntity.totalAmount == "0")) -> {
                        (activity.findCachedViewById(R.id.buttonSubmit) as AppCompatButton).setBackgroundResource(R.drawable.button_background_gradient_rounded)
                    }
                    // Reached only when the gradient case fails. Example: rulesChecked false with
                    // totalAmount "-500" gives grey, while "500" falls to else and stays gradient.
                    // With a null totalAmount the safe call yields null, not true, so it also ends
                    // in the gradient branch.
                    viewEntity.totalAmount?.contains("-") == true -> {
                        (activity.findCachedViewById(R.id.buttonSubmit) as AppCompatButton).setBackgroundResource(R.drawable.button_background_light_grey_fill_radius_30)
                    }
                    else -> {
                        (activity.findCachedViewById(R.id.buttonSubmit) as AppCompatButton).setBackgroundResource(R.drawable.button_background_gradient_rounded)
                    }
                }
            } else {
                (activity.findCachedViewById(R.id.buttonSubmit) as AppCompatButton).hide()
                (activity.findCachedViewById(R.id.buttonChangeDate) as AppCompatButton).hide()
                (activity.findCachedViewById(R.id.checkbox) as AppCompatCheckBox).hide()
                (activity.findCachedViewById(R.id.textViewAgreeToRules) as TextView).hide()
                (activity.findCachedViewById(R.id.divider) as View).hide()
                (activity.findCachedViewById(R.id.buttonRules) as TextView).show()
                (activity.findCachedViewById(R.id.divider15) as View).show()
            }
            // Only the exact string "0" hides the section, so "0.00" still shows it. The shown
            // amount has every "-", "+" and currency symbol stripped and the symbol put back in
            // front, e.g. "-1200" becomes the symbol, a space and "1200".
            if (viewEntity.totalAmount != null && viewEntity.totalAmount != "0") {
                (activity.findCachedViewById(R.id.constraintLayoutPayment) as ConstraintLayout).show()
                (activity.findCachedViewById(R.id.textViewAmount) as TextView).text = KotlinUtils.getCurrencySymbol() + " " + viewEntity.totalAmount!!.replace("-", "").replace("+", "").replace(KotlinUtils.getCurrencySymbol(), "")
                // Status values are matched as exact, case-sensitive strings; any other value,
                // null included, takes the else branch.
                when (viewEntity.paymentStatus) {
                    "SUCCESSFULL" -> {
                        (activity.findCachedViewById(R.id.buttonPaymentDetails) as AppCompatButton).show()
                        (activity.findCachedViewById(R.id.divider3) as View).hide()
                        // Each AppHelpers.getMoveOutView result is cast and passed as the first
                        // and third arguments of the next call, leading from collect-from-office
                        // to total amount to the break-up list, which is then hidden.
                        val textViewCollectFromOffice = activity.findCachedViewById(R.id.textViewCollectFromOffice) as TextView
                        val textViewTotalAmount = AppHelpers.getMoveOutView(textViewCollectFromOffice, "textViewCollectFromOffice", textViewCollectFromOffice, activity, R.id.textViewTotalAmount) as TextView
                        (AppHelpers.getMoveOutView(textViewTotalAmount, "textViewTotalAmount", textViewTotalAmount, activity, R.id.recyclerViewAmountBreakUp) as RecyclerView).hide()
                        (activity.findCachedViewById(R.id.constraintLayoutPaid) as ConstraintLayout).show()
                        // paymentDate is also scaled from seconds to milliseconds; when it is null
                        // the payment date text keeps its previous value.
                        viewEntity.paymentDate?.let { paymentDate ->
                            val textViewDatePayment = activity.findCachedViewById(R.id.textViewDatePayment) as TextView
                            (AppHelpers.getMoveOutViewLayout(textViewDatePayment, "textViewDatePayment", textViewDatePayment, activity, R.id.textViewDatePayment) as TextView).text = (Date(paymentDate.toLong().times(1000))).toDisplayDate()
                        }
                        (activity.findCachedViewById(R.id.imageViewDone) as AppCompatImageView).setImageResource(R.drawable.ic_done_pale_teal)
                        (activity.findCachedViewById(R.id.imageViewDone) as AppCompatImageView).hide()
                        // Paid payments keep the section GONE; a null hasErp counts as false.
                        activity.setPaymentSectionVisibility(
                                View.GONE,
                                viewEntity.hasErp == true
                        )
                        // Only isErpPayment exactly false sets textViewPrimary from the payment
                        // mode; null goes to else. Both branches show the successful label on a
                        // light green background. A mode other than CHEQUE, CASH or ONLINE, or a
                        // null paymentDetailInfo, leaves textViewPrimary unchanged.
                        if (viewEntity.isErpPayment == false) {
                            val textViewStatus = activity.findCachedViewById(R.id.textViewStatus) as TextView
                            (AppHelpers.setMoveOutText(this.activity, R.string.successful, AppHelpers.getMoveOutViewLayout(textViewStatus, "textViewStatus", textViewStatus, activity, R.id.textViewStatus) as TextView, R.id.textViewStatus) as TextView).background = activity.getDrawable(R.drawable.complete_round_light_green_fill)
                            when (viewEntity.paymentDetailInfo?.mode) {
                                "CHEQUE" -> {
                                    (activity.findCachedViewById(R.id.textViewPrimary) as TextView).text = activity.getString(R.string.paid_by_cheque)
                                }
                                "CASH" -> {
                                    (activity.findCachedViewById(R.id.textViewPrimary) as TextView).text = activity.getString(R.string.paid_cash)
                                }
                                "ONLINE" -> {
                                    (activity.findCachedViewById(R.id.textViewPrimary) as TextView).text = activity.getString(R.string.paid_online)
                                }
                            }
                        } else {
                            // ERP-paid and non-ERP-paid payments differ only in the
                            // textViewPrimary mode text above.
                            val textViewStatus = activity.findCachedViewById(R.id.textViewStatus) as TextView
                            (AppHelpers.setMoveOutText(this.activity, R.string.successful, AppHelpers.getMoveOutViewLayout(textViewStatus, "textViewStatus", textViewStatus, activity, R.id.textViewStatus) as TextView, R.id.textViewStatus) as TextView).background = activity.getDrawable(R.drawable.complete_round_light_green_fill)
                        }
                    }
                    "PENDING" -> {
                        (activity.findCachedViewById(R.id.buttonPaymentDetails) as AppCompatButton).show()
                        (activity.findCachedViewById(R.id.divider3) as View).hide()
                        // Same view chain as the successful case, ending with the break-up list
                        // hidden.
                        val textViewCollectFromOffice = activity.findCachedViewById(R.id.textViewCollectFromOffice) as TextView
                        val textViewTotalAmount = AppHelpers.getMoveOutView(textViewCollectFromOffice, "textViewCollectFromOffice", textViewCollectFromOffice, activity, R.id.textViewTotalAmount) as TextView
                        (AppHelpers.getMoveOutView(textViewTotalAmount, "textViewTotalAmount", textViewTotalAmount, activity, R.id.recyclerViewAmountBreakUp) as RecyclerView).hide()
                        (activity.findCachedViewById(R.id.constraintLayoutPaid) as ConstraintLayout).show()
                        // Payment date is handled as in the successful case.
                        viewEntity.paymentDate?.let { paymentDate ->
                            val textViewDatePayment = activity.findCachedViewById(R.id.textViewDatePayment) as TextView
                            (AppHelpers.getMoveOutViewLayout(textViewDatePayment, "textViewDatePayment", textViewDatePayment, activity, R.id.textViewDatePayment) as TextView).text = (Date(paymentDate.toLong().times(1000))).toDisplayDate()
                        }
                        (activity.findCachedViewById(R.id.imageViewDone) as AppCompatImageView).hide()
                        (activity.findCachedViewById(R.id.imageViewDone) as AppCompatImageView).setImageResource(R.drawable.ic_done_pale_teal)
                        // Pending payments keep the section GONE, like successful ones.
                        activity.setPaymentSectionVisibility(
                                View.GONE,
                                viewEntity.hasErp == true
                        )
                        // A non-ERP pending payment shows the pending label on a soft blue
                        // background, with the mode text chosen as for successful payments.
                        if (viewEntity.isErpPayment == false) {
                            val textViewStatus = activity.findCachedViewById(R.id.textViewStatus) as TextView
                            (AppHelpers.setMoveOutText(this.activity, R.string.pending, AppHelpers.getMoveOutViewLayout(textViewStatus, "textViewStatus", textViewStatus, activity, R.id.textViewStatus) as TextView, R.id.textViewStatus) as TextView).background = activity.getDrawable(R.drawable.round_soft_blue)
                            when (viewEntity.paymentDetailInfo?.mode) {
                                "CHEQUE" -> {
                                    (activity.findCachedViewById(R.id.textViewPrimary) as TextView).text = activity.getString(R.string.paid_by_cheque)
                                }
                                "CASH" -> {
                                    (activity.findCachedViewById(R.id.textViewPrimary) as TextView).text = activity.getString(R.string.paid_cash)
                                }
                                "ONLINE" -> {
                                    (activity.findCachedViewById(R.id.textViewPrimary) as TextView).text = activity.getString(R.string.paid_online)
                                }
                            }
                        } else {
                            // For ERP pending payments the inner setMoveOutText writes paid_online
                            // using the view returned for R.id.textViewPrimary, then the outer
                            // call writes the successful label and that result gets the light
                            // green background, so this case looks the same as a successful one.
                            val textViewStatus = activity.findCachedViewById(R.id.textViewStatus) as TextView
                            (AppHelpers.setMoveOutText(this.activity, R.string.successful, AppHelpers.setMoveOutText(
                                    this.activity, R.string.paid_online, AppHelpers.getMoveOutViewLayout(textViewStatus, "textViewStatus", textViewStatus, activity, R.id.textViewPrimary) as TextView, R.id.textViewStatus
                            ) as TextView, R.id.textViewStatus) as TextView).background = activity.getDrawable(R.drawable.complete_round_light_green_fill)
                        }
                    }
                    "FAILED" -> {
                        (activity.findCachedViewById(R.id.buttonPaymentDetails) as AppCompatButton).show()
                        (activity.findCachedViewById(R.id.recyclerViewAmountBreakUp) as RecyclerView).hide()
                        (activity.findCachedViewById(R.id.constraintLayoutPaid) as ConstraintLayout).show()
                        // Unlike the other statuses, the break-up list is hidden directly, and
                        // divider3 and textViewCollectFromOffice are not touched, so they keep
                        // their earlier visibility. The failed label goes through setMoveOutText,
                        // whose result is cast to the done image and hidden, and the status gets a
                        // red background.
                        viewEntity.paymentDate?.let { paymentDate ->
                            val textViewDatePayment = activity.findCachedViewById(R.id.textViewDatePayment) as TextView
                            (AppHelpers.getMoveOutViewLayout(textViewDatePayment, "textViewDatePayment", textViewDatePayment, activity, R.id.textViewDatePayment) as TextView).text = (Date(paymentDate.toLong().times(1000))).toDisplayDate()
                        }
                        (AppHelpers.setMoveOutText(activity, R.string.failed, activity.findCachedViewById(R.id.textViewStatus) as TextView, R.id.imageViewDone) as AppCompatImageView).hide()
                        (activity.findCachedViewById(R.id.textViewStatus) as TextView).background = activity.getDrawable(R.drawable.round_red)
                        (activity.findCachedViewById(R.id.imageViewDone) as AppCompatImageView).setImageResource(R.drawable.ic_done_slate_grey_30)
                        // Failed payments are the only known status that makes the section
                        // VISIBLE.
                        activity.setPaymentSectionVisibility(
                                View.VISIBLE,
                                viewEntity.hasErp == true
                        )
                    }
                    else -> {
                        // Covers every other status, null included. A non-empty break-up list is
                        // shown with its divider; a null or empty one hides the list, divider3 and
                        // the collect-from-office text.
                        if (viewEntity.paymentBreakUp.isNullOrEmpty().not()) {
                            (activity.findCachedViewById(R.id.recyclerViewAmountBreakUp) as RecyclerView).show()
                            // Items are passed to the activity's paymentAdapter only when the list
                            // has entries.
                            activity.paymentAdapter.submitList(viewEntity.paymentBreakUp)
                            (activity.findCachedViewById(R.id.divider3) as View).show()
                        } else {
                            (activity.findCachedViewById(R.id.recyclerViewAmountBreakUp) as RecyclerView).hide()
                            (activity.findCachedViewById(R.id.divider3) as View).hide()
                            (activity.findCachedViewById(R.id.textViewCollectFromOffice) as TextView).hide()
                        }
                        // The !! holds because this branch sits inside the totalAmount != null
                        // check above. Example: "-300" makes the amount charcoal grey and the
                        // section VISIBLE; "300" makes it green and the section GONE.
                        if (viewEntity.totalAmount!!.contains("-")) {
                            // The amount view is reached through getMoveOutView from the
                            // collect-from-office text and recoloured.
                            val textViewCollectFromOffice = activity.findCachedViewById(R.id.textViewCollectFromOffice) as TextView
                            (AppHelpers.getMoveOutView(textViewCollectFromOffice, "textViewCollectFromOffice", textViewCollectFromOffice, activity, R.id.textViewAmount) as TextView).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.charcoal_grey))
                            activity.setPaymentSectionVisibility(
                                    View.VISIBLE,
                                    viewEntity.hasErp == true
                            )
                        } else {
                            // The green colour is applied through getMoveOutViewLayout rather than
                            // getMoveOutView, with the same arguments.
                            val textViewCollectFromOffice = activity.findCachedViewById(R.id.textViewCollectFromOffice) as TextView
                            (AppHelpers.getMoveOutViewLayout(textViewCollectFromOffice, "textViewCollectFromOffice", textViewCollectFromOffice, activity, R.id.textViewAmount) as TextView).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.color_green))
                            // Amounts without "-" keep the section GONE.
                            activity.setPaymentSectionVisibility(
                                    View.GONE,
                                    viewEntity.hasErp == true
                            )
                        }
                        (activity.findCachedViewById(R.id.imageViewDone) as AppCompatImageView).hide()
                        (activity.findCachedViewById(R.id.buttonPaymentDetails) as AppCompatButton).hide()
                        (activity.findCachedViewById(R.id.constraintLayoutPaid) as ConstraintLayout).hide()
                    }
                }
            } else {
                (activity.findCachedViewById(R.id.constraintLayoutPayment) as ConstraintLayout).hide()
            }
        }
    }
}
