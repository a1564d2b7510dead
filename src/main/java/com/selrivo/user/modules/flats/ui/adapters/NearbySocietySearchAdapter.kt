/*
 * Shows nearby societies by name and narrows them with a text filter, reporting taps and each
 * search outcome through AdapterCallback. The adapter starts with filteredSocieties pointing at
 * the full societies list. The lazily made SocietyFilter computes a new list on Android's filter
 * worker thread, and publishResults swaps it in on the main thread and redraws every row.
 */
package com.selrivo.user.modules.flats.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.bah.R
import com.selrivo.user.modules.flats.entity.NearbySocietiesPojo

import java.util.Locale

import kotlin.Lazy

 class NearbySocietySearchAdapter(context: Context?, private val societies: ArrayList<NearbySocietiesPojo>, val callback: AdapterCallback) : RecyclerView.Adapter<NearbySocietySearchAdapter.SocietySearchViewHolder>(), Filterable {

    var filteredSocieties = ArrayList<NearbySocietiesPojo>()
    /**
     * Created on the first getFilter call and then reused.
     */
    private val filterLazy: Lazy<SocietyFilter> = lazy { SocietyFilter() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocietySearchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_society, parent, false)
        return SocietySearchViewHolder(view)
    }

    override fun onBindViewHolder(holder: SocietySearchViewHolder, position: Int) {
        filteredSocieties[position].name.let {
            holder.nameView.text = it
        }

        holder.itemView.setOnClickListener {
            callback.onSocietySelected(filteredSocieties[position])
        }
    }

    override fun getItemCount(): Int {
        return filteredSocieties.size
    }

    override fun getFilter(): Filter? {
        return filterLazy.value
    }

    init {
        // Shares the same list object as societies, not a copy.
        filteredSocieties = societies
    }

    inner class SocietySearchViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val nameView: TextView = mView.findViewById(R.id.txt)

    }

    inner class SocietyFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val query = constraint.toString()
            val results = FilterResults()
            var newSocieties = ArrayList<NearbySocietiesPojo>()
            // An empty query yields the full list itself.
            if (query.isEmpty()) {
                newSocieties = societies
            } else {
                for (society in societies) {
                    // Case-insensitive substring match in the default locale: "park" matches
                    // "Green Park", and a society with a null name never matches.
                    if (society.name?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true){
                        newSocieties.add(society)
                    }
                }
            }
            results.values = newSocieties
            return results
        }

        override fun publishResults(constraint: CharSequence, filterResults: FilterResults) {
            filteredSocieties = filterResults.values as ArrayList<NearbySocietiesPojo>
            // status is true when nothing matched, and query is the constraint text.
            callback.onSearchResult(filteredSocieties.size == 0, constraint.toString())
            // A full refresh, since the new list is not diffed against the old one.
            notifyDataSetChanged()
        }
    }

    interface AdapterCallback {
        fun onSocietySelected(society: NearbySocietiesPojo?)
        fun onSearchResult(status: Boolean, query: String?)
    }
}
