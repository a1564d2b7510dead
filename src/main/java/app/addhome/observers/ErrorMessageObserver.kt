/*
 * Shows each posted message in an information dialog with an OK button and an ErrorPopupListener
 * tied to the same activity.
 */
package app.addhome.observers

import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity
import com.selrivo.user.modules.flats.ui.ErrorPopupListener

class ErrorMessageObserver(val activity: AddYourHomeActivity) : Observer<Any> {
    override fun onChanged(value: Any?) {
        // A null or non-String value makes this cast throw.
        activity.showInformationDialog(
            activity, null, value as String, activity.getString(R.string.ok), null,
            ErrorPopupListener(activity), false
        )
    }
}
