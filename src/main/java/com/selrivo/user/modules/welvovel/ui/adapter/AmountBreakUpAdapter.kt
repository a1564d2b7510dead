/*
 * Shows an amount break-up list whose row layout and amount format depend on the constructor's
 * type string. "MOVEIN" uses one layout, and every other value uses the move-out payment layout.
 * Each row binds an amount with the currency symbol in front, a name with each word capitalised,
 * and a description with each sentence capitalised. Lists come in through ListAdapter and are
 * diffed with BlockDiffer.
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
import com.selrivo.user.modules.welvovel.entity.response.AmountBreakUp
import com.selrivo.user.utilities.KotlinUtils

import java.util.Locale

class AmountBreakUpAdapter(val type: String) :
    ListAdapter<AmountBreakUp, RecyclerView.ViewHolder>(BlockDiffer) {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amountView: TextView
        val nameView: TextView
        val descView: TextView

        init {
            amountView = itemView.findViewById<View>(R.id.textViewAmount) as TextView
            nameView = itemView.findViewById<View>(R.id.textViewName) as TextView
            descView = itemView.findViewById<View>(R.id.textViewDesc) as TextView
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Every row has the same view type, so the layout is chosen once for the whole adapter
        // from type, not per item.
        if (type == "MOVEIN")
            return ViewHolder(layoutInflater.inflate(R.layout.item_amount_break_up, parent, false))
        else
            return ViewHolder(layoutInflater.inflate(R.layout.item_amount_break_up_move_out_payment, parent, false))
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolder
        val amountBreakUp = getItem(position)
        // For "MOVEIN", any currency symbol already in amount is removed before the symbol is put
        // in front, so "$50" with symbol "$" shows "$ 50". For other types, a REFUNDABLE item gets
        // a leading minus and the amount is shown unchanged.
        if (type == "MOVEIN")
            vh.amountView.text = "${KotlinUtils.getCurrencySymbol()} ${amountBreakUp.amount.replace(KotlinUtils.getCurrencySymbol(), "")}"
        else vh.amountView.text = "${if (amountBreakUp.type == "REFUNDABLE") "-" else ""} ${KotlinUtils.getCurrencySymbol()} ${amountBreakUp.amount}"
        // Capitalise the first letter of every word
        vh.nameView.text = StringBuilder().apply {
            // Splits on single spaces, so runs of spaces give empty pieces that add only a
            // separator. For example, "security deposit" becomes "Security Deposit " with a
            // trailing space.
            amountBreakUp.name.trim().split(" ").forEach {
                if (it.trim().length >= 2) {
                    // Only the first character is raised and the rest keeps its case, so "eMI"
                    // becomes "EMI".
                    append(it.trim()[0].uppercaseChar())
                    append(it.trim().substring(1))
                } else if (it.trim().isNotEmpty()) append(it.trim().uppercase(Locale.getDefault()))
                append(" ")
            }
        }.toString()
        // Capitalise the first letter of every sentence
        vh.descView.text = StringBuilder().apply {
            // Splits on every period. ". " follows each piece only when the text held at least one
            // period, so "paid monthly. no refund" gives "Paid monthly. No refund. ", while text
            // without a period gets none.
            val splitText = amountBreakUp.desc.trim().split(".")
            splitText.forEach {
                if (it.trim().length >= 2) {
                    append(it.trim()[0].uppercaseChar())
                    append(it.trim().substring(1))
                } else if (it.trim().isNotEmpty()) append(it.trim().uppercase(Locale.getDefault()))
                if (splitText.size > 1) append(". ")
            }
        }.toString()
    }

    /**
     * Both callbacks compare with equals, so an item whose fields change is treated as a removal
     * plus an insertion rather than an in-place update.
     */
    object BlockDiffer : DiffUtil.ItemCallback<AmountBreakUp>() {
        override fun areItemsTheSame(oldItem: AmountBreakUp, newItem: AmountBreakUp): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AmountBreakUp, newItem: AmountBreakUp): Boolean {
            return oldItem == newItem
        }
    }
}
