/*
 * Sends a resident-row click to the adapter's callback, using the row's position at the time of
 * the click.
 */
package app.elvedex.listeners2

import android.view.View
import com.selrivo.user.modules.elvedex.ui.adapter.FlatResidentsAdapter

class FlatResidentClickListener(
        private val adapter: FlatResidentsAdapter,
        private val viewHolder: FlatResidentsAdapter.ViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The position is read at click time, not at bind time, so it follows later list changes.
        adapter.adapterCheckListCallback.onResidentClick(viewHolder.adapterPosition)
    }
}
