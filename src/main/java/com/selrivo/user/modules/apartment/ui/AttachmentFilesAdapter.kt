/*
 * RecyclerView adapter for attachment items inflated from the attachment upload layout. The item
 * count comes from an optional list, so a null list yields zero rows. Each view holder looks up
 * its attached image view once and handles its own clicks.
 */
package com.selrivo.user.modules.apartment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R

class AttachmentFilesAdapter() : RecyclerView.Adapter<AttachmentFilesAdapter.ViewHolder>() {

    // Never assigned; the inflater takes its context from the parent view instead
    private var context: Context? = null
    private var attachments: List<Any>? = null

    companion object

    interface AdapterCallback {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_attachment_upload, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        attachments!![position]
    }

    override fun getItemCount(): Int {
        return attachments?.size ?: 0
    }

    inner class ViewHolder (view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        var attachedImage: ImageView? = null

        /**
         * findViewById runs once per holder here, so binding need not repeat the lookup.
         */
        init {
            attachedImage = view.findViewById<AppCompatImageView>(R.id.attachedImage)
            view.setOnClickListener(this)
        }
        override fun onClick(view: View) {
            val position = adapterPosition
            // adapterPosition is NO_POSITION when the holder has been removed or not yet laid out,
            // so that case is skipped.
            if (RecyclerView.NO_POSITION != position) {
                attachments!![adapterPosition]
            }
        }
    }
}
