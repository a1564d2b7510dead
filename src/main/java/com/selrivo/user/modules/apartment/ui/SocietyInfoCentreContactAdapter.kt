/*
 * Shows contacts (name and phone) from a ContactModel list and filters them by name through
 * Android's Filterable contract. sourceContacts holds the full list and filteredContacts holds
 * what is displayed; both start as the list passed in. A filter run builds the matches in
 * performFiltering, and publishResults swaps them into filteredContacts, tells AdapterCallback
 * whether they are empty, then refreshes the whole list. Item taps report the position and the
 * contact taken from the filtered list.
 */
package com.selrivo.user.modules.apartment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.tasks.ContactModel
import java.util.Locale

class SocietyInfoCentreContactAdapter(
    private val contacts: ArrayList<ContactModel>,
    private val context: Context,
    private val callback: AdapterCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {

    companion object {
    }

    /**
     * The full list every filter run searches; filtering never changes it.
     */
    private var sourceContacts = ArrayList<ContactModel>()
    private var filteredContacts = ArrayList<ContactModel>()
    private val filter = SocietyContactFilter()

    init {
        // Both fields refer to the same list object as the constructor argument, so before any
        // filter runs the displayed list is the caller's list.
        sourceContacts = contacts
        filteredContacts = contacts
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // adapterPosition is NO_POSITION while the holder is detached or pending layout, and
            // indexing the list with -1 would throw.
            if (RecyclerView.NO_POSITION != adapterPosition)
                // The position indexes filteredContacts, so it is the row's place in the visible
                // filtered list, not in the full list.
                callback.onContactClicked(adapterPosition, filteredContacts[adapterPosition])
        }
    }

    interface AdapterCallback {
        fun onFilterResultChanged(empty: Boolean, filterString: String?)
        fun onContactClicked(adapterPositon: Int, contact: ContactModel?)
    }

    inner class SocietyContactFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            var filterResult = ArrayList<ContactModel>()
            val filterString = constraint.toString()
            if (filterString.isEmpty()) {
                // An empty query returns the full source list itself, not a copy.
                filterResult = sourceContacts
            } else {
                sourceContacts.forEach { contact ->
                    if (contact.name.lowercase(Locale.getDefault()).contains(filterString.lowercase(Locale.getDefault()))) {
                        filterResult.add(contact)
                    }
                }
            }
            val result = FilterResults()
            result.values = filterResult
            return result
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Missing results clear the list without notifying the callback
            if (results == null) {
                filteredContacts = ArrayList()
            } else {
                // The cast matches the ArrayList stored in performFiltering.
                filteredContacts = results.values as ArrayList<ContactModel>

                // The callback gets the query, with true when nothing matched, so the host can
                // react to an empty result.
                if (filteredContacts.size == 0) {
                    callback.onFilterResultChanged(true, constraint.toString())
                } else {
                    callback.onFilterResultChanged(false, constraint.toString())
                }
            }
            // The whole list is refreshed, because a new filter result can differ from the old one
            // in any way.
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItemCount(): Int {
        return filteredContacts.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val aVh = holder as ViewHolder
        val contact = filteredContacts[position]

        // The views are looked up by id in the contact_item layout on every bind; the holder keeps
        // no references to them.
        aVh.itemView.findViewById<TextView>(R.id.name).text = contact.name
        aVh.itemView.findViewById<TextView>(R.id.number).text = contact.phone

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are inflated with the adapter's own context rather than the parent's.
        val holder = ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.contact_item,
                parent, false
            )
        )
        return holder
    }

}
