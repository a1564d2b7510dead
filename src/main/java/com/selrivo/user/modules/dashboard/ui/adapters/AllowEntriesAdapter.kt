/*
 * Shows a fixed list of quick-action tiles. Each tile inflates allow_entry_item and is bound with
 * its item's icon resource and name. Tapping a tile passes its QuickActionItem to the
 * OnQuickActionClick callback given at construction. The adapter keeps the list it is given rather
 * than copying it, so a caller that changes that list must notify the adapter.
 */
package com.selrivo.user.modules.dashboard.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.bah.R
import com.selrivo.user.modules.dashboard.ui.OnQuickActionClick
import com.selrivo.user.modules.dashboard.ui.QuickActionItem

class AllowEntriesAdapter(
    context: Context?,
    quickActionData: List<QuickActionItem>,
    callback: OnQuickActionClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val clickListener: OnQuickActionClick
    val quickActions: List<QuickActionItem>
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mView = LayoutInflater.from(parent.context)
            .inflate(R.layout.allow_entry_item, parent, false)
        return AllowEntriesViewHolder(mView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AllowEntriesViewHolder; the
        // adapter has a single view type.
        val viewHolder = holder as AllowEntriesViewHolder
        val itemViewModel = quickActions[position]
        viewHolder.tileImage.setImageResource(itemViewModel.imageIcon)
        viewHolder.tileTitle.text = itemViewModel.itemName
        // The listener looks up the item by the position captured at bind time. The list must
        // therefore not change without a rebind, or a tap reports a different item.
        viewHolder.itemView.setOnClickListener { clickListener.onQuickActionClick(quickActions[position]) }
    }

    override fun getItemCount(): Int {
        return quickActions.size
    }

    inner class AllowEntriesViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val tileTitle: TextView
        val tileImage: AppCompatImageView

        init {
            tileImage = mView.findViewById(R.id.communityTileImage)
            tileTitle = mView.findViewById<AppCompatTextView>(R.id.communityTileTitle)
        }
    }

    /**
     * This block runs during construction, after the property declarations above and before any
     * bind. The vals are therefore set before use even though this block comes last in the class.
     */
    init {
        this.quickActions = quickActionData
        this.clickListener = callback
    }
}
