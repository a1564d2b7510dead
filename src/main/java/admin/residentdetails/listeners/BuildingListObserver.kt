/*
 * Fills the building spinner from a freshly delivered building list, adding a select-building
 * placeholder in front of the real entries.
 */
package admin.residentdetails.listeners

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.admin.ui.AdminResidentDetailsEditActivity
import com.selrivo.user.modules.flats.entity.BuildingPojo

class BuildingListObserver(private val activity: AdminResidentDetailsEditActivity): Observer<Any?> {
    override fun onChanged(type: Any?) {
        val blocks = type as MutableList<BuildingPojo>
        val arrayAdapter =
            ArrayAdapter(activity, R.layout.spinner_item_admin_approval, R.id.lsTypeRadio, blocks)
        // The adapter shares this list, so the placeholder shows up as the first entry
        blocks.add(0, BuildingPojo("1", "Select Building"))
        // A spinner starts at position 0, so the placeholder is what appears selected until the
        // user picks a building.
        activity.binding.societySpinner.adapter = arrayAdapter

    }

}
