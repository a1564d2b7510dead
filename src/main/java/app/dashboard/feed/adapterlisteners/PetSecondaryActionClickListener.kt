/*
 * Handles a tap on a pet's secondary action by passing the pet captured at construction to the
 * adapter callback's share handler.
 */
package app.dashboard.feed.adapterlisteners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.modules.dashboard.entity.PetModel
import com.selrivo.user.modules.dashboard.ui.adapters.PetAdapter

class PetSecondaryActionClickListener(val viewHolder:PetAdapter.ViewHolder,val adapter:PetAdapter,val pet:PetModel): View.OnClickListener {


    override fun onClick(view: View) {


        // The tap is dropped while the holder has no binding position.
        if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            adapter.adapterCallback.onShareClick(pet)
        }
    }
}
