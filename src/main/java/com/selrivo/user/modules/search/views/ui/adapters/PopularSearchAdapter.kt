/*
 * Shows a list of Widgets as popular-search rows, each with an icon, a title and a category
 * subtitle, and reports a tap on a row to the IPopularSearchCallback given to the constructor.
 * onCreateViewHolder inflates one PopularSearchItemBinding per holder, and onBindViewHolder fills
 * that binding from the item at the row's position.
 */
package com.selrivo.user.modules.search.views.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.loadImageWithDefaults
import com.selrivo.user.common.extensions.setTextOrHide
import com.selrivo.user.databinding.PopularSearchItemBinding
import com.selrivo.user.modules.dashboard.entity.Widgets

class PopularSearchAdapter(
    context: Context?, var items: ArrayList<Widgets>,
    val callback: IPopularSearchCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the binding from the most recent onCreateViewHolder call; binding always goes through
     * each holder's own binding instead.
     */
    private lateinit var binding: PopularSearchItemBinding
    class PopularSearchViewHolder(val binding: PopularSearchItemBinding) : RecyclerView.ViewHolder(binding.root){
        companion object{
            /**
             * Equals the 0 that RecyclerView's default getItemViewType returns, since this adapter
             * has a single row type and does not override it.
             */
            const val defaultViewType: Int = 0
        }
    }
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: PopularSearchViewHolder = holder as PopularSearchViewHolder
        val item = items[position]

            viewHolder.binding.root.setOnClickListener { callback.onPopularSearchClick(item) }
                // No load is made when image_url is null, so the icon keeps whatever it already
                // shows.
                item.image_url?.let {
                    viewHolder.binding.icon.loadImageWithDefaults(it, R.drawable.ic_selrivo_plus_theme_icon)
                }
                viewHolder.binding.title.setTextOrHide(item.title)
                viewHolder.binding.subTitle.setTextOrHide(item.categoryName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = PopularSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PopularSearchViewHolder(binding)
    }

    interface IPopularSearchCallback {
        fun onPopularSearchClick(searchItem: Widgets)
    }
}
