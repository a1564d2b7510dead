/*
 * Reports a click on a shown photo to the adapter's listener, with its row position and whether
 * the photo's type marks it as an image.
 */
package app.welvovel.ui.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.modules.welvovel.entity.response.PhotoObject
import com.selrivo.user.modules.welvovel.ui.adapter.DocumentsShowAdapter

class DocumentsShowClickListener(private val holder: DocumentsShowAdapter.ViewHolder,
                                 private val adapter: DocumentsShowAdapter,
                                 private val photo: PhotoObject) :
        View.OnClickListener {
    override fun onClick(view: View?) {
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            // The null check runs before contains, so a null type gives false; "IMG" or a type
            // such as "image/jpeg" gives true.
            adapter.listener.onItemClick(holder.adapterPosition, photo.type != null
                    && (photo.type == "IMG" || photo.type.contains("image")))
        }
    }

}
