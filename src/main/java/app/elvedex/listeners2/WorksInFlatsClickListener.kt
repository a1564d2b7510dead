/*
 * Turns a click on a flat row into onItemChecked, with that row's flat id and filtered-list entry.
 */
package app.elvedex.listeners2

import android.view.View
import com.selrivo.user.modules.elvedex.ui.adapter.WorksInFlatsAdapter

class WorksInFlatsClickListener(
        private val adapter: WorksInFlatsAdapter,
        private val viewHolder: WorksInFlatsAdapter.ViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Rows follow filteredList, so only flatIds, which may be shorter, is bounds-checked.
        if (viewHolder.adapterPosition >= 0 && adapter.flatIds.size > viewHolder.adapterPosition) {
            // Despite its name, position holds the flat id at the row index.
            val position = adapter.flatIds[viewHolder.adapterPosition]
            adapter.callback.onItemChecked(position, adapter.filteredList[viewHolder.adapterPosition])
        }
    }
}
