/*
 * Renders a payment screen from each PaymentViewState by writing values into the PaymentActivity's
 * views, which it looks up by id on every change. onChanged runs in a fixed order: the loading
 * indicator, then the form and detail fields from the state's data, then the choice of which
 * section is visible (editable form, society info or read-only details), and last the open or
 * close animation of the amount break-up list. The observer keeps no state of its own. It relies
 * on the activity's views, adapters and members such as data, hasErp, type and societyDetails. The
 * read-only details are built from activity.data, not from the emitted state.
 */
package app.welvovel.listeners

import app.welvovel.toDisplayDate
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.setCheckedRadioButtonSafely
import com.selrivo.user.common.extensions.setTextAndSelectEnd
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.welvovel.entity.response.PhotoObject
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PaymentViewState
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity
import com.selrivo.user.utilities.KotlinUtils
import java.util.Date

/**
 * Every view lookup and adapter call goes through activity, so the activity's layout must contain
 * every id used below before the first state arrives.
 */
class PaymentStateObserver(val activity: PaymentActivity) : Observer<PaymentViewState> {

    /**
     * Each emission redraws the whole screen, so the same state may arrive twice without changing
     * the result, apart from the list animations, which only start when the list's shown state
     * differs from the requested one.
     */
    override fun onChanged(t: PaymentViewState) {


        // The loading indicator follows the flag on every emission and is never left unchanged.
        if (t.loading) {
            activity.showLoading(true, null)
        } else {
            activity.showLoading(false, null)
        }

        // When data is null the form filling is skipped entirely, but the section switching and
        // the amount animation below still run.
        t.data?.let { data ->
            val amountFormatted = data.amount!!
                .replace("-", "")
                .replace("+", "")
                .replace(KotlinUtils.getCurrencySymbol(), "")
            // The sign characters and any existing currency symbol are stripped before one symbol
            // and a space are prefixed. If the symbol is "$", the amount "-$1,200" becomes "$
            // 1,200". A null amount throws NullPointerException.
            activity.findViewById<TextView>(R.id.textViewAmount).text =
                KotlinUtils.getCurrencySymbol() + " " + amountFormatted
            // date is taken as seconds and multiplied by 1000 into milliseconds for Date, so
            // 1700000000 becomes 1700000000000 ms. A null date throws.
            activity.findViewById<TextView>(R.id.textViewDate)
                .setText(Date(data.date!! * 1000).toDisplayDate())

            // Mode picks which inputs show and which radio button is checked. Any mode other than
            // the three listed leaves these views as they were.
            data.mode?.let { mode ->
                when (mode) {
                    "ONLINE" -> {

                        // The online form shows the bank field and the reference field and hides
                        // the branch field.
                        activity.findViewById<TextInputLayout>(R.id.textInputLayout).show()
                        activity.findViewById<AppCompatEditText>(R.id.editTextReference).show()
                        activity.findViewById<AppCompatEditText>(R.id.editTextBranch).hide()

                        // This test reads the bank field's text before data.bank is written
                        // further down, so the hint reflects the text already in the field, not
                        // the value in this state. A non-empty field gets the hint from
                        // buildHintWithAsterisk and an empty one gets the plain "Bank".
                        if (activity.findViewById<AppCompatAutoCompleteTextView>(R.id.autoCompleteTextView).text != null && activity.findViewById<AppCompatAutoCompleteTextView>(
                                R.id.autoCompleteTextView
                            ).text?.isNotEmpty() == true
                        ) {
                            activity.findViewById<TextInputLayout>(R.id.textInputLayout).hint =
                                KotlinUtils.buildHintWithAsterisk(
                                    activity.applicationContext,
                                    activity.getString(R.string.bank)
                                )
                        } else {
                            activity.findViewById<TextInputLayout>(R.id.textInputLayout).hint =
                                "Bank"
                        }
                        // For online payments the reference number hint always goes through
                        // buildHintWithAsterisk.
                        activity.findViewById<AppCompatEditText>(R.id.editTextReference).hint =
                            KotlinUtils.buildHintWithAsterisk(
                                activity.applicationContext,
                                activity.getString(R.string.reference_number)
                            )
                        activity.findViewById<AppCompatEditText>(R.id.editTextDesc).hint =
                            activity.getString(R.string.write_description)
                        activity.findViewById<AppCompatEditText>(R.id.editTextDesc).show()
                        // updateSubmitButton is called after the fields for the mode are shown and
                        // their hints set, and before the bank, branch, reference and description
                        // values are filled in below.
                        activity.updateSubmitButton()
                        activity.findViewById<RadioGroup>(R.id.radioGroup)
                            .setCheckedRadioButtonSafely(activity.findViewById<AppCompatRadioButton>(R.id.radioButtonOnline).id)
                    }

                    "CASH" -> {
                        // A cash payment hides the bank field and keeps the reference field, with
                        // a plain hint that does not go through buildHintWithAsterisk.
                        activity.findViewById<TextInputLayout>(R.id.textInputLayout).hide()
                        activity.findViewById<AppCompatEditText>(R.id.editTextReference).show()
                        activity.findViewById<AppCompatEditText>(R.id.editTextReference).hint =
                            activity.getString(R.string.reference_number)
                        activity.findViewById<AppCompatEditText>(R.id.editTextBranch).hide()
                        activity.findViewById<AppCompatEditText>(R.id.editTextDesc).hint =
                            activity.getString(R.string.write_description)
                        activity.findViewById<AppCompatEditText>(R.id.editTextDesc).show()
                        activity.updateSubmitButton()
                        activity.findViewById<RadioGroup>(R.id.radioGroup)
                            .setCheckedRadioButtonSafely(activity.findViewById<AppCompatRadioButton>(R.id.radioButtonCash).id)
                    }

                    "CHEQUE" -> {
                        // A cheque payment is the only mode that shows the branch field, and all
                        // three inputs get hints from buildHintWithAsterisk.
                        activity.findViewById<TextInputLayout>(R.id.textInputLayout).show()
                        activity.findViewById<AppCompatEditText>(R.id.editTextReference).show()

                        // This uses the same check as the online case: it reads the bank field's
                        // existing text before data.bank is written below.
                        if (activity.findViewById<AppCompatAutoCompleteTextView>(R.id.autoCompleteTextView).text != null && activity.findViewById<AppCompatAutoCompleteTextView>(
                                R.id.autoCompleteTextView
                            ).text?.isNotEmpty() == true
                        ) {
                            activity.findViewById<TextInputLayout>(R.id.textInputLayout).hint =
                                KotlinUtils.buildHintWithAsterisk(
                                    activity.applicationContext,
                                    activity.getString(R.string.bank)
                                )
                        } else {
                            activity.findViewById<TextInputLayout>(R.id.textInputLayout).hint =
                                "Bank"
                        }
                        // For a cheque the reference field is relabelled with the cheque number
                        // string but still stores data.referenceNumber.
                        activity.findViewById<AppCompatEditText>(R.id.editTextReference).hint =
                            KotlinUtils.buildHintWithAsterisk(
                                activity.applicationContext,
                                activity.getString(R.string.cheque_number)
                            )
                        activity.findViewById<AppCompatEditText>(R.id.editTextBranch).hint =
                            KotlinUtils.buildHintWithAsterisk(
                                activity.applicationContext,
                                activity.getString(R.string.branch)
                            )
                        activity.findViewById<AppCompatEditText>(R.id.editTextDesc).hint =
                            activity.getString(R.string.write_description)
                        activity.findViewById<AppCompatEditText>(R.id.editTextBranch).show()
                        activity.findViewById<AppCompatEditText>(R.id.editTextDesc).show()
                        activity.updateSubmitButton()
                        activity.findViewById<RadioGroup>(R.id.radioGroup)
                            .setCheckedRadioButtonSafely(activity.findViewById<AppCompatRadioButton>(R.id.radioButtonCheque).id)
                    }
                }
            }
            // Each non-null value is written with setTextAndSelectEnd. A null value leaves
            // whatever the field already holds, so text from an earlier emission stays.
            data.bank?.apply {
                activity.findViewById<AppCompatAutoCompleteTextView>(R.id.autoCompleteTextView)
                    .setTextAndSelectEnd(this)
            }
            data.branch?.apply {
                activity.findViewById<AppCompatEditText>(R.id.editTextBranch)
                    .setTextAndSelectEnd(this)
            }
            data.referenceNumber?.apply {
                activity.findViewById<AppCompatEditText>(R.id.editTextReference)
                    .setTextAndSelectEnd(this)
            }
            data.desc?.apply {
                activity.findViewById<AppCompatEditText>(R.id.editTextDesc)
                    .setTextAndSelectEnd(this)
            }

            // After the list is handed to adapterDocuments, notifyDataSetChanged asks the adapter
            // to rebind all of its rows.
            data.attachments?.apply {
                activity.adapterDocuments.submitList(this)
                activity.adapterDocuments.notifyDataSetChanged()
            }

            // The status label appears only when isErp is exactly true. A null or false isErp
            // hides it.
            if (data.isErp == true) {
                activity.findViewById<TextView>(R.id.textViewStatus).show()
                // Each known status gets its own text and background drawable. Any other value,
                // including null, hides the label even for ERP payments.
                when (data.paymentStatus) {
                    "FAILED" -> {
                        activity.findViewById<TextView>(R.id.textViewStatus).text =
                            activity.getString(R.string.failed)
                        activity.findViewById<TextView>(R.id.textViewStatus)
                            .setBackgroundResource(R.drawable.round_red)
                    }

                    "SUCCESSFULL" -> {
                        activity.findViewById<TextView>(R.id.textViewStatus).text =
                            activity.getString(R.string.successful)
                        activity.findViewById<TextView>(R.id.textViewStatus)
                            .setBackgroundResource(R.drawable.round_pale_teal)
                    }

                    "PENDING" -> {
                        activity.findViewById<TextView>(R.id.textViewStatus).text =
                            activity.getString(R.string.pending)
                        activity.findViewById<TextView>(R.id.textViewStatus)
                            .setBackgroundResource(R.drawable.round_yellow)
                    }

                    else -> {
                        activity.findViewById<TextView>(R.id.textViewStatus).hide()
                    }
                }
            } else {
                activity.findViewById<TextView>(R.id.textViewStatus).hide()
            }

            // With a non-empty break-up, the break-up list is filled, the arrow is shown and the
            // amount row is enabled, so it can be tapped to expand. A null or empty break-up hides
            // the arrow and disables the row.
            if (data.amountBreakUp.isNullOrEmpty().not()) {
                activity.adapterAmount.submitList(data.amountBreakUp)
                activity.findViewById<AppCompatImageView>(R.id.imageViewDropDown).show()
                activity.findViewById<ConstraintLayout>(R.id.constraintLayoutAmountPaid).isEnabled =
                    true
            } else {
                activity.findViewById<AppCompatImageView>(R.id.imageViewDropDown).hide()
                activity.findViewById<ConstraintLayout>(R.id.constraintLayoutAmountPaid).isEnabled =
                    false
            }
        }


        when {
            // This runs when the payment can be edited and has no saved value yet. hasErp or
            // localEditable opens the entry form. Otherwise only the society info is shown, and no
            // payment can be entered here.
            t.isEditable && t.hasValue.not() -> {
                if (activity.hasErp || t.localEditable) {
                    activity.setTitle(R.string.paid_amount_details)
                    activity.findViewById<ConstraintLayout>(R.id.constraintLayoutEditable).show()
                    activity.findViewById<ConstraintLayout>(R.id.constraintLayoutPaymentDetails)
                        .hide()
                    activity.findViewById<ConstraintLayout>(R.id.constraintLayoutSocietyPaymentInfo)
                        .hide()
                    activity.findViewById<TextView>(R.id.textViewPaidDate).hide()
                    activity.findViewById<RecyclerView>(R.id.recyclerViewAttachmentShow).hide()
                } else {
                    // Without ERP or local editing, the screen shows societyDetails from the
                    // activity instead of a form.
                    activity.setTitle(R.string.payment_details)
                    activity.findViewById<TextView>(R.id.textViewSocDetails)
                        .setText(activity.societyDetails)
                    activity.findViewById<ConstraintLayout>(R.id.constraintLayoutSocietyPaymentInfo)
                        .show()
                    activity.findViewById<ConstraintLayout>(R.id.constraintLayoutPaymentDetails)
                        .hide()
                    activity.findViewById<TextView>(R.id.textViewPaidDate).hide()
                }
            }

            // A saved payment hides the entry form and shows the read-only details. A state that
            // is neither editable nor saved matches no branch, and visibility is left as it was.
            t.hasValue -> {
                activity.findViewById<ConstraintLayout>(R.id.constraintLayoutEditable).hide()

                activity.setTitle(R.string.payment_details)
                // Each attachment is copied into a PhotoObject with an empty third argument for
                // adapterShow. A null image on any attachment throws NullPointerException.
                if (t.data?.attachments.isNullOrEmpty().not()) {
                    val photos = ArrayList<PhotoObject>()
                    t.data?.attachments?.forEach { upload ->
                        photos.add(
                            PhotoObject(
                                upload.image!!,
                                upload.type,
                                "",
                                upload.fileUploadModel
                            )
                        )
                    }
                    activity.adapterShow.submitList(photos)
                    activity.findViewById<RecyclerView>(R.id.recyclerViewAttachmentShow).show()
                } else {
                    activity.findViewById<RecyclerView>(R.id.recyclerViewAttachmentShow).hide()
                }
                activity.findViewById<ConstraintLayout>(R.id.constraintLayoutPaymentDetails).show()
                activity.findViewById<ConstraintLayout>(R.id.constraintLayoutSocietyPaymentInfo)
                    .hide()
                // The paid date is read from activity.data and converted from seconds to
                // milliseconds. When that date is null the label keeps its previous visibility.
                activity.data.date?.toLong()?.let {
                    activity.findViewById<TextView>(R.id.textViewPaidDate).show()
                    activity.findViewById<TextView>(R.id.textViewPaidDate)
                        .setText(Date(it * 1000).toDisplayDate())
                }

                // The summary text is built per mode from activity.data. A null mode falls through
                // to the run block below.
                activity.data.mode?.let { mode ->
                    when (mode) {
                        "ONLINE" -> {
                            // The description line is added only when desc is non-empty. Bank "X",
                            // reference "12" and an empty desc give "Bank: X\nReference No. 12".
                            activity.findViewById<TextView>(R.id.textView).text =
                                "Bank: " +
                                    activity.data.bank +
                                    "\nReference No. " +
                                    activity.data.referenceNumber +
                                    (if (activity.data.desc != null && activity.data.desc!!.isNotEmpty()) "\nDescription: " +
                                        activity.data.desc else "")
                        }

                        "CASH" -> {
                            // Each part is optional. Reference "77" with desc "paid" gives
                            // "Reference No. 77\nDescription: paid". An empty reference and an
                            // empty desc give only "Cash payment specified".
                            activity.findViewById<TextView>(R.id.textView).text =
                                (if (activity.data.referenceNumber != null && activity.data.referenceNumber!!.isNotEmpty()) "Reference No. " +
                                    activity.data.referenceNumber +
                                    "\n" else "") +
                                    (if (activity.data.desc != null && activity.data.desc!!.isNotEmpty()) "Description: " +
                                        activity.data.desc else "Cash payment specified")
                        }

                        "CHEQUE" -> {
                            // The cheque summary always has bank, cheque number and branch lines,
                            // in that order, plus a description line when desc is non-empty.
                            activity.findViewById<TextView>(R.id.textView).text =
                                StringBuilder()
                                    .append("Bank: ")
                                    .append(activity.data.bank)
                                    .append("\nCheque No. ")
                                    .append(activity.data.referenceNumber)
                                    .append("\nBranch: ")
                                    .append(
                                        activity.data.branch
                                    ).append(
                                        if (activity.data.desc != null && activity.data.desc!!.isNotEmpty()) "\nDescription: " +
                                            activity.data.desc else ""
                                    ).toString()
                        }

                        else -> {
                            // An unknown mode shows only the transaction id, or an empty text when
                            // referenceNumber is null.
                            activity.findViewById<TextView>(R.id.textView).text =
                                activity.data.referenceNumber?.let {
                                    "Transaction ID: " + it
                                } ?: ""
                        }
                    }
                } ?: run {
                    // A null mode gets the same transaction-id-only text as an unknown mode.
                    activity.findViewById<TextView>(R.id.textView).text =
                        activity.data.referenceNumber?.let {
                            "Transaction ID: " + it
                        } ?: ""
                }

                // Pay now shows only when the state is editable, data.isErp is exactly false and
                // the activity has ERP. A null data gives a null isErp and falls to the else
                // branch. Only that else branch hides buttonEditPayment. The first branch leaves
                // it unchanged.
                if (t.isEditable && t.data?.isErp == false) {

                    if (activity.hasErp) {
                        activity.findViewById<AppCompatButton>(R.id.buttonPayNow).show()
                    } else {
                        activity.findViewById<AppCompatButton>(R.id.buttonPayNow).hide()
                    }

                } else {
                    activity.findViewById<AppCompatButton>(R.id.buttonPayNow).hide()
                    activity.findViewById<AppCompatButton>(R.id.buttonEditPayment).hide()
                }
            }
        }
        // The list expands only when expansion is requested, there is at least one break-up entry
        // and the list is not already shown, so a repeated state does not restart the animation.
        if (t.showAmountExpanded && (t.data?.amountBreakUp.isNullOrEmpty().not())) {
            if (activity.findViewById<RecyclerView>(R.id.recyclerViewAmount).isShown.not()) {
                val view = activity.findViewById<RecyclerView>(R.id.recyclerViewAmount)
                val parent = view.parent as View
                // Measuring at the parent's exact width with an unspecified height gives the
                // list's full content height before it is laid out on screen.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        parent.width,
                        View.MeasureSpec.EXACTLY
                    ), View.MeasureSpec.makeMeasureSpec(
                        0, View.MeasureSpec.UNSPECIFIED
                    )
                )
                val actualHeight = view.measuredHeight

                // Hide the view initially by setting the height to 1px
                view.layoutParams.height = 1
                view.show()

                // Grows the view up to its measured height
                val animation = object : Animation() {
                    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
                        // At the last frame the height is set back to WRAP_CONTENT, so the list
                        // can still resize later. Frames before that grow it linearly, so with a
                        // measured height of 300 px it is 150 px at the halfway point.
                        view.layoutParams.height = if (interpolatedTime == 1f) {
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            (actualHeight * interpolatedTime).toInt()
                        }
                        view.requestLayout()
                    }

                    // Returning true marks the animation as changing the view's bounds, since each
                    // frame changes the height and calls requestLayout.
                    override fun willChangeBounds(): Boolean = true
                }
                // Dividing by the screen density makes the duration about one millisecond per
                // density-independent pixel: 300 px at density 2.0 gives 150 ms.
                animation.duration = (actualHeight / view.context.resources.displayMetrics.density).toLong()
                view.startAnimation(animation)

                // The divider appears with the expanded list only when the activity's type is
                // "MOVEOUT".
                if (activity.type == "MOVEOUT") {
                    activity.findViewById<View>(R.id.divider).show()
                } else {
                    activity.findViewById<View>(R.id.divider).hide()
                }
                // The arrow is set to -90 degrees when expanded and to 90 degrees when collapsed
                // below.
                activity.findViewById<AppCompatImageView>(R.id.imageViewDropDown).rotation = -90f
            }
        } else if (t.showAmountExpanded.not() && activity.findViewById<RecyclerView>(R.id.recyclerViewAmount).isShown) {
            val view = activity.findViewById<RecyclerView>(R.id.recyclerViewAmount)
            val actualHeight = view.measuredHeight
            // Shrinks the view from its measured height until it is hidden
            val animation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
                    // Intermediate frames shrink the height linearly, so 300 px is 150 px at the
                    // halfway point. The final frame hides the view instead of leaving a zero
                    // height, and its layout height stays at the last animated value until the
                    // next expansion resets it.
                    if (interpolatedTime == 1f) {
                        view.hide()
                    } else {
                        view.layoutParams.height = actualHeight - (actualHeight * interpolatedTime).toInt()
                        view.requestLayout()
                    }
                }

                override fun willChangeBounds(): Boolean = true
            }
            // The collapse uses the same duration rule as the expansion, so both directions take
            // the same time for the same list height.
            animation.duration = (actualHeight / view.context.resources.displayMetrics.density).toLong()
            view.startAnimation(animation)
            activity.findViewById<View>(R.id.divider).hide()

            activity.findViewById<AppCompatImageView>(R.id.imageViewDropDown).rotation = 90f
        }
    }
}
