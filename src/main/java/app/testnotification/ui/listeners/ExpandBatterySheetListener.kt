/*
 * When the dialog appears, finds the Material bottom sheet container, forces it to the fully
 * expanded state and makes its background transparent.
 */
package app.testnotification.ui.listeners

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrivo.user.bah.R

object ExpandBatterySheetListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {

        // Only a BottomSheetDialog may be passed here, or the cast throws.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

        // If the container is not found, nothing changes and the sheet keeps its default state and
        // background.
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            it.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
