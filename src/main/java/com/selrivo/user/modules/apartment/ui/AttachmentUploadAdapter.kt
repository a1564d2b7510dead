/*
 * Shows attachments being uploaded as thumbnails or a document icon, with an overlay that reflects
 * each item's upload state. Rows come from a ListAdapter diffed by BlockDiffer. onCreateViewHolder
 * inflates the row and stores the parent context, which onBindViewHolder later uses for Glide and
 * drawables. Binding picks the preview from the item's type, then shows a progress bar, the retry
 * views or nothing, depending on whether state is 1, -1 or 0. Cancel removes a row by submitting a
 * copy of the current list without it.
 */
package com.selrivo.user.modules.apartment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.apartment.entity.AttachmentUploadModel
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.GlideApp

class AttachmentUploadAdapter protected constructor() :
        androidx.recyclerview.widget.ListAdapter<AttachmentUploadModel, RecyclerView.ViewHolder>(BlockDiffer) {

    /**
     * Set on every onCreateViewHolder call. RecyclerView creates a holder before it binds one, so
     * the field is initialized by the time onBindViewHolder reads it.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return ViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_document_upload, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ViewHolder
        val item = getItem(position)

        // Removes this attachment from the list
        val cancelClickListener = View.OnClickListener {
            // The position is read when the click happens, not when the row is bound, because
            // earlier removals shift rows. It is NO_POSITION while the row is being removed.
            val adapterPosition = itemViewHolder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                // currentList is read-only, so a mutable copy is edited instead. For example, with
                // three items, a click on position 1 submits items 0 and 2, and the adapter diffs
                // and animates the removal.
                submitList(currentList.toMutableList().apply { removeAt(adapterPosition) })
            }
        }
        itemViewHolder.cancelButton.setOnClickListener(cancelClickListener)

        // Consumes clicks on the overlay
        itemViewHolder.overlay.setOnClickListener { }

        val clickListener = View.OnClickListener {
            // Rebinds this row with the same item, which redraws its preview and state views.
            // Nothing here changes item.state.
            notifyItemChanged(itemViewHolder.adapterPosition)
        }
        itemViewHolder.retryText.setOnClickListener(clickListener)

        val attachmentClickListener = View.OnClickListener {
            notifyItemChanged(itemViewHolder.adapterPosition)
        }
        itemViewHolder.retryButton.setOnClickListener(attachmentClickListener)

        itemViewHolder.imagePreview.setOnClickListener {
            // item is captured at bind time, so this checks the state the item had when the row
            // was last bound.
            if (item.state == -1) {
                notifyItemChanged(itemViewHolder.adapterPosition)
            }
        }

        // The check is case-sensitive: any type containing "pdf", such as "application/pdf",
        // matches, as does exactly "PDF". A type like "Pdf" falls through to the image check.
        if (item.type.contains("pdf") || item.type == "PDF") {
            itemViewHolder.imagePreview.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.doc_icon))
        } else {
            if (item.type.contains("image") || item.type == "IMG") {
                // A local upload's uri is preferred. Without one, the image value is loaded
                // instead.
                if (item.fileUploadModel != null)
                    GlideApp
                            .with(context)
                            .load(item.fileUploadModel!!.uri)
                            .apply(
                                    RequestOptions().transform(
                                            CenterCrop(),
                                            RoundedCorners(CommonUtility.dpToPx(2f, context))
                                    )
                            )
                            .placeholder(R.drawable.placeholder_attachment)
                            .error(R.drawable.placeholder_attachment)
                            .into(itemViewHolder.imagePreview)
                else
                    GlideApp
                            .with(context)
                            .load(item.image)
                            .apply(
                                    RequestOptions().transform(
                                            CenterCrop(),
                                            RoundedCorners(CommonUtility.dpToPx(2f, context))
                                    )
                            )
                            .placeholder(R.drawable.placeholder_attachment)
                            .error(R.drawable.placeholder_attachment)
                            .into(itemViewHolder.imagePreview)
            } else {
                // Types that are neither PDF nor image also get the document icon.
                itemViewHolder.imagePreview.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.doc_icon)
                )
            }
        }


        // A state other than -1, 0 or 1 leaves the progress, overlay and retry views as a recycled
        // holder last had them.
        when (item.state) {
            -1 -> {
                itemViewHolder.progressBar.hide()

                // Only a type of exactly "pdf" gets the grey background. "application/pdf" or
                // "PDF" get the white one.
                if (item.type == "pdf")
                    itemViewHolder.overlay.setBackgroundResource(R.drawable.background_new_grey_rounded_radius_2)
                else
                    itemViewHolder.overlay.setBackgroundResource(R.drawable.background_white_85_rounded_radius_2)

                itemViewHolder.overlay.show()
                itemViewHolder.retryButton.show()
                itemViewHolder.retryText.show()
            }
            0 -> {
                itemViewHolder.progressBar.hide()
                itemViewHolder.overlay.hide()
                itemViewHolder.retryButton.hide()
                itemViewHolder.retryText.hide()
            }
            1 -> {
                // While uploading, the overlay stays visible behind the progress bar, and the
                // overlay's empty click listener swallows taps.
                itemViewHolder.progressBar.show()
                itemViewHolder.overlay.show()

                itemViewHolder.retryButton.hide()
                itemViewHolder.retryText.hide()
            }
        }
    }

    /**
     * Child views are looked up once per holder, so binding does not search the view tree again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            /** The upload state a fresh row starts in: nothing over the preview. */
            const val defaultState = 0
        }

        val imagePreview: ImageView = itemView.findViewById(R.id.imageViewPreview)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        val overlay: View = itemView.findViewById(R.id.viewOverlay)
        val retryButton: ImageView = itemView.findViewById(R.id.imageViewRetry)
        val retryText: TextView = itemView.findViewById(R.id.textViewRetry)
        val cancelButton: ImageView = itemView.findViewById(R.id.imageViewCancel)

    }

    interface ClickListener

    object BlockDiffer : DiffUtil.ItemCallback<AttachmentUploadModel>() {
        /**
         * Items are matched by type alone, so any two attachments with equal type count as the
         * same row when lists are diffed.
         */
        override fun areItemsTheSame(oldItem: AttachmentUploadModel, newItem: AttachmentUploadModel): Boolean =
                oldItem.type == newItem.type

        /**
         * Relies on the model's equals to decide whether a matched row needs rebinding.
         */
        override fun areContentsTheSame(oldItem: AttachmentUploadModel, newItem: AttachmentUploadModel): Boolean =
                oldItem == newItem
    }
}
