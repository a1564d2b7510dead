/*
 * Shows carousel images, one item_carousel_image view per Items entry. Each image is loaded from
 * its image_url with Glide. Tapping an image reports that Items to the CarouselClickCallback. The
 * items list and callback are fixed at construction, and the item count is simply the list size.
 */
package com.selrivo.user.modules.dashboard.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dashboard.entity.Items

class CarouselAdapter(carouselData: List<Items>, callback: CarouselClickCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: List<Items> = carouselData
    val clickCallback: CarouselClickCallback = callback

    interface CarouselClickCallback {
        fun onItemClick(item: Items)
    }

    inner class CarouselViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val carouselImage: ImageView = mView.findViewById(R.id.imvCarousel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_carousel_image, parent, false)
        return CarouselViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as CarouselViewHolder
        val item = items[position]
        // DiskCacheStrategy.ALL keeps both the downloaded original and the decoded result on disk.
        // A reused view or a return visit therefore reloads without fetching again.
        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // The load is tied to the application context rather than the screen. It is neither paused
        // nor cancelled when the hosting activity or fragment stops.
        Glide.with(AppController.getAppContext()).load(item.image_url).apply(requestOptions)
            .into(holder.carouselImage)

        if (clickCallback != null) {
            holder.itemView.setOnClickListener {
                // The item is looked up by the position captured at bind time. It matches the
                // tapped image only while the list is unchanged since that bind.
                clickCallback.onItemClick(items[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
