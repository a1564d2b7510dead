/*
 * Shows document type strings, one per row, with a divider between rows. It passes the tapped
 * row's position to the Listener, whose owner maps that position back to the string. Strings are
 * compared by equality for both identity and contents.
 */
package com.selrivo.user.modules.welvovel.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show

class DocumentTypeAdapter(val listener: Listener) :
    ListAdapter<String, RecyclerView.ViewHolder>(BlockDiffer) {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView = itemView.findViewById<TextView>(R.id.textView)
        val divider = itemView.findViewById<View>(R.id.divider)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(layoutInflater.inflate(R.layout.item_type, parent, false))
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolder
        getItem(position).let { documentType ->
            // No divider below the last item
            if (position == itemCount - 1)
                vh.divider.hide()
            else
                vh.divider.show()
            vh.textView.text = documentType
            // The position is read at tap time through adapterPosition rather than captured from
            // the bound position.
            vh.textView.setOnClickListener { listener.onItemClick(vh.adapterPosition) }
        }
    }

    interface Listener {
        fun onItemClick(position: Int)
    }

    object BlockDiffer : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
