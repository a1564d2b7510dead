/*
 * Sends the pet type string fixed at construction to the pet view model as a type change whenever
 * its view is tapped.
 */
package app.welvovel.listeners2

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PetAction
import com.selrivo.user.modules.welvovel.ui.fragment.AddPetFragment

class PetTypeSelectClickListener(private val fragment: AddPetFragment, private val petType: String): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.petViewModel.handleAction(
            PetAction.ChangeType(petType)
        )
    }
}
