/*
 * Applies a society choice to the flat-result screen. A null emission only refreshes the society
 * labels and puts back the search icon. A society fills the society text, id and name, then
 * switches the icon. If the fragment was still on society selection, it moves on to building
 * selection, labels that field by user type, and opens it.
 */
package flats.ui.listeners

import android.view.View

import androidx.lifecycle.Observer

import com.selrivo.user.bah.R
import com.selrivo.user.modules.flats.entity.SocietyPojo
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment
import com.selrivo.user.modules.flats.ui.fragments.FragmentType

class FlatResultSocietyObserver(private val fragment: FlatResultFragment) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        val selectedSociety = value as SocietyPojo?
        if (selectedSociety == null) {
            fragment.updateSocietyLabels()
            fragment.binding.searchIcon.setImageResource(R.drawable.ic_search_red)
        } else {
            fragment.binding.hintLayout.visibility = View.GONE
            fragment.binding.societyText.text = selectedSociety.societyName
            fragment.societyId = selectedSociety.societyId
            fragment.societyName = selectedSociety.societyName
            fragment.updateSocietyLabels()
            fragment.binding.searchIcon.setImageResource(R.drawable.ic_triangle_red)
            if (fragment.currentFragmentType === FragmentType.SOCIETY_SELECTION) {
                fragment.currentFragmentType = FragmentType.BUILDING_SELECTION
                // Only the exact string RESIDENT gets the building label; every other user type,
                // null included, gets the department label.
                if ("RESIDENT" == fragment.userType) {
                    fragment.binding.buildingLabelText.text = fragment.getString(R.string.building)
                } else {
                    fragment.binding.buildingLabelText.text =
                        fragment.getString(R.string.department)
                }
                fragment.openBuildingSelection()
            }
        }
    }
}
