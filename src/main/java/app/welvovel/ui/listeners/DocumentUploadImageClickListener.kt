/*
 * Asks the adapter's listener to preview an uploaded document by row position, saying whether the
 * document's type marks it as an image.
 */
package app.welvovel.ui.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload
import com.selrivo.user.modules.welvovel.ui.adapter.DocumentUploadAdapter

class DocumentUploadImageClickListener(private val holder: DocumentUploadAdapter.ViewHolder,
                                       private val adapter: DocumentUploadAdapter,
                                       private val document: DocumentUpload)
    : View.OnClickListener {
    override fun onClick(view: View?) {
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            // Counts as an image when the type contains "image", such as "image/png", or is
            // exactly "IMG"; "application/pdf" gives false.
            adapter.listener.onPreview(holder.adapterPosition, document.type.contains("image") ||
                    document.type == "IMG")
        }
    }

}
