/*
 * Forwards a click on a household row to the adapter's listener as onItemClick, with the row's
 * current position.
 */
package app.welvovel.ui.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.modules.welvovel.ui.adapter.HouseholdAddAdapter

class HouseholdAddItemClickListener(private val holder: HouseholdAddAdapter.ViewHolder,
                                    private val adapter: HouseholdAddAdapter) :
        View.OnClickListener {
    override fun onClick(view: View?) {
        // NO_POSITION means the row is detached or being rebound, so the click is ignored.
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            adapter.listener.onItemClick(holder.adapterPosition)
        }
    }

}
