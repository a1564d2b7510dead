/*
 * Renders LocalHelpsPojo items submitted to a ListAdapter, which diffs each new list against the
 * old one on a background thread using PaidServicesComparator. Each row shows the item name and
 * shows the sub text only when it is present and not blank. Tapping a row passes the bound item
 * itself to onClick, so callers never map positions back to items.
 */
package com.selrivo.user.modules.elvedex.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.show
import com.selrivo.user.databinding.ListitemPaidServicesBinding
import com.selrivo.user.modules.elvedex.entity.LocalHelpsPojo

class PaidServicesAdapter(
    val onClick: (LocalHelpsPojo) -> Unit,
) :
    ListAdapter<LocalHelpsPojo, RecyclerView.ViewHolder>(PaidServicesComparator()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vH = (holder as PaidServicesViewHolder)
        val current = getItem(position)
        with(vH.listItemPaidServicesBinding) {
            category.text = current.name
            // Hidden first so that a recycled row which showed sub text before stays hidden when
            // the current item's sub text is null or blank.
            subText.visibility = View.GONE
            current.subText?.let { subText ->
                if (subText.isNotBlank()) {
                    this.subText.show()
                    this.subText.text = subText
                }
            }
            // The listener captures the item, so it still reports the right entry even if
            // positions shift later.
            root.setOnClickListener {
                onClick(current)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListitemPaidServicesBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_paid_services, parent, false)
        )
        return PaidServicesViewHolder(binding)
    }

    inner class PaidServicesViewHolder(val listItemPaidServicesBinding: ListitemPaidServicesBinding) :
        RecyclerView.ViewHolder(listItemPaidServicesBinding.root)

    class PaidServicesComparator : DiffUtil.ItemCallback<LocalHelpsPojo>() {
        /**
         * Two items count as the same entry when their ids match; the contents check below then
         * decides, through equals, whether that row needs rebinding.
         */
        override fun areItemsTheSame(oldItem: LocalHelpsPojo, newItem: LocalHelpsPojo): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LocalHelpsPojo, newItem: LocalHelpsPojo): Boolean {
            return oldItem == newItem
        }
    }
}
