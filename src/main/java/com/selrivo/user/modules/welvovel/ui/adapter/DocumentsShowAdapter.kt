/*
 * Shows attached files as thumbnails and reports each tap through OnClick with the position and
 * whether the entry is an image. Image entries load through Glide, and all other entries get a PDF
 * icon. Rows are diffed by url.
 */
package com.selrivo.user.modules.welvovel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.entity.response.PhotoObject
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.GlideApp

class DocumentsShowAdapter (val listener: OnClick): ListAdapter<PhotoObject, DocumentsShowAdapter.ViewHolder>(
        BlockDiffer
) {
    /**
     * Rows with the same url count as one item; if other fields change, that row is rebound in
     * place.
     */
    object BlockDiffer : DiffUtil.ItemCallback<PhotoObject>() {
        override fun areItemsTheSame(oldItem: PhotoObject, newItem: PhotoObject): Boolean =
                oldItem.url == newItem.url

        override fun areContentsTheSame(oldItem: PhotoObject, newItem: PhotoObject): Boolean =
                oldItem == newItem
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById<AppCompatImageView>(R.id.imageView)
    }

    interface OnClick {
        fun onItemClick(pos: Int,click: Boolean)
    }

    private lateinit var context: Context

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
          // An entry is an image when its type is exactly "IMG" or contains "image"; the check is
          // case-sensitive, so "IMAGE" fails it.
          if (("IMG" == item.type) || item.type?.contains("image") == true) {
              // A local upload model wins: its uri is loaded, and url is used only when
              // fileUploadModel is null. Both loads center-crop and round the corners by 2dp
              // converted to pixels. The common image drawable shows while loading and on failure.
              item.fileUploadModel?.let {
                  GlideApp.with(context)
                          .load(it.uri)
                          .apply(RequestOptions().transform(CenterCrop(),
                                  RoundedCorners(CommonUtility.dpToPx(2f, context))))
                          .placeholder(R.drawable.ic_common_image)
                          .error(R.drawable.ic_common_image)
                          .into(holder.imageView)
              }?: kotlin.run {
                  GlideApp.with(context)
                          .load(item.url)
                          .apply(RequestOptions().transform(CenterCrop(),
                                  RoundedCorners(CommonUtility.dpToPx(2f, context))))
                          .placeholder(R.drawable.ic_common_image)
                          .error(R.drawable.ic_common_image)
                          .into(holder.imageView)
              }

        }else{
            // Non-image entries start no Glide load and show the PDF drawable.
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_document_pdf))
        }


        // Reports the clicked position and whether the item is an image
        holder.itemView.setOnClickListener {
            listener.onItemClick(holder.adapterPosition,
                    ("IMG" == item.type) || item.type?.contains("image") == true)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Kept for the Glide and drawable calls in onBindViewHolder, which run only on holders
        // created here.
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_document_show_only,parent,false)
        return ViewHolder(view)
    }


}
