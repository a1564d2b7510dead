/*
 * Resets the bank field on the payment screen by dropping its focus and setting the asterisked
 * bank hint on the text view itself.
 */
package app.welvovel.listeners

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity
import com.selrivo.user.utilities.KotlinUtils

class PaymentHintResetRunnable(private val activity: PaymentActivity) : Runnable {

    override fun run() {
        // Hint animation is switched off around the focus change and hint update, so the label
        // changes without animating, and is then turned back on for later interaction.
        activity.findViewById<TextInputLayout>(R.id.textInputLayout).isHintAnimationEnabled = false
        activity.findViewById<AppCompatAutoCompleteTextView>(R.id.autoCompleteTextView).clearFocus()
        activity.findViewById<AppCompatAutoCompleteTextView>(R.id.autoCompleteTextView).hint =
        KotlinUtils.buildHintWithAsterisk(activity.applicationContext,
            activity.getString(R.string.bank))
        activity.findViewById<TextInputLayout>(R.id.textInputLayout).isHintAnimationEnabled = true
    }
}
