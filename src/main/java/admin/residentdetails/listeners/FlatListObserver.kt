/*
 * Fills the flat spinner of the resident edit screen each time a new flat list arrives, putting a
 * placeholder entry first. It then hides the keyboard and moves focus to that spinner.
 */
package admin.residentdetails.listeners

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.admin.ui.AdminResidentDetailsEditActivity
import com.selrivo.user.modules.flats.entity.FlatListPojo
import com.selrivo.user.utilities.CommonUtility

class FlatListObserver(
    private val activity: AdminResidentDetailsEditActivity
) : Observer<MutableList<FlatListPojo>> {

    override fun onChanged(flatListPojos: MutableList<FlatListPojo>) {
        AdminResidentDetailsEditActivity.DEFAULT_VALUE
        val spinnerArrayAdapter = ArrayAdapter(
            activity,
            R.layout.spinner_item_admin_approval,
            R.id.lsTypeRadio,
            flatListPojos
        )
        // The adapter wraps this same list, so the placeholder inserted after it was built still
        // shows at position 0, which the save handler treats as no flat chosen.
        flatListPojos.add(0, FlatListPojo("1", "Select Flat"))
        activity.binding.roleSpinner.adapter = spinnerArrayAdapter
        CommonUtility.hideKeyboard(activity)
        activity.binding.roleSpinner.requestFocus()
    }
}
