/*
 * Handles a tap on a pet's primary action by passing the pet captured at construction to the
 * adapter callback's item handler.
 */
package app.dashboard.feed.adapterlisteners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.modules.dashboard.entity.PetModel
import com.selrivo.user.modules.dashboard.ui.adapters.PetAdapter

class PetPrimaryActionClickListener(val viewHolder: PetAdapter.ViewHolder, val adapter: PetAdapter, val pet: PetModel):
    View.OnClickListener {

    override fun onClick(view: View) {
        // The position only decides whether the tap counts: an unbound holder drops it, while the
        // pet passed on is always the captured one.
        if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            adapter.adapterCallback.onItemClick(pet)
        }    }
}
