/*
 * Reports a tap on a family member row to the adapter callback as a selected position, reading the
 * holder's binding position when the click happens.
 */
package app.dashboard.feed.adapterlisteners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.modules.dashboard.ui.adapters.FamilyMembersAdapter

class FamilyMemberViewHolderClickListener(val viewHolder: FamilyMembersAdapter.ViewHolder,
        val adapter: FamilyMembersAdapter
    ): View.OnClickListener{

        override fun onClick(view: View) {

            // NO_POSITION means the holder is not bound to an item, so the tap is dropped.
            if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                adapter.callback.onItemSelected(viewHolder.bindingAdapterPosition)
            }
        }
}
