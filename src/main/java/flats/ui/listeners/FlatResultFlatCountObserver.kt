package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment

/**
 * Stores the received index, or -1 when none is given.
 */
internal class FlatResultFlatCountObserver(
    private val fragment: FlatResultFragment
) : Observer<Int?> {
    override fun onChanged(flatCount: Int?) {
        // A null value is stored as -1, so selectedIndex is never null.
        fragment.selectedIndex = flatCount ?: -1
    }
}
