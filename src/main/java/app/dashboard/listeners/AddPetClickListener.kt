package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

/** The pets section's title opens adding a pet. */
class AddPetClickListener(private val fragment: HouseholdFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.openAddPet()
    }
}
