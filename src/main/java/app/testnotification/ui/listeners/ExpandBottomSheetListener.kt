/*
 * When its dialog is shown, looks up the Material bottom sheet container, sets its behaviour to
 * fully expanded and clears the container's background to transparent.
 */
package app.testnotification.ui.listeners

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrivo.user.bah.R

object ExpandBottomSheetListener: DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {

        // Any dialog that is not a BottomSheetDialog makes this cast throw.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

        // A missing container leaves the dialog untouched.
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            it.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
