package flats.ui.listeners

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.flats.ui.fragments.FlatSelectionFragment

/**
 * Observer for flat list data changes.
 * Hides the loading indicator, updates adapter with new flat list and triggers layout animation.
 *
 * @param fragment Parent FlatSelectionFragment with flatAdapter and flatList
 */
class FlatSelectionListObserver(private val fragment: FlatSelectionFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The loading indicator is hidden even for a null list. Only a non-null list replaces
        // flatList.
        val flatListResponses = value as ArrayList<*>?
        fragment.showProgress(false)
        if (flatListResponses != null) {
            // Refilled in place rather than reassigned. An empty response leaves flatList empty.
            fragment.flatList.clear()
            @Suppress("UNCHECKED_CAST")
            (fragment.flatList as MutableList<Any?>).addAll(flatListResponses)
            // Without an adapter the data is still stored and the animation still scheduled.
            if (fragment.adapter != null) {
                fragment.adapter!!.notifyDataSetChanged()
            }
            fragment.mView.findViewById<RecyclerView>(R.id.recycleViewFlats).scheduleLayoutAnimation()
        }
    }
}
