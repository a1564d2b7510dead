/*
 * Keeps the building screen's header label in step with the society type, choosing between two
 * string resources.
 */
package flats.ui.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.flats.ui.fragments.BuildingSelectionFragment
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType

/**
 * Updates the building header text based on the society type.
 */
internal class BuildingSocietyTypeObserver(private val fragment: BuildingSelectionFragment) :
    Observer<SocietyType?> {
    override fun onChanged(type: SocietyType?) {
        // A null type leaves the header text unchanged.
        if (type == null) return
        // Only RESIDENT gets the building prompt; every other non-null type gets the department
        // prompt.
        if (type == SocietyType.RESIDENT) {
            fragment.mView.findViewById<TextView>(R.id.buildText).text =
                fragment.getString(R.string.select_building_cap)
        } else {
            fragment.mView.findViewById<TextView>(R.id.buildText).text =
                fragment.getString(R.string.select_department)
        }
    }
}
