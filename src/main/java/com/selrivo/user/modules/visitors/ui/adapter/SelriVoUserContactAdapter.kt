/*
 * A searchable list of phone contacts, where a row tap or the select icon reports the contact
 * through listeners built with this adapter. The adapter keeps two lists: allContacts is the fixed
 * copy that every search reads, and filteredContacts is what the RecyclerView shows. FriendFilter
 * matches the query against contact names and replaces filteredContacts. It then tells the
 * callback whether the result is empty and redraws the list.
 */
package com.selrivo.user.modules.visitors.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.adapter.BaseViewHolder
import com.selrivo.user.common.tasks.ContactModel
import java.util.Locale
import visitors.seekinvite.ui.listeners.ContactItemClickListener
import visitors.seekinvite.ui.listeners.ContactItemSelectListener

/**
 * contacts becomes the first visible list, and a separate copy of it becomes the search source.
 */
class SelriVoUserContactAdapter(
    val activity: Activity,
    contacts: ArrayList<ContactModel>,
    val callback: AdapterCheckListCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    var friendFilter: FriendFilter? = null
    /**
     * This starts as the same list object the caller passed in. After a search it is swapped for
     * the result list.
     */
    var filteredContacts = contacts
    /**
     * A shallow copy made with the ArrayList copy constructor. Later changes to the caller's list
     * do not reach searches.
     */
    var allContacts = ArrayList(contacts)


    /**
     * Reading filter runs getFilter, so the FriendFilter is created here rather than on the first
     * search.
     */
    init {
        this.filter
    }


    /**
     * Creates the filter lazily and returns the same instance on every call afterwards.
     */
    override fun getFilter(): Filter {
        if (friendFilter == null) {
            friendFilter = FriendFilter()
        }
        return friendFilter as FriendFilter
    }

    override fun getItemCount(): Int {
        return filteredContacts.size
    }



    /**
     * Each row's id is the contact's contactId, looked up in the current filtered list.
     */
    override fun getItemId(position: Int): Long = filteredContacts[position].contactId

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder = holder as BaseViewHolder
        baseViewHolder.onBind(position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.item_contact_view, parent, false)
        return ViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_CONTACT
    }


    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        var nameText: TextView = itemView.findViewById(R.id.multiContact)
        var phoneText: TextView = itemView.findViewById(R.id.multiContactPhone)
        val selectImage: ImageView = itemView.findViewById(R.id.imvSelect)
        override fun clear() {

        }

        /**
         * Reads from filteredContacts, so a position always refers to the current search result,
         * not to the full list.
         */
        override fun onBind(position: Int) {
            currentPosition = position

            val videoCallInitiatorDetails: ContactModel = filteredContacts.get(position)

            nameText.setText(videoCallInitiatorDetails.name)
            if (TextUtils.isEmpty(videoCallInitiatorDetails.phone)) {
                phoneText.setVisibility(View.GONE)
            } else {
                phoneText.setText(videoCallInitiatorDetails.phone)
                phoneText.setVisibility(View.VISIBLE)
            }
            // Both tap targets carry the contact as their tag. Their listeners receive only the
            // adapter, so the tag is how the tapped contact is found.
            selectImage.tag = videoCallInitiatorDetails
            itemView.tag = videoCallInitiatorDetails

            selectImage.setOnClickListener(ContactItemSelectListener(this@SelriVoUserContactAdapter))
            itemView.setOnClickListener(ContactItemClickListener(this@SelriVoUserContactAdapter))
        }
    }


    inner class FriendFilter : Filter() {
        /**
         * Android's Filter runs this method on a worker thread. It only builds new lists and
         * leaves filteredContacts alone.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {

            val results = FilterResults();
            // The match ignores case, using the default locale, and looks for the query anywhere
            // in the name. For example, "an" matches both "Anna" and "Dan".
            if (constraint.isNotEmpty()) {
                val FilteredArrList: ArrayList<ContactModel> = arrayListOf()

                for (j in allContacts.indices) {
                    val friend = allContacts[j]
                    if (friend.name.lowercase(Locale.getDefault())
                            .contains(constraint.toString().lowercase(Locale.getDefault())
                            )
                    ) {
                        // An entry equal to one already collected is skipped, so duplicates in
                        // allContacts appear only once.
                        if (!FilteredArrList.contains(friend))
                            FilteredArrList.add(friend)
                    }
                }

                results.count = FilteredArrList.size
                results.values = FilteredArrList
            } else {
                // An empty query gives back the whole allContacts list, and filteredContacts then
                // refers to that same object.
                results.count = allContacts.size;
                results.values = allContacts;
            }
            return results
        }

        /**
         * Runs on the main thread after performFiltering finishes. It swaps in the visible list
         * and then reports to the callback.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // With no matches the list is cleared and the callback gets isEmpty = true along with
            // the query text.
            if (results.count == 0) {
                filteredContacts = ArrayList<ContactModel>()
                callback.onSearchResult(true, constraint.toString())
                notifyDataSetChanged()
            } else {
                filteredContacts = results.values as ArrayList<ContactModel>
                if (filteredContacts == null) {
                    filteredContacts =
                        ArrayList<ContactModel>()
                    ;
                }
                if (results.count > 0) {
                    callback.onSearchResult(false, constraint.toString())
                    notifyDataSetChanged()
                } else {
                    callback.onSearchResult(true, constraint.toString())
                    notifyDataSetChanged()
                }
            }
        }
    }


    companion object {
        const val VIEW_TYPE_CONTACT = 0

    }

    /**
     * The host receives contact selections and a flag saying whether the latest search produced no
     * rows.
     */
    interface AdapterCheckListCallback {
        fun onContactSelected(contactModel: ContactModel)
        fun onSearchResult(isEmpty: Boolean, value: String?)

    }


}
