/*
 * Shows up to four search Results from one SearchResult category and, when the category has more
 * than four, a fifth "view more" cell. getItemCount and getItemViewType both work from items.size,
 * and onBindViewHolder calls getItemViewType again to choose which holder to fill. Result rows
 * highlight searchText in their title and subtitle and report taps through onResultClick. The
 * view-more cell builds its label from searchResult.count and reports taps through onCategoryClick
 * with the whole SearchResult.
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
import com.selrivo.user.databinding.SearchViewMoreItemBinding
import com.selrivo.user.modules.search.entity.Results
import com.selrivo.user.modules.search.entity.SearchResult

class SearchResultItemAdapter(
    var items: ArrayList<Results>,
    var callback: ISearchResultCallback,
    var searchResult: SearchResult,
    val searchText:String
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Implemented by the host; onResultClick also receives the searchText this adapter was built
     * with.
     */
    interface ISearchResultCallback {
        fun onResultClick(results: Results, searchText: String?)
        fun onCategoryClick(searchResult: SearchResult)
    }
    class SearchItemViewHolder(val binding: PopularSearchItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ViewMoreViewHolder(val binding: SearchViewMoreItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Row type ids returned by getItemViewType and checked in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private val itemType = 1
    private val viewMoreType = 2
    // At most four results are shown, followed by a "view more" cell
    override fun getItemCount(): Int {
        return if (items.size > 4)
            5
        else
            items.size
    }

    /**
     * With seven items, positions 0 to 3 return itemType and position 4 returns viewMoreType; with
     * exactly four items, all four rows are itemType and no view-more cell is added.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.size > 4) {
            if (position == 4)
                viewMoreType
            else
                itemType
        }
        else {
            itemType
        }
    }



    /**
     * Each is set by the onCreateViewHolder call of the matching type, while every holder keeps
     * its own binding.
     */
    private lateinit var itemBinding: PopularSearchItemBinding
    private lateinit var viewMoreBinding: SearchViewMoreItemBinding

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == itemType) {
            val viewHolder = holder as SearchItemViewHolder
            // Here position is below 4 when there are more than four items, and below items.size
            // otherwise, so the index is within the list.
            val item = items[position]
            viewHolder.binding.icon.loadImage(item.icon ?: "", R.drawable.ic_selrivo_plus_theme_icon,
                R.drawable.ic_selrivo_plus_theme_icon, listOf(CenterCrop()))
            if (viewHolder.binding.title.setVisibleIfNotEmpty(item.title)) {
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
            holder.itemView.setOnClickListener { callback.onResultClick(items[position], searchText) }

        } else if (viewType == viewMoreType) {
            val viewHolder = holder as ViewMoreViewHolder
            // The four shown results are subtracted from the category total: a count of 10 gives
            // "View 6 more results from ..." with "View 6 more" highlighted, while a null count or
            // a count of 4 or less gives the label without a number.
            val count = (searchResult.count?:0L)-4
            val category = searchResult.categoryName
            viewHolder.binding.subTitle.text =  if (count>0){
                "View $count more results from $category".highlightTextWithDefaults("View $count more",ContextCompat.getColor(AppController.getAppContext(),R.color.light_red))
            }else{
                "View more results from $category".highlightTextWithDefaults("View more",ContextCompat.getColor(AppController.getAppContext(),R.color.light_red))
            }
            holder.itemView.setOnClickListener { callback.onCategoryClick(searchResult) }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == itemType) {
            itemBinding =
                PopularSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SearchItemViewHolder(itemBinding)
        } else if (viewType == viewMoreType) {
            val moreView = LayoutInflater.from(parent.context).inflate(R.layout.search_view_more_item,parent,false)
            viewMoreBinding = SearchViewMoreItemBinding.bind(moreView)
            return ViewMoreViewHolder(viewMoreBinding)
        }
        // Any other view type falls back to a result row.
        itemBinding =
            PopularSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchItemViewHolder(itemBinding)
    }
}
