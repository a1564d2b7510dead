/*
 * Keeps the bank field's floating hint on the payment screen in step with its focus and content.
 */
package app.welvovel.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity
import com.selrivo.user.utilities.KotlinUtils

class PaymentBankFocusListener(private val activity: PaymentActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The hint carries an asterisk while the field has focus or, after focus is lost, while it
        // holds text. For example, leaving the field after typing a bank keeps the asterisk, while
        // leaving it empty resets the hint to plain "Bank".
        if (hasFocus) {
            activity.findViewById<TextInputLayout>(R.id.textInputLayout).hint =
                KotlinUtils.buildHintWithAsterisk(activity.applicationContext,
                    activity.getString(R.string.bank))
        } else if (activity.findViewById<AppCompatAutoCompleteTextView>(R.id.autoCompleteTextView).text != null && activity.findViewById<AppCompatAutoCompleteTextView>(
                R.id.autoCompleteTextView).text!!.isNotEmpty()) {
            activity.findViewById<TextInputLayout>(R.id.textInputLayout).hint =
                KotlinUtils.buildHintWithAsterisk(activity.applicationContext,
                    activity.getString(R.string.bank))
        } else {
            activity.findViewById<TextInputLayout>(R.id.textInputLayout).hint =
                "Bank"
        }
    }
}
