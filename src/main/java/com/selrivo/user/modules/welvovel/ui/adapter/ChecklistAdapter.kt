/*
 * Lists checklist items with a serial number, text and checkbox, and reports each checkbox change
 * to the ClickListener along with the row's position. The adapter never edits its own list. The
 * listener's owner has to update the item and resubmit the list, or a later rebind restores the
 * stored state. In read-only mode the checkboxes are shown but disabled.
 */
package com.selrivo.user.modules.welvovel.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.entity.response.ChecklistItem

class ChecklistAdapter(val isReadOnly: Boolean, val listener: ClickListener) :
    ListAdapter<ChecklistItem, RecyclerView.ViewHolder>(BlockDiffer) {
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val serialNoView = itemView.findViewById<TextView>(R.id.textViewSerialNo)
        val checklistView = itemView.findViewById<TextView>(R.id.textViewChecklist)
        val checkBox: CheckBox = itemView.findViewById<View>(R.id.checkbox) as AppCompatCheckBox
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(layoutInflater.inflate(R.layout.item_checklist, parent, false))
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh=holder as ViewHolder
        getItem(position).let{ checklistItem ->
            vh.serialNoView.text = "${position+1}."
            vh.checklistView.text = checklistItem.text
            vh.checkBox.apply {
                // A null checked value is shown as unchecked.
                val ischecked = checklistItem.checked ?: false
                // Only update when the state differs to avoid redundant callbacks
                if (isChecked != ischecked)
                    isChecked = ischecked
                // The position is read when the box changes, not when the row was bound, so it
                // follows later moves in the list.
                setOnCheckedChangeListener { _, checked ->
                    listener.onItemChecked(vh.adapterPosition, checked)
                }
                // Disabled boxes still show their state but ignore taps, so a read-only list
                // produces no user callbacks.
                isEnabled = !this@ChecklistAdapter.isReadOnly
            }
        }
    }

    object BlockDiffer : DiffUtil.ItemCallback<ChecklistItem>() {
        override fun areItemsTheSame(oldItem: ChecklistItem, newItem: ChecklistItem): Boolean {
            // Items are identified by text alone, so two items with equal text count as the same
            // item. A change only in checked state then shows up through equals as an in-place
            // content change.
            return oldItem.text == newItem.text
        }

        override fun areContentsTheSame(oldItem: ChecklistItem, newItem: ChecklistItem): Boolean {
            return oldItem == newItem
        }
    }

    interface ClickListener {
        fun onItemChecked(position: Int, checked: Boolean)
    }
}
