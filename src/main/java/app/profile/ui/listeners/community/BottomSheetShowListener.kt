/*
 * Sizes and opens the edit bottom sheet once its dialog is shown. It finds the sheet container
 * inside the BottomSheetDialog, makes it as tall as the screen minus 100dp, expands it and clears
 * its background.
 */
package app.profile.ui.listeners.community

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrivo.user.bah.R
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileEditBottomSheet
import com.selrivo.user.utilities.CommonUtility

class BottomSheetShowListener(private val sheet: ResidentProfileEditBottomSheet) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // The cast assumes this listener is only set on a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

        // If the container is missing, the sheet is neither resized nor expanded.
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from<View>(bottomSheet)
            val layoutParams = bottomSheet.layoutParams

            // Screen height minus a 100dp top gap
            val windowHeight = CommonUtility.getScreenHeight(
                sheet
                    .context
            ) - CommonUtility.dpToPx(100F, sheet.context)
            layoutParams.height = windowHeight
            bottomSheet.layoutParams = layoutParams

            // Expand the sheet
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        }
    }

}
