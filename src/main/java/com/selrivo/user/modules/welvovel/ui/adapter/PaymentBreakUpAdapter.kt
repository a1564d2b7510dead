/*
 * Shows a list of named payment amounts, each with the currency symbol in front. ADVANCE entries
 * are coloured green and all others charcoal grey. The list is submitted through ListAdapter and
 * diffed by BlockDiffer, and every row's details text is hidden.
 */
package com.selrivo.user.modules.welvovel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.welvovel.entity.response.AmountBreakUp
import com.selrivo.user.utilities.KotlinUtils

class PaymentBreakUpAdapter : ListAdapter<AmountBreakUp, RecyclerView.ViewHolder>(BlockDiffer) {

    private lateinit var context : Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stored for the colour lookups in onBindViewHolder, which runs only after a holder has
        // been created.
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_amount_break_up_move_out, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val data = getItem(position)
        // Any symbol already inside the amount is stripped before the symbol and a space are
        // prefixed, so with symbol S both "S250" and "250" show as "S 250".
        viewHolder.amountView.text = KotlinUtils.getCurrencySymbol() + " " +
            data.amount.replace(KotlinUtils.getCurrencySymbol(), "")
        val color: Int = if (data.type== "ADVANCE") ContextCompat.getColor(context, R.color.color_green) else ContextCompat.getColor(context, R.color.charcoal_grey)
        viewHolder.amountView.setTextColor(color)
        viewHolder.descView.text = data.name
        viewHolder.detailsView.hide()
    }

    /**
     * Both checks use equals, so an edited entry is treated as one item removed and a new one
     * inserted rather than changed in place.
     */
    object BlockDiffer : DiffUtil.ItemCallback<AmountBreakUp>() {
        override fun areItemsTheSame(oldItem: AmountBreakUp, newItem: AmountBreakUp): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AmountBreakUp, newItem: AmountBreakUp): Boolean {
            return oldItem == newItem
        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amountView = itemView.findViewById<TextView>(R.id.textViewAmount)
        val descView = itemView.findViewById<TextView>(R.id.textViewDesc)
        val detailsView = itemView.findViewById<TextView>(R.id.textViewDetails)
    }
}
