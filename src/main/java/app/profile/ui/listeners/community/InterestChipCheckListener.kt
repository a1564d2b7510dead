/*
 * Restyles an interest chip whenever its checked state changes, choosing the bottom sheet's
 * selected or unselected chip style and logging the chip's text.
 */
package app.profile.ui.listeners.community

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileEditBottomSheet
import com.selrivo.user.utilities.logging.Log

class InterestChipCheckListener(private val bottomSheet: ResidentProfileEditBottomSheet) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // buttonView must be non-null and a Chip; otherwise the !! or the cast below throws, so
        // attach this listener only to chips.
        Log.d("ResidentProfileEditBottomSheet", buttonView!!.text.toString())
        val chip = buttonView as Chip
        if (isChecked) {
            bottomSheet.styleSelectedChip(chip)
        } else {
            bottomSheet.styleUnselectedChip(chip)
        }
    }

}
