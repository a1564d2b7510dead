/*
 * Listens to a bottom sheet's state changes and hides the soft keyboard of the given
 * DailyHelpProfileRevampActivity when the sheet settles collapsed.
 */
package com.selrivo.user.modules.elvedex.ui

import android.view.View
import androidx.annotation.NonNull
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrivo.user.utilities.CommonUtility

public class BottomSheetKeyboardCallback(val activity: DailyHelpProfileRevampActivity) :
    BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Slide progress is ignored; only settled states matter here.
     */
    override fun onSlide(@NonNull bottomSheet: View, slideOffset: Float) {}

    // Hides the keyboard once the sheet is collapsed
    override fun onStateChanged(@NonNull bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            CommonUtility.hideKeyboard(activity)
        }
    }
}
