/*
 * Puts an observed list into the fragment. An empty list hides the progress bar and shows the
 * do-not-disturb state. Any other list replaces pojoList, shows the list state and refreshes the
 * adapter. The value must be a non-null ArrayList, or the cast throws.
 */
package app.dorrivan.listeners

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dorrivan.ui.HouseHelpListAtGatePassFragment

class HouseHelpListUpdateObserver(private val fragment: HouseHelpListAtGatePassFragment) : Observer<Any> {

    override fun onChanged(obj: Any?) {

        // Element type is not known here; Nothing lets the list be added to the fragment's list as-is
        val houseHelpList = obj as java.util.ArrayList<Nothing>

        // On an empty list pojoList is not cleared, so the adapter keeps whatever it held before.
        if (houseHelpList.isEmpty()) {
            fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            fragment.showDoNotDisturbState()
            return
        }

        // Clearing first makes the new items replace the earlier ones rather than be appended to
        // them.
        fragment.pojoList.clear()
        fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        fragment.pojoList.addAll(houseHelpList)
        fragment.showListState()
        fragment.adapter.notifyDataSetChanged()
    }
}
