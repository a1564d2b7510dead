/*
 * Applies a selected flat to the flat result screen: it stores the flat's id and name on the
 * fragment and shows the flat row with its name. Only while the flat selection step is current
 * does it also advance to ownership selection.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.entity.FlatListPojo
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment
import com.selrivo.user.modules.flats.ui.fragments.FragmentType
import com.selrivo.user.modules.flats.ui.viewmodels.SubmitButtonState

class FlatSelectedObserver(private val fragment: FlatResultFragment) : Observer<FlatListPojo?> {
    override fun onChanged(t: FlatListPojo?) {
        t?.let {
            fragment.flatId = (it.flatId)
            fragment.flatName = (it.flatName)
            fragment.binding.flatCL.show()
            fragment.binding.tvFlatName.text = it.flatName
            // Advancing sets a red status icon, switches the step type, clears child fragments
            // before opening ownership selection, and posts a visible but disabled submit button
            // state.
            if (fragment.currentFragmentType == FragmentType.FLAT_SELECTION) {
                fragment.binding.icFlatStatus.setImageResource(R.drawable.ic_triangle_red)
                fragment.currentFragmentType = FragmentType.OWNER_SHIP_SELECTION
                fragment.clearChildFragments()
                fragment.openOwnershipSelection()
                fragment.addYourHomeViewModel.submitButtonState.postValue(SubmitButtonState(showButton = true, buttonEnabled = false))
            }
        }
    }
}
