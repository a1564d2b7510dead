/*
 * Lists search categories, each shown as a header with its name and count above a nested
 * RecyclerView of that category's results. Each bind builds a new SearchResultItemAdapter for the
 * nested list, passing it the shared callback, the category and the current searchText.
 */
package com.selrivo.user.modules.search.views.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.databinding.SearchCategoryItemBinding
import com.selrivo.user.modules.search.entity.SearchResult

class SearchResultsAdapter(
    var categories:ArrayList<SearchResult>, var callback: SearchResultItemAdapter.ISearchResultCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var binding: SearchCategoryItemBinding
    /**
     * Read only when a category row is bound, so a change reaches only the rows bound after it.
     */
    var searchText:String = ""
    class SearchItemViewHolder(val binding: SearchCategoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SearchItemViewHolder
        val item = categories[position]
        val title = item.categoryName
        val count = item.count
        val categoryTitle = StringBuilder()
        categoryTitle.append(title ?: "")
        // A category named Shoes with count 12 gives "Shoes (12)"; a null or zero count leaves
        // just "Shoes".
        if(count!=null && count>0)
        categoryTitle.append(" ($count)")
        viewHolder.binding.searchCategory.text = categoryTitle.toString()
        // Null results clear the nested adapter, so a recycled row shows no results from its
        // previous category.
        item.results?.let { results ->
            viewHolder.binding.searchResultsRV.adapter = SearchResultItemAdapter(results,callback,item,searchText)
            viewHolder.binding.searchResultsRV.setRecycledViewPool(RecyclerView.RecycledViewPool())
        } ?: run { viewHolder.binding.searchResultsRV.adapter = null }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = SearchCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchItemViewHolder(binding)
    }
}
