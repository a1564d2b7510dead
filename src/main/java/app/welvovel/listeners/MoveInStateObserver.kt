/*
 * Renders each MoveInViewState it receives as a lifecycle Observer onto the move-in screen of
 * MoveInApplicationActivity, fetching most widgets through the activity's findCachedViewById and
 * casting each one to its expected type. Loading flags are applied first, then the flat header
 * from state.moveInData, then everything else only when state.data is non-null. Inside that data,
 * sections are shown or hidden one after another: documents, household, read-only buttons, payment
 * break-up, submit styling and finally the payment card, whose content branches on paymentStatus
 * and isErpPayment. The observer keeps no state of its own, so a view that a branch does not touch
 * keeps whatever an earlier state gave it.
 */
package app.welvovel.listeners

import app.welvovel.toDisplayDate
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CircularImageView
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewState
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.utilities.KotlinUtils
import app.text.AppHelpers

import java.util.Date

/**
 * Holds only the activity reference and reaches all widgets, adapters and helpers such as
 * isReadOnlyMode, canSubmit and setPaymentVisibility through it. Every lookup is followed by an
 * unchecked cast, so a missing view or a view of another type makes the cast throw.
 */
class MoveInStateObserver(
    private val activity: MoveInApplicationActivity,
) : Observer<MoveInViewState> {

    /**
     * Runs from top to bottom with no early return. A null state.data still updates the loader and
     * the flat header, but leaves every other section as it was.
     */
    override fun onChanged(state: MoveInViewState) {

        val data = state.data

        // Either loading flag shows the loader, but only the full-screen flag also hides the
        // content layout. A plain loading state therefore leaves the layout's visibility
        // unchanged.
        if (state.loading || state.loadingFullScreen) {
            activity.showLoading(true, null)

            if (state.loadingFullScreen) {
                (activity.findCachedViewById(R.id.constraintLayout) as ConstraintLayout).hide()
            }

        } else {
            // Both flags are false here, so the loader goes off and the content layout is shown
            // again, which undoes any earlier full-screen hide.
            activity.showLoading(false, null)
            (activity.findCachedViewById(R.id.constraintLayout) as ConstraintLayout).show()
        }

        // The header reads from state.moveInData rather than state.data, so it can fill even when
        // data is null. If buildingName is null, toString turns it into the literal text null.
        state.moveInData?.moveInData?.flatDetails?.let { flatDetails ->

            AppHelpers.setConcatText(
                flatDetails.buildingName.toString(),
                " - ",
                flatDetails.flatName,
                activity.findCachedViewById(R.id.textViewFlatName) as TextView
            )

            (activity.findCachedViewById(R.id.textViewSocietyName) as TextView).text =
                flatDetails.societyName
        }

        // Everything below runs only for non-null data. The seconds value is multiplied by 1_000
        // because Date takes milliseconds; for example, 90 becomes 90_000.
        data?.let { moveInData ->

            // Dates arrive in seconds
            (activity.findCachedViewById(R.id.textViewDate) as TextView).text =
                Date(moveInData.date.times(1_000)).toDisplayDate()

            // An empty document list hides the whole card instead of showing an empty list.
            if (moveInData.documents.isNotEmpty()) {

                (activity.findCachedViewById(R.id.cardViewDocuments) as CardView).show()

                activity.documentsAdapter.submitList(moveInData.documents)
                // Forces a full rebind after submitList, so the rows refresh even when the new
                // list compares equal to the one already held.
                activity.documentsAdapter.notifyDataSetChanged()

            } else {
                (activity.findCachedViewById(R.id.cardViewDocuments) as CardView).hide()
            }

            // The elvis below hides the card when householdResponse is null. Because it tests the
            // result of the let block, it would also fire if the block's last call returned null.
            moveInData.householdResponse?.let {

                (activity.findCachedViewById(R.id.cardViewHousehold) as CardView).show()

                // Each getMoveInView call receives the view produced by the previous call plus the
                // next id, chaining name, number, email and then avatar. Every result is cast, so
                // each call must return the widget type expected at that step.
                if (it.isPersonalDetailsEnabled) {

                    val textViewName = activity.findCachedViewById(R.id.textViewName) as TextView
                    val textViewNumber = AppHelpers.getMoveInView(
                        textViewName,
                        "textViewName",
                        textViewName,
                        activity,
                        R.id.textViewNumber
                    ) as TextView
                    val textViewEmail = AppHelpers.getMoveInView(
                        textViewNumber,
                        "textViewNumber",
                        textViewNumber,
                        activity,
                        R.id.textViewEmail
                    ) as TextView
                    val imageViewAdd = AppHelpers.getMoveInView(
                        textViewEmail,
                        "textViewEmail",
                        textViewEmail,
                        activity,
                        R.id.imageViewAdd
                    ) as CircularImageView
                    // The three texts below are set on views looked up again by id, not on the
                    // variables returned by the chain above.
                    imageViewAdd.show()

                    (activity.findCachedViewById(R.id.textViewName) as TextView).text = it.name
                    (activity.findCachedViewById(R.id.textViewNumber) as TextView).text = it.number
                    (activity.findCachedViewById(R.id.textViewEmail) as TextView).text = it.email

                    // Glide loads the image string when one is present; a null or empty image
                    // loads the fixed numeric value instead.
                    Glide.with(activity.applicationContext)
                        .load(if (it.image.isNullOrEmpty()) 2131232240 else it.image)
                        .into(activity.findCachedViewById(R.id.imageViewAdd) as CircularImageView)
                } else {

                    (activity.findCachedViewById(R.id.textViewName) as TextView).hide()
                    (activity.findCachedViewById(R.id.textViewNumber) as TextView).hide()
                    (activity.findCachedViewById(R.id.textViewEmail) as TextView).hide()
                    (activity.findCachedViewById(R.id.imageViewAdd) as CircularImageView).hide()
                }

                // Members are submitted whether or not personal details are enabled, so the member
                // list does not depend on isPersonalDetailsEnabled.
                activity.householdAdapter.value.submitList(moveInData.householdMembers)

            } ?: (activity.findCachedViewById(R.id.cardViewHousehold) as CardView).hide()


            // This block and the next one give the same rule: the change-date and submit buttons
            // are visible only outside read-only mode.
            if (!activity.isReadOnlyMode()) {
                (activity.findCachedViewById(R.id.buttonChangeDate) as AppCompatButton).show()
            } else {
                (activity.findCachedViewById(R.id.buttonChangeDate) as AppCompatButton).hide()
            }

            if (activity.isReadOnlyMode()) {
                (activity.findCachedViewById(R.id.buttonSubmit) as AppCompatButton).hide()
            } else {
                (activity.findCachedViewById(R.id.buttonSubmit) as AppCompatButton).show()
            }

            // In read-only mode the household-details button stays only if family members,
            // vehicles or pets has at least one entry. A null householdResponse makes all three
            // checks null-or-empty, so the button is hidden. Outside read-only mode the button
            // always shows.
            if (activity.isReadOnlyMode()) {

                if (moveInData.householdResponse?.familyMembers.isNullOrEmpty() &&
                    moveInData.householdResponse?.vehicles.isNullOrEmpty() &&
                    moveInData.householdResponse?.pets.isNullOrEmpty()

                ) {
                    (activity.findCachedViewById(R.id.buttonHouseholdDetails) as AppCompatButton).hide()
                } else {
                    (activity.findCachedViewById(R.id.buttonHouseholdDetails) as AppCompatButton).show()
                }

            } else {
                (activity.findCachedViewById(R.id.buttonHouseholdDetails) as AppCompatButton).show()
            }

            // A null or empty break-up submits nothing, so the adapter keeps whatever list it
            // already held.
            moveInData.paymentBreakUp?.let {
                if (it.isNotEmpty())
                    activity.amountBreakUpAdapter.value.submitList(it)
            }

            // canSubmit only switches the submit button's background between the gradient and the
            // light grey fill. Enabled state and click handling are not changed here.
            if (activity.canSubmit(moveInData))
                (activity.findCachedViewById(R.id.buttonSubmit) as AppCompatButton)
                    .setBackgroundResource(R.drawable.button_background_gradient_rounded)
            else
                (activity.findCachedViewById(R.id.buttonSubmit) as AppCompatButton)
                    .setBackgroundResource(R.drawable.button_background_light_grey_fill_radius_30)

            val amount = moveInData.totalAmount

            // totalAmount is compared as text, so only null or exactly "0" hides the payment card.
            // A value such as "0.00" still shows it, with the currency symbol and a space in
            // front.
            if (amount != null && amount != "0") {

                (activity.findCachedViewById(R.id.cardViewPayment) as CardView).show()

                (activity.findCachedViewById(R.id.textViewTotalAmount) as TextView).text =
                    KotlinUtils.getCurrencySymbol() + " " + amount

                // paymentStatus must equal one of the three literals exactly, including case. Any
                // other value, null included, falls through to the last branch, which shows the
                // break-up list instead of the paid layout.
                when (moveInData.paymentStatus) {

                    "SUCCESSFULL" -> {

                        (activity.findCachedViewById(R.id.buttonPaymentDetails) as AppCompatButton).show()
                        (activity.findCachedViewById(R.id.recyclerViewAmountBreakUp) as RecyclerView)
                            .hide()
                        (activity.findCachedViewById(R.id.constraintLayoutPaid) as ConstraintLayout)
                            .show()

                        // paymentDate goes through toLong and is then treated as seconds, like the
                        // move-in date. A null paymentDate leaves the earlier text on
                        // textViewDatePayment.
                        moveInData.paymentDate?.let { date ->
                            val textViewDatePayment =
                                activity.findCachedViewById(R.id.textViewDatePayment) as TextView
                            (AppHelpers.getMoveInView(
                                textViewDatePayment,
                                "textViewDatePayment",
                                textViewDatePayment,
                                activity,
                                R.id.textViewDatePayment
                            ) as TextView).text = (Date(date.toLong().times(1_000))).toDisplayDate()
                        }

                        (activity.findCachedViewById(R.id.imageViewDone) as AppCompatImageView).hide()

                        (activity.findCachedViewById(R.id.imageViewDone) as AppCompatImageView)
                            .setImageResource(R.drawable.ic_done_pale_teal)

                        // A successful payment hides the payment controls with View.GONE, and a
                        // missing hasErp is passed as false.
                        activity.setPaymentVisibility(
                            View.GONE,
                            moveInData.hasErp ?: false
                        )

                        // Only an explicit false takes the non-ERP path; true and null both go to
                        // the else branch.
                        if (moveInData.isErpPayment == false) {
                            // The status badge gets the successful string and the green
                            // background. The payment mode below then decides the text of
                            // textViewPrimary.
                            val textViewStatus = activity.findCachedViewById(R.id.textViewStatus) as TextView

                            (AppHelpers.setMoveInText(
                                activity,
                                R.string.successful,
                                AppHelpers.getMoveInView(
                                    textViewStatus,
                                    "textViewStatus",
                                    textViewStatus,
                                    activity,
                                    R.id.textViewStatus
                                ) as TextView,
                                R.id.textViewStatus
                            ) as TextView).background =
                                activity.getDrawable(R.drawable.complete_round_light_green_fill)

                            // A mode other than ONLINE, CASH or CHEQUE, or a null
                            // paymentDetailInfo, leaves textViewPrimary with whatever text it had.
                            when (moveInData.paymentDetailInfo?.mode) {
                                "ONLINE" -> (activity.findCachedViewById(
                                    R.id.textViewPrimary
                                ) as TextView).text =
                                    activity.getString(R.string.paid_online)
                                "CASH" -> (activity.findCachedViewById(
                                    R.id.textViewPrimary
                                ) as TextView).text =
                                    activity.getString(R.string.paid_cash)
                                "CHEQUE" -> (activity.findCachedViewById(
                                    R.id.textViewPrimary
                                ) as TextView).text =
                                    activity.getString(R.string.paid_by_cheque)
                            }
                        } else {
                            // For ERP or unknown payments, the inner setMoveInText call gets
                            // R.string.paid_online and a view fetched with the textViewPrimary id.
                            // Its result goes to the outer call with R.string.successful, and the
                            // view the outer call returns gets the green background.
                            val textViewStatus = activity.findCachedViewById(R.id.textViewStatus) as TextView

                            (AppHelpers.setMoveInText(
                                activity,
                                R.string.successful,
                                AppHelpers.setMoveInText(
                                    activity,
                                    R.string.paid_online,
                                    AppHelpers.getMoveInView(
                                        textViewStatus,
                                        "textViewStatus",
                                        textViewStatus,
                                        activity,
                                        R.id.textViewPrimary
                                    ) as TextView,
                                    R.id.textViewStatus
                                ) as TextView,
                                R.id.textViewStatus
                            ) as TextView).background =
                                activity.getDrawable(R.drawable.complete_round_light_green_fill)
                        }

                    }

                    "PENDING" -> {

                        (activity.findCachedViewById(R.id.buttonPaymentDetails) as AppCompatButton).show()

                        (activity.findCachedViewById(R.id.recyclerViewAmountBreakUp) as RecyclerView)
                            .hide()
                        (activity.findCachedViewById(R.id.constraintLayoutPaid) as ConstraintLayout)
                            .show()

                        // Pending payments show the paid layout, the details button and the
                        // payment date, handled the same way as in the successful branch.
                        moveInData.paymentDate?.let { date ->
                            val textViewDatePayment =
                                activity.findCachedViewById(R.id.textViewDatePayment) as TextView
                            (AppHelpers.getMoveInView(
                                textViewDatePayment,
                                "textViewDatePayment",
                                textViewDatePayment,
                                activity,
                                R.id.textViewDatePayment
                            ) as TextView).text = (Date(date.toLong().times(1_000))).toDisplayDate()
                        }

                        (activity.findCachedViewById(R.id.imageViewDone) as AppCompatImageView).hide()

                        (activity.findCachedViewById(R.id.imageViewDone) as AppCompatImageView)
                            .setImageResource(R.drawable.ic_done_pale_teal)

                        // As with success, the payment controls are hidden and a missing hasErp
                        // counts as false.
                        activity.setPaymentVisibility(
                            View.GONE,
                            moveInData.hasErp ?: false
                        )

                        // A non-ERP pending payment shows the pending string on a soft blue badge;
                        // true or null isErpPayment takes the else branch.
                        if (moveInData.isErpPayment == false) {
                            val textViewStatus = activity.findCachedViewById(R.id.textViewStatus) as TextView

                            (AppHelpers.setMoveInText(
                                activity,
                                R.string.pending,
                                AppHelpers.getMoveInView(
                                    textViewStatus,
                                    "textViewStatus",
                                    textViewStatus,
                                    activity,
                                    R.id.textViewStatus
                                ) as TextView,
                                R.id.textViewStatus
                            ) as TextView).background =
                                activity.getDrawable(R.drawable.round_soft_blue)

                            when (moveInData.paymentDetailInfo?.mode) {
                                "ONLINE" -> (activity.findCachedViewById(
                                    R.id.textViewPrimary
                                ) as TextView).text =
                                    activity.getString(R.string.paid_online)

                                "CASH" -> (activity.findCachedViewById(
                                    R.id.textViewPrimary
                                ) as TextView).text =
                                    activity.getString(R.string.paid_cash)

                                "CHEQUE" -> (activity.findCachedViewById(
                                    R.id.textViewPrimary
                                ) as TextView).text =
                                    activity.getString(R.string.paid_by_cheque)
                            }
                        } else {
                            // This path is given R.string.successful and the green background, the
                            // same values the successful branch uses for its non-ERP badge.
                            val textViewStatus = activity.findCachedViewById(R.id.textViewStatus) as TextView

                            (AppHelpers.setMoveInText(
                                activity,
                                R.string.successful,
                                AppHelpers.getMoveInView(
                                    textViewStatus,
                                    "textViewStatus",
                                    textViewStatus,
                                    activity,
                                    R.id.textViewStatus
                                ) as TextView,
                                R.id.textViewStatus
                            ) as TextView).background =
                                activity.getDrawable(R.drawable.complete_round_light_green_fill)
                        }

                    }

                    "FAILED" -> {
                        (activity.findCachedViewById(R.id.buttonPaymentDetails) as AppCompatButton).show()

                        (activity.findCachedViewById(R.id.recyclerViewAmountBreakUp) as RecyclerView)
                            .hide()
                        (activity.findCachedViewById(R.id.constraintLayoutPaid) as ConstraintLayout)
                            .show()

                        // Failed payments still show the paid layout, the details button and the
                        // payment date, using the same seconds-to-milliseconds conversion.
                        moveInData.paymentDate?.let { date ->
                            val textViewDatePayment =
                                activity.findCachedViewById(R.id.textViewDatePayment) as TextView
                            (AppHelpers.getMoveInView(
                                textViewDatePayment,
                                "textViewDatePayment",
                                textViewDatePayment,
                                activity,
                                R.id.textViewDatePayment
                            ) as TextView).text = (Date(date.toLong().times(1_000))).toDisplayDate()
                        }

                        (activity.findCachedViewById(R.id.imageViewDone) as AppCompatImageView).hide()

                        (AppHelpers.setMoveInText(
                            activity,
                            R.string.failed,
                            activity.findCachedViewById(R.id.textViewStatus) as TextView,
                            R.id.textViewStatus
                        ) as TextView).background =
                            activity.getDrawable(R.drawable.round_red)

                        (activity.findCachedViewById(R.id.imageViewDone) as AppCompatImageView)
                            .setImageResource(R.drawable.ic_done_slate_grey_30)

                        // Unlike success and pending, a failed payment makes the payment controls
                        // VISIBLE, and a missing hasErp defaults to true here instead of false.
                        // Before this call the badge becomes red and the tick icon switches to the
                        // slate grey variant.
                        activity.setPaymentVisibility(
                            View.VISIBLE,
                            moveInData.hasErp ?: true
                        )
                    }

                    else -> {

                        (activity.findCachedViewById(R.id.recyclerViewAmountBreakUp) as RecyclerView)
                            .show()
                        (activity.findCachedViewById(R.id.buttonPaymentDetails) as AppCompatButton)
                            .hide()
                        (activity.findCachedViewById(R.id.constraintLayoutPaid) as ConstraintLayout)
                            .hide()
                        (activity.findCachedViewById(R.id.imageViewDone) as AppCompatImageView).hide()

                        // With no recognised status, the break-up list replaces the paid layout,
                        // the payment controls are visible, and a missing hasErp counts as false.
                        activity.setPaymentVisibility(
                            View.VISIBLE,
                            moveInData.hasErp ?: false
                        )
                    }
                }
            } else {
                (activity.findCachedViewById(R.id.cardViewPayment) as CardView).hide()
            }
        }
    }
}
