/*
 * Shows a list of document uploads, each row with a preview image and a status overlay, and passes
 * cancel, retry and preview taps to a ClickListener along with the row's adapter position.
 * ListAdapter compares submitted lists with BlockDiffer, which matches rows by their type string.
 * onCreateViewHolder stores the parent's context in a shared field, and onBindViewHolder then uses
 * that field for Glide and drawables. Each bind first picks the preview from the item's type, then
 * sets the overlay, progress bar and retry views from the item's state.
 */
package com.selrivo.user.modules.welvovel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.GlideApp

class DocumentUploadAdapter(val listener: ClickListener) :
    ListAdapter<DocumentUpload, DocumentUploadAdapter.ViewHolder>(BlockDiffer) {

    object BlockDiffer : DiffUtil.ItemCallback<DocumentUpload>() {
        /**
         * Rows are matched by type alone, so two items that are both typed "IMG" count as the same
         * item, and a change between them is diffed as a content update rather than a move.
         */
        override fun areItemsTheSame(oldItem: DocumentUpload, newItem: DocumentUpload) =
            oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: DocumentUpload, newItem: DocumentUpload) =
            oldItem == newItem
    }

    /**
     * This is set in onCreateViewHolder. RecyclerView creates a holder before it binds one, so the
     * field is initialised by the time onBindViewHolder reads it.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_document_upload, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The listeners read adapterPosition when the tap happens instead of capturing position
        // here, so they report the row's current index even after rows above it are inserted or
        // removed.
        holder.cancelButton.setOnClickListener { listener.onCancel(holder.adapterPosition) }
        // An empty listener makes the overlay clickable, so taps that land on it are consumed
        // there instead of passing through to the views behind it.
        holder.overlay.setOnClickListener {}
        holder.retryText.setOnClickListener { listener.onRetry(holder.adapterPosition) }
        holder.retryButton.setOnClickListener { listener.onRetry(holder.adapterPosition) }
        holder.preview.setOnClickListener {
            // isPdf is computed from the item captured at bind time, using the same test as the
            // first branch below.
            listener.onPreview(
                holder.adapterPosition,
                item.type.contains("pdf") || item.type == "PDF"
            )
        }


        when {
            // This branch matches any type containing lowercase "pdf" or exactly "PDF", so
            // "application/pdf" takes it. Clearing Glide first stops a pending image load on a
            // recycled holder from later replacing the document icon.
            item.type.contains("pdf") || item.type == "PDF" -> {
                GlideApp.with(context).clear(holder.preview)
                holder.preview.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_new_document_vector
                    )
                )
            }
            // A type that matches neither test leaves the preview showing whatever the recycled
            // holder last displayed.
            item.type.contains("image") || item.type == "IMG" -> {
                // A local file model takes precedence and its uri is loaded; otherwise the item's
                // image value is loaded. Both paths apply a center crop with 2dp rounded corners
                // and use the same drawable as placeholder and on error.
                if (item.fileUploadModel != null) {
                    GlideApp.with(context)
                        .load(item.fileUploadModel!!.uri)
                        .apply(
                            RequestOptions().transform(
                                CenterCrop(),
                                RoundedCorners(CommonUtility.dpToPx(2f, context))
                            )
                        )
                        .error(R.drawable.ic_bulk_visitors_placeholder)
                        .placeholder(R.drawable.ic_bulk_visitors_placeholder)
                        .into(holder.preview)
                } else
                    GlideApp.with(context)
                        .load(item.image)
                        .apply(
                            RequestOptions().transform(
                                CenterCrop(),
                                RoundedCorners(CommonUtility.dpToPx(2f, context))
                            )
                        )
                        .error(R.drawable.ic_bulk_visitors_placeholder)
                        .placeholder(R.drawable.ic_bulk_visitors_placeholder)
                        .into(holder.preview)
            }

        }

        // 1: upload in progress, -1: upload failed
        when (item.state) {
            // A state other than 1, 0 or -1 matches no branch and leaves these views as they were
            // last bound.
            1 -> {
                holder.progressBar.show()
                holder.overlay.show()
                holder.retryButton.hide()
                holder.retryText.hide()
            }
            ViewHolder.DEFAULT_STATE -> {
                holder.progressBar.hide()
                holder.overlay.hide()
                holder.retryButton.hide()
                holder.retryText.hide()
            }
            -1 -> {
                // For a failed upload, the overlay background depends on whether type is exactly
                // "pdf". Any other type, including "PDF", gets the white background.
                holder.progressBar.hide()
                if (item.type=="pdf"){
                    holder.overlay.setBackgroundResource(R.drawable.background_new_grey_rounded_radius_2)
                }
                else{
                    holder.overlay.setBackgroundResource(R.drawable.background_white_85_rounded_radius_2)
                }
                // The overlay is shown together with the retry icon and text, and both of those
                // call onRetry.
                holder.overlay.show()
                holder.retryButton.show()
                holder.retryText.show()
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val preview: ImageView = itemView.findViewById(R.id.imageViewPreview)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        val overlay: View = itemView.findViewById(R.id.viewOverlay)
        val retryButton: ImageView = itemView.findViewById(R.id.imageViewRetry)
        val retryText: TextView = itemView.findViewById(R.id.textViewRetry)
        val cancelButton: ImageView = itemView.findViewById(R.id.imageViewCancel)

        companion object {
            const val DEFAULT_STATE = 0
        }
    }

    /**
     * Positions come from adapterPosition, so they can be RecyclerView.NO_POSITION (-1) for a row
     * that is being removed.
     */
    interface ClickListener {
        fun onCancel(position: Int)
        fun onRetry(position: Int)
        fun onPreview(position: Int, isPdf: Boolean)
    }
}
