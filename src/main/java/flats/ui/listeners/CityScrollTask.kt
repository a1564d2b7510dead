/*
 * Runnable that, when run, smoothly scrolls the fragment's city list back to position 0.
 */
package flats.ui.listeners

import com.selrivo.user.modules.flats.ui.fragments.CitySelectionFragment

class CityScrollTask(val citySelectionFragment: CitySelectionFragment)
    : Runnable{
    override fun run() {
        citySelectionFragment.binding.recyclerViewCity.smoothScrollToPosition(0)
    }
}
