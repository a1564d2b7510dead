/*
 * Focuses the edit sheet's field_text input and requests the soft keyboard for it. If the sheet
 * has no view, or that view lacks the input, it does nothing.
 */
package app.profile.ui.listeners.community

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileEditBottomSheet

class ShowKeyboardRunnable(private val sheet: ResidentProfileEditBottomSheet) : Runnable {
    override fun run() {
        val tv = sheet.view?.findViewById<AppCompatAutoCompleteTextView>(R.id.field_text)
        tv?.let {
            it.requestFocus()
            // The input method service comes from the activity when the sheet is attached, and
            // from the application context otherwise.
            val imm = if (sheet.activity != null) {
                sheet.activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
            } else {
                AppController.getAppContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE)
            }
            val inputMethodManager = imm as InputMethodManager
            // SHOW_IMPLICIT makes this a soft request that the system may decline.
            inputMethodManager.showSoftInput(tv, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
