/*
 * Sizes and expands the add-contact bottom sheet once its dialog is shown, working on the dialog's
 * internal sheet view and its BottomSheetBehavior. This runs on show because the internal
 * design_bottom_sheet view is looked up inside the shown dialog.
 */
package app.apartment.listeners

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrivo.user.bah.R
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreAddContactBottomSheet
import com.selrivo.user.utilities.CommonUtility

class BottomSheetShowListener(private val bottomSheet: SocietyInfoCentreAddContactBottomSheet) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {

        dialogInterface as BottomSheetDialog
        val bottomSheetInternal: View? =
            dialogInterface.findViewById(R.id.design_bottom_sheet)
        // If the internal sheet view is not found, nothing is changed and the dialog keeps its
        // default size.
        bottomSheetInternal?.let {
            val behavior = BottomSheetBehavior.from(it)
            val layoutParams = it.layoutParams
            // Height is screen height minus 100dp: if dpToPx returns 300 on a 2000px-tall screen,
            // the sheet gets 1700px.
            layoutParams.height =
                CommonUtility.getScreenHeight(bottomSheet.context) - CommonUtility.dpToPx(
                    100f,
                    bottomSheet.context
                )
            // Reassigning layoutParams is what applies the changed height to the view.
            it.layoutParams = layoutParams
            // Expanded so the sheet opens at its full set height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            it.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
