/*
 * Handles a chip's remove click by unchecking that chip and restyling it through the sheet's
 * unselected style; the chip itself stays in its group.
 */
package app.profile.ui.listeners.community

import android.view.View
import com.google.android.material.chip.Chip
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileEditBottomSheet

class ChipRemoveClickListener(
    private val chip: Chip,
    private val sheet: ResidentProfileEditBottomSheet
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        chip.isChecked = false
        sheet.styleUnselectedChip(chip)
    }
}
