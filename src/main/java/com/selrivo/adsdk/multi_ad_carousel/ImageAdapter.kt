/*
 * Shows carousel ad slides in a RecyclerView, each drawn from a bundled drawable or loaded from a
 * URL with Glide. ListAdapter diffs each submitted list through DiffCallback. onCreateViewHolder
 * inflates one item binding per holder, and onBindViewHolder passes the position to
 * ViewHolder.onBind. onBind sizes the image, picks the drawable path or the network path, and
 * reports load results and clicks through the CarouselImageClickCallback given to the adapter.
 */
package com.selrivo.adsdk.multi_ad_carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selrivo.adsdk.databinding.ItemImageSlideBinding
import com.selrivo.adsdk.utils.getDp2px
import android.graphics.drawable.Drawable

class ImageAdapter(
    private val listener: CarouselImageClickCallback
) : ListAdapter<ImageSlide, ImageAdapter.ViewHolder>(DiffCallback) {
    inner class ViewHolder(
        private val binding: ItemImageSlideBinding,
        private val listener: CarouselImageClickCallback
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Width is set again on every bind, so a recycled holder that an earlier failed load
         * shrank to 0 gets its size back. For example, slide.width 300 gives 300 plus whatever
         * 10.getDp2px() returns.
         */
        fun onBind(position: Int) {
            val slide = getItem(position)
            val params = binding.image.layoutParams
            params.width =  slide.width.plus(10.getDp2px())
            binding.image.layoutParams = params
            if(slide.imageResourceId!=null && slide.imageResourceId!=0){
                // Clearing the view first cancels any URL load still pending from an earlier bind
                // of this recycled holder, so that load cannot later replace the drawable.
                Glide.with(binding.root.context).clear(binding.image)
                binding.image.setImageResource(slide.imageResourceId)
            }
            else {
                Glide.with(binding.root.context).load(slide.imageUrl)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // adapterPosition is read when Glide calls back, so it can differ from
                            // the position used at bind time.
                            listener.onImageLoad(false, adapterPosition)
                            // Collapse the slide when its image cannot be loaded
                            val params = binding.image.layoutParams
                            params.width =  0
                            binding.image.layoutParams = params
                            // Returning false lets Glide go on with its own failure handling for
                            // the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            listener.onImageLoad(true, adapterPosition)
                            // Returning false lets Glide set the loaded drawable into the view
                            // itself.
                            return false
                        }
                    }).into(binding.image)
            }

            binding.image.setOnClickListener {
                // Reports the slide and position captured when the holder was bound.
                listener.onImageClick(slide,position)
            }
        }
    }
    object DiffCallback : DiffUtil.ItemCallback<ImageSlide>() {
        override fun areContentsTheSame(            oldItem: ImageSlide,
            newItem: ImageSlide
        ): Boolean {
            return oldItem == newItem
        }
        override fun areItemsTheSame(
            oldItem: ImageSlide,
            newItem: ImageSlide
        ): Boolean {
            // Two slides count as the same item when their URLs are equal, which includes both
            // being null. They also match when both carry the same nonzero resource id.
            // areContentsTheSame then uses data-class equality to decide whether a rebind is
            // needed.
            return oldItem.imageUrl == newItem.imageUrl  || (oldItem.imageResourceId != null && oldItem.imageResourceId != 0 && oldItem.imageResourceId == newItem.imageResourceId)
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ItemImageSlideBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),listener
        )
    }
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.onBind(position)
    }
}
