package app.elvedex.listeners2

import android.view.View
import com.selrivo.user.modules.elvedex.ui.adapter.WorksInFlatsAdapter

class WorksInFlatsClickListener(
        private val adapter: WorksInFlatsAdapter,
        private val viewHolder: WorksInFlatsAdapter.ViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only flatIds is bounds-checked; filteredList is read at the same position.
        if (adapter.flatIds.size > viewHolder.adapterPosition) {
            val position = adapter.flatIds[viewHolder.adapterPosition]
            adapter.callback.onItemChecked(position, adapter.filteredList[viewHolder.adapterPosition])
        }
    }
}
