/*
 * Forwards an add-button click to the adapter's listener as onAddClick, with no row position
 * involved.
 */
package app.welvovel.ui.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.ui.adapter.HouseholdAddAdapter

class HouseholdAddButtonListener(private val adapter: HouseholdAddAdapter) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener.onAddClick()
    }

}
