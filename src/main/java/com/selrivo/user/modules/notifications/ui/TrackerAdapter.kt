/*
 * Shows CampaignTracker images in a RecyclerView: each row inflates a TrackerItemBinding and, when
 * the tracker has a URL, loads it through DCMUtils.addCacheBuster into the row's image view.
 */
package com.selrivo.user.modules.notifications.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.common.extensions.loadImageWithDefaults
import com.selrivo.user.databinding.TrackerItemBinding
import com.selrivo.user.modules.metrics.utils.DCMUtils
import com.selrivo.user.modules.notifications.entity.CampaignTracker

class TrackerAdapter(val trackerList: List<CampaignTracker>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        // Passing parent with attach false applies the item layout params while leaving attachment
        // to RecyclerView.
        val binding = TrackerItemBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = trackerList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only creates this ViewHolder.
        val viewHolder = holder as ViewHolder
        val tracker = trackerList[position]
        val url = tracker.url
        // A null URL loads nothing, so a recycled row keeps whatever image it showed before.
        if (url != null) {
            viewHolder.binding.trackerImageView.loadImageWithDefaults(
                    DCMUtils.addCacheBuster(url)
            )
        }
    }

    inner class ViewHolder(val binding: TrackerItemBinding) :
            RecyclerView.ViewHolder(binding.root) {}
}
