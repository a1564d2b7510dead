/*
 * Forwards a click on a document type row to the adapter's listener as onItemClick, with the row's
 * current position.
 */
package app.welvovel.ui.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.modules.welvovel.ui.adapter.DocumentTypeAdapter

class DocumentTypeClickListener(private val holder: DocumentTypeAdapter.ViewHolder,
                                private val adapter: DocumentTypeAdapter) :
        View.OnClickListener {
    override fun onClick(view: View?) {
        // NO_POSITION means the row is detached or being updated, so the click is dropped.
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            adapter.listener.onItemClick(holder.adapterPosition)
        }
    }

}
