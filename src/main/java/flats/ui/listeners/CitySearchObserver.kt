/*
 * Reacts to search bar changes on the city selection screen. While searching, it queues a
 * CitySearchTask on the view model's business executor. When the search ends, it republishes the
 * last city result to the grid. The branch is chosen by the state's ordinal, so it depends on the
 * enum's declaration order, and ordinals other than 0, 2 and 3 do nothing.
 */
package flats.ui.listeners

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.CitySelectionFragment
import com.selrivo.user.modules.flats.ui.viewmodels.SearchBarChanges
import app.background.tasks2.CitySearchTask

/**
 * Observer for city search states and updates city list/navigation.
 */
internal class CitySearchObserver(private val fragment: CitySelectionFragment) : Observer<SearchBarChanges?> {
    override fun onChanged(searchInputWatcher: SearchBarChanges?) {
        searchInputWatcher ?: return
        // Branches on the position of the search state in its enum.
        when (searchInputWatcher.searchState.ordinal) {
            // Ordinal 0 updates the toolbar and then searches with an empty query.
            0 -> {
                fragment.updateToolbar(true)
                fragment.viewModel.businessExecutor.trigger(CitySearchTask(fragment.viewModel, ""))
            }

            // Ordinal 2 searches with the typed text after trimming its surrounding whitespace.
            2 -> {
                fragment.viewModel.businessExecutor.trigger(CitySearchTask(fragment.viewModel, searchInputWatcher.searchText.trim()))
            }

            3 -> {
                // postValue hands the current cityResult to cityGridResult later on the main
                // thread, not during this callback.
                fragment.viewModel.cityGridResult.postValue(fragment.viewModel.cityResult.value)
                // CityScrollTask runs on the main looper 300 ms later, after the grid value posted
                // above has had time to arrive.
                Handler(Looper.getMainLooper()).postDelayed(CityScrollTask(fragment), 300)
                fragment.hideEmptyState()
            }
        }
    }
}
