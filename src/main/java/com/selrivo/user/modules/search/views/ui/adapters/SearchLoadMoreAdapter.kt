/*
 * Lists search Results as rows that share the popular-search item layout, loading each result's
 * icon and passing its title and subtitle through highlightTextWithDefaults with searchText and
 * the light_red colour. A tap on a row goes to the ISearchResultCallback with the Results at that
 * row. Because searchText is read while binding, the host sets it before rows are bound or
 * rebound.
 */
package com.selrivo.user.modules.search.views.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.highlightTextWithDefaults
import com.selrivo.user.common.extensions.loadImage
import com.selrivo.user.common.extensions.setVisibleIfNotEmpty
import com.selrivo.user.databinding.PopularSearchItemBinding
import com.selrivo.user.modules.search.entity.Results
import com.selrivo.user.utilities.logging.Log

class SearchLoadMoreAdapter(
    var items: ArrayList<Results>,
    var callback: ISearchResultCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Overwritten by each onCreateViewHolder call; rows are bound through the holder's binding,
     * not this field.
     */
    private lateinit var binding: PopularSearchItemBinding
    interface ISearchResultCallback {
        fun onResultClick(results: Results)
    }
   /**
    * Empty until the host assigns it, so rows bound before then get the empty string as the
    * highlight text.
    */
   var searchText:String = ""
    class SearchItemViewHolder(val binding: PopularSearchItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * Logs the list size under the SearchLoadMoreFragment tag each time the count is read.
         */
        Log.i("SearchLoadMoreFragment","getItemCount -> ${items.size}")
        return items.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SearchItemViewHolder
        val item = items[position]
        // A null icon becomes an empty string so loadImage still runs, with the same drawable
        // resource in both drawable arguments.
        viewHolder.binding.icon.loadImage(item.icon?:"", R.drawable.ic_selrivo_plus_theme_icon,
            R.drawable.ic_selrivo_plus_theme_icon, listOf(CenterCrop()))
        // The highlighted title is only set when setVisibleIfNotEmpty returns true; the subtitle
        // below follows the same rule.
        if(viewHolder.binding.title.setVisibleIfNotEmpty(item.title)){
            viewHolder.binding.title.text = item.title?.highlightTextWithDefaults(
                searchText,
                ContextCompat.getColor(AppController.getAppContext(), R.color.light_red)
            )
        }
        if (viewHolder.binding.subTitle.setVisibleIfNotEmpty(item.subTitle)) {
            viewHolder.binding.subTitle.text = item.subTitle?.highlightTextWithDefaults(
                searchText,
                ContextCompat.getColor(AppController.getAppContext(), R.color.light_red)
            )
        }
        holder.itemView.setOnClickListener { callback.onResultClick(items[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = PopularSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchItemViewHolder(binding)
    }
}
