/*
 * Forwards a click to the adapter's listener as onRetry, with the current position of the upload
 * row.
 */
package app.welvovel.ui.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.modules.welvovel.ui.adapter.DocumentUploadAdapter

class DocumentUploadRetryClickListener(private val holder: DocumentUploadAdapter.ViewHolder,
                                  private val adapter: DocumentUploadAdapter)
    : View.OnClickListener {
    override fun onClick(view: View?) {
        // The position is read at click time so it still matches after rows are inserted or
        // removed.
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            adapter.listener.onRetry(holder.adapterPosition)
        }
    }
}
