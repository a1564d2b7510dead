/*
 * Enables HomeActivity's flat section only when the active flat plus the other flats come to more
 * than one; a null emission changes nothing.
 */
package dashboard.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.flats.entity.AllFlat
import com.selrivo.user.modules.flats.entity.Flat

/**
 * Observer for other flats updates
 */
class OtherFlatsObserver(private val homeActivity: HomeActivity) : Observer<Any?> {
    
    override fun onChanged(o: Any?) {
        val allFlats = o as AllFlat?
        allFlats?.let {
            val otherFlats = it.otherFlats
            // Example: an active flat with empty otherFlats gives size 1, so the section is
            // disabled; no active flat and two others gives 2, enabling it.
            val flats = ArrayList<Flat>()
            homeActivity.activeFlat?.let { activeFlat ->
                flats.add(activeFlat)
            }
            if (otherFlats.isNullOrEmpty().not()) {
                flats.addAll(otherFlats!!)
            }
            homeActivity.setFlatSectionEnabled(flats.size > 1)
        }
    }
}
