/*
 * Stores each emitted Flat, or null, in the fragment's flat2 field. Any other type fails the cast.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.ReminderScreenFragment
import com.selrivo.user.modules.flats.entity.Flat

class ReminderFlatObserver(val fragment: ReminderScreenFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        fragment.apply {
            flat2 = t as Flat?
        }

    }
}
