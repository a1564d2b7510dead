/*
 * Shows a list of documents. Each row has a name, an optional secondary line, a type icon and,
 * when the document has attachments, a count and a nested list of attachment previews. Rows are
 * diffed by type and name together. In read-only mode the editing controls are hidden and the row
 * itself is not clickable; otherwise tapping the row or its edit button calls onItemClick with the
 * row's current position. A tap on a nested attachment becomes onAttachmentClick with that
 * attachment's url, and the context field set at holder creation is used by every later bind.
 */
package com.selrivo.user.modules.welvovel.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.welvovel.toDisplayDate
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.welvovel.entity.response.Document
import com.selrivo.user.modules.welvovel.entity.response.PhotoObject
import java.util.Date

class DocumentsAdapter(
    val isReadOnly: Boolean,
    val listener: ClickListener
) : ListAdapter<Document, DocumentsAdapter.ViewHolder>(BlockDiffer) {

    object BlockDiffer : DiffUtil.ItemCallback<Document>() {
        /**
         * Both type and name must match, so two documents of the same type with different names
         * stay separate rows.
         */
        override fun areItemsTheSame(oldItem: Document, newItem: Document) =
            oldItem.type == newItem.type && oldItem.name==newItem.name

        override fun areContentsTheSame(oldItem: Document, newItem: Document) =
            oldItem == newItem
    }

    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_document, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.header.text = item.name
        if (item.dateEnabled) {
            // Both ends of the range are required, and if either is null the secondary line is
            // hidden. Multiplying by 1000L in Long arithmetic turns 60 into 60000 ms for Date.
            if (item.startDate != null && item.endDate != null) {
                holder.secondary.show()
                // dates are stored in seconds
                holder.secondary.text =
                    Date(item.startDate!! * 1000L).toDisplayDate() +
                        " - " +
                        Date(item.endDate!! * 1000L).toDisplayDate()
            } else {
                holder.secondary.hide()
            }
        } else {
            // Without dates, the secondary line shows documentType. This happens only when
            // documentTypes is a non-empty list and documentType is neither null nor empty.
            if (item.documentTypes != null && item.documentTypes.isNotEmpty()) {
                if (!TextUtils.isEmpty(item.documentType)) {
                    holder.secondary.show()
                    holder.secondary.text = item.documentType
                }else
                    holder.secondary.hide()
            } else {
                holder.secondary.hide()
            }

        }

        // PHOTOIDS gets the photo-ID icon, while RENTALAGREEMENT and every other type get the file
        // icon.
        if (item.type == "RENTALAGREEMENT")
            holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_file))
        else if (item.type == "PHOTOIDS")
            holder.icon.setImageDrawable(context.getDrawable( R.drawable.ic_photo_id))
        else
            holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_file))
        // When the document has attachments, the edit button takes the place of the attachments
        // button, and it is hidden as well in read-only mode.
        if (item.documents != null && item.documents.isNotEmpty()) {
            holder.attachmentsButton.hide()
            if (isReadOnly)
                holder.editButton.hide()
            else {
                holder.editButton.show()
                holder.editButton.setOnClickListener { listener.onItemClick(holder.adapterPosition) }
            }
            // The count and a plural suffix fill the format string: one attachment passes "" and
            // three pass "s".
            holder.attachments.text = String.format(
                context.getString(R.string.number_attachment_no_bold),
                item.documents.size,
                if (item.documents.size == 1)
                    ""
                else
                    "s"
            )
            holder.attachments.show()

            val list = item.documents.map {
                // Every attachment must have a non-null image, because the !! operator throws
                // otherwise. The type and fileUploadModel are carried over, and the third argument
                // is an empty string.
                PhotoObject(it.image!!, it.type , "", it.fileUploadModel)
            }


            // A new nested adapter is created on every bind. Its click handler looks up the tapped
            // attachment in the list captured for this bind.
            val adapter = DocumentsShowAdapter(object : DocumentsShowAdapter.OnClick {
                override fun onItemClick(position: Int, isPdf: Boolean) {
                    // Taps are dropped once the outer row has no position, and attachments whose
                    // url is null are ignored.
                    if (holder.adapterPosition != RecyclerView.NO_POSITION)
                        list[position].url?.let {
                            listener.onAttachmentClick(
                                it,
                                2131232140,
                                isPdf
                            )
                        }

                }
            })
            (holder.recyclerView).adapter = adapter
            adapter.submitList(list)

            holder.recyclerView.show()
        } else {
            // Without attachments, only the attachments button can be offered, and only when the
            // list is editable.
            holder.editButton.hide()
            if (isReadOnly)
                holder.attachmentsButton.hide()
            else
                holder.attachmentsButton.show()
            holder.attachments.hide()
            holder.recyclerView.hide()
        }
        // In read-only mode the row gets no listener. The attachments button's listener is set in
        // every case, although the button is hidden in read-only mode.
        if (!isReadOnly)
            (holder.itemView).setOnClickListener { listener.onItemClick(holder.adapterPosition) }
        (holder.attachmentsButton).setOnClickListener { listener.onItemClick(holder.adapterPosition) }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val header: TextView = itemView.findViewById(R.id.textViewHeader)
        val secondary: TextView = itemView.findViewById(R.id.textViewSecondary)
        val attachments: TextView = itemView.findViewById(R.id.textViewAttachments)
        val icon: ImageView = itemView.findViewById(R.id.imageView)
        val editButton: ImageButton = itemView.findViewById(R.id.buttonEdit)
        val attachmentsButton: Button = itemView.findViewById(R.id.buttonAttachments)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)

        companion object {
            const val DEFAULT_STATE = 0
        }
    }

    interface ClickListener {
        fun onItemClick(position: Int)
        fun onAttachmentClick(url: String, placeholder: Int, isPdf: Boolean)
    }
}
