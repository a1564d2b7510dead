/*
 * Shows Document rows, each with a type icon, a name, an attachment count and an update button,
 * and passes taps back through ClickListener. Submitted lists are diffed with rows keyed by
 * document type. On every bind, the read-only flag given at construction decides whether the
 * update button shows and which listener method a tap reaches.
 */
package com.selrivo.user.modules.welvovel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.makeInvisible
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.welvovel.entity.response.Document

class DocumentsAddAdapter(private val isReadOnly: Boolean,
                          val listener: ClickListener): ListAdapter<Document, DocumentsAddAdapter.ViewHolder>(
        BlockDiffer
) {

    /**
     * Callbacks get the holder's adapter position, not the Document; getDocument maps a position
     * back to its item.
     */
    interface ClickListener {
        fun onDocumentClick(position: Int)
        fun onAddClick()
    }

    object BlockDiffer : DiffUtil.ItemCallback<Document>() {
        /**
         * Two documents with the same type count as one row, so a changed entry of an existing
         * type is rebound in place.
         */
        override fun areItemsTheSame(oldItem: Document, newItem: Document): Boolean =
                oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: Document, newItem: Document): Boolean =
                oldItem == newItem
    }

    /**
     * Set in onCreateViewHolder, which RecyclerView runs before it binds the holder it creates, so
     * onBindViewHolder can read it.
     */
    private lateinit var context: Context
    fun getDocument(position: Int): Document {
        return getItem(position)
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val typeImage: ImageView = itemView.findViewById<AppCompatImageView>(R.id.imageViewType)
        val typeText: TextView = itemView.findViewById(R.id.textViewType)
        val updateButton: TextView = itemView.findViewById<AppCompatButton>(R.id.textViewUpdate)
        val attachmentText: TextView = itemView.findViewById(R.id.textViewAttachment)
        val divider: View = itemView.findViewById(R.id.divider)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val document = getItem(position)

        // Only the last row loses its divider: with 3 items, position 2. The else branch shows it
        // again because a recycled holder may come from a former last row.
        if(position == itemCount -1){
            holder.divider.makeInvisible()
        }else{
            show(holder.divider)
        }
        // Types not listed here fall through to the rental-agreement drawable.
        when (document.type){
            "RENTALAGREEMENT" -> holder.typeImage.setImageDrawable(
                ContextCompat.getDrawable(context ,R.drawable.ic_document_rental_agreement))
            "SALESDEED" -> holder.typeImage.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_document_rental_agreement))

            "PHOTOIDS" -> holder.typeImage.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_file_image))

            else -> holder.typeImage.setImageDrawable(ContextCompat.getDrawable(context,
                R.drawable.ic_document_rental_agreement))
        }

        holder.typeText.text = document.name
        // The count and a plural suffix fill the number_attachment format: 1 attachment gives an
        // empty suffix and 3 give "s". A null or empty list hides the line.
        document.documents?.let { documents ->
            if(documents.isNotEmpty()){
                holder.attachmentText.text = String.format(context.getString(R.string.number_attachment),
                        documents.size,
                        if(documents.size == 1)"" else "s")
                show(holder.attachmentText)
            }else{
                hide(holder.attachmentText)
            }

        } ?: kotlin.run{
            hide(holder.attachmentText)
        }
        // Read-only rows hide the button and send a tap anywhere on the row to onAddClick.
        // Editable rows send the button's tap to onDocumentClick.
        if(isReadOnly){
            hide(holder.updateButton)
            holder.itemView.setOnClickListener { listener.onAddClick() }
        }else{
            show(holder.updateButton)
            holder.updateButton.setOnClickListener { listener.onDocumentClick(holder.adapterPosition) }
        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_documents,parent,false)
        return ViewHolder(view)
    }



}
