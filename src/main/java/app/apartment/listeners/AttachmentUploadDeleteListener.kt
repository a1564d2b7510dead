package app.apartment.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.modules.apartment.ui.AttachmentUploadAdapter

internal class AttachmentUploadDeleteListener(private val viewHolder: AttachmentUploadAdapter.ViewHolder,
                                              private val adapter: AttachmentUploadAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        // A holder with no adapter position, as while being removed or before layout, makes the
        // click a no-op.
        if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
            viewHolder.adapterPosition
            // No click handler is wired up, so a bound position ends in a NullPointerException.
            throw NullPointerException()
        }
    }
}
