/*
 * Shows a list of strings in a RecyclerView, with the row layout and icon chosen by the type
 * string given at construction. onCreateViewHolder inflates one of three item layouts for known
 * types, or the platform spinner dropdown row otherwise, and stores the parent's context.
 * onBindViewHolder then uses that context to load drawables. Each bound row gets a
 * SimpleTextClickListener built from its holder and this adapter.
 */
package com.selrivo.user.modules.flats.ui.adapters

import flats.ui.clicklisteners.SimpleTextClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.lib.SelriVoConstant

class SimpleTextAdapter constructor(
    val type: String,
    val listener: Listener,
    var strings: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder, so it is set before any bind; touching it before a holder is
     * created throws because it is lateinit.
     */
    lateinit var context: Context

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.textView)
        /**
         * Nullable because a layout may lack R.id.icon, in which case findViewById gives null and
         * the ResidencyType branch skips it through the safe call.
         */
        val iconView: AppCompatImageView? = itemView.findViewById(R.id.icon)
    }

    override fun getItemCount(): Int = strings.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder
        val type = type
        val string = strings[position]
        holder.textView.text = string
        // A row whose text equals the flat_villa string gets ic_flat_yellow at the start of the
        // text, and any other society row gets ic_home_yellow.
        if (type == "SocietyType") {
            if (string == context.getString(R.string.flat_villa))
                holder.textView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_flat_yellow),
                    null,
                    null,
                    null
                )
            else
                holder.textView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_home_yellow),
                    null, null, null
                )
        } else if (type == "ResidencyType") {
            // Only the first three entries of societySizes are matched, in order, so a string
            // equal to none of them gets no setImageResource call.
            val array = SelriVoConstant.societySizes
            if (string == array[0]) {
                holder.iconView?.setImageResource(R.drawable.ic_residence_size_small)
            } else if (string == array[1]) {
                holder.iconView?.setImageResource(R.drawable.ic_residence_size_medium)
            } else if (string == array[2]) {
                holder.iconView?.setImageResource(R.drawable.ic_residence_size_large)
            }
        } else {
            // Every other type, OccupancyType included, gets the city drawable.
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_city_yellow
                ), null, null, null
            )
        }
        // A new listener is attached on every bind, so a recycled row's listener always refers to
        // the holder bound last.
        holder.itemView.setOnClickListener(
            SimpleTextClickListener(
                holder,
                this
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: ViewHolder = if (type == "SocietyType") {
            val view = inflater.inflate(R.layout.item_society_type, parent, false)
            ViewHolder(view)
        } else if (type == "OccupancyType") {
            val view = inflater.inflate(R.layout.item_occupancy_type, parent, false)
            ViewHolder(view)
        } else if (type == "ResidencyType") {
            val view = inflater.inflate(R.layout.item_residency_size, parent, false)
            ViewHolder(view)
        } else {
            val view = inflater.inflate(
                android.R.layout.simple_spinner_dropdown_item, parent,
                false
            )
            ViewHolder(view)
        }
        return viewHolder
    }

    interface Listener {
        fun onItemSelected(position: Int)
    }

}
