/*
 * Drives the society selection screen from search bar state. It reports a metric when searching
 * starts, shows and filters the society list as text changes, and handles the closing state. The
 * branch is chosen by the state's ordinal, so it follows enum declaration order; ordinal 1 and any
 * others are ignored.
 */
package flats.ui.listeners

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.ui.fragments.SocietySelectionFragment
import com.selrivo.user.modules.flats.ui.viewmodels.SearchBarChanges
import com.selrivo.user.utilities.CommonUtility

/**
 * Observer for society search bar states; updates the society list and its views.
 */
internal class SocietySearchObserver(private val fragment: SocietySelectionFragment) : Observer<SearchBarChanges?> {
    override fun onChanged(searchInputWatcher: SearchBarChanges?) {
        searchInputWatcher ?: return
        // Branches on the position of the search state in its enum.
        when (searchInputWatcher.searchState.ordinal) {
            // Ordinal 0 only reports a custom metric and changes no views.
            0 -> {
                fragment.postCustomMetricEvent(
                    "Add Home",
                    CommonUtility.buildAddressFlatMap(
                        "Search societies",
                        null,
                        null,
                        null,
                        null
                    )
                )
            }

            2 -> {
                // Text of zero or one character hides the list, add-home CTA, address edit layout
                // and no-society group, and runs no filtering. Length is checked before trimming,
                // so " a" counts as two characters and reaches the filter as "a".
                if (searchInputWatcher.searchText.isEmpty() || searchInputWatcher.searchText.length == 1) {
                    fragment.mView.findViewById<RecyclerView>(R.id.recyclerViewSociety).hide()
                    fragment.mView.findViewById<ConstraintLayout>(R.id.addHomeCTA).hide()
                    fragment.mView.findViewById<View>(R.id.flat_address_edit_layout).hide()
                    fragment.mView.findViewById<Group>(R.id.no_society_view_layout).hide()
                } else {
                    fragment.mView.findViewById<RecyclerView>(R.id.recyclerViewSociety).show()
                    // query keeps the trimmed text, which is the same text passed to the adapter
                    // filter below.
                    fragment.query = searchInputWatcher.searchText.trim()
                    fragment.mView.findViewById<ConstraintLayout>(R.id.addHomeCTA).hide()
                    fragment.mView.findViewById<View>(R.id.flat_address_edit_layout).show()
                    // A null adapter or filter skips filtering without error.
                    fragment.societyAdapter?.filter?.filter(searchInputWatcher.searchText.trim())
                }
            }

            3 -> {
                // The first ordinal-3 event only sets isDataLoaded; a later one, while the flag is
                // still true, pops the back stack.
                if (fragment.isDataLoaded) {
                    fragment.popBackStackImmediate()
                } else {
                    fragment.isDataLoaded = true
                }
            }
        }
    }
}
