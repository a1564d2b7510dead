/*
 * Fills the society list from each emission. The loading layout is hidden every time, and a
 * non-null list replaces the fragment's societies, refreshes the adapter and replays the list's
 * layout animation.
 */
package flats.ui.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.flats.entity.SocietyPojo
import com.selrivo.user.modules.flats.ui.fragments.SocietySelectionFragment

class SocietyListObserver(private val fragment: SocietySelectionFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val fragmentList = value as List<SocietyPojo>?
        fragment.mView.findViewById<ConstraintLayout>(R.id.progressBar).hide()
        // A null list keeps the societies already shown, even though loading has ended.
        fragmentList?.let {
            fragment.societies.clear()
            fragment.societies.addAll(it)
            fragment.societyAdapter?.notifyDataSetChanged()
            fragment.mView.findViewById<RecyclerView>(R.id.recyclerViewSociety)
                .scheduleLayoutAnimation()
        }
    }
}
