/*
 * Closes the edit sheet on click, first hiding the soft keyboard for the sheet's field_text input.
 */
package app.profile.ui.listeners.community

import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileEditBottomSheet
import com.selrivo.user.utilities.CommonUtility

class HideKeyboardClickListener(private val sheet: ResidentProfileEditBottomSheet) : View.OnClickListener {
    override fun onClick(view: View) {
        // requireView throws if the sheet has no view, so this must only run while the sheet is
        // displayed.
        CommonUtility.hideKeyboardForView(sheet.requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text))
        sheet.dismissSheet()
    }
}
