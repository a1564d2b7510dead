/*
 * Lists the user's flats as selectable rows, each showing either an add-flat prompt or the flat's
 * name, unread notice count and move request status, and hands the tapped Flat to a
 * SelectFlatCallback. The list is fixed at construction, and every row's state is set again on
 * each bind because recycled holders keep the visibility and text of the flat shown before. Each
 * row's Flat is stored as the flatLayout tag, and the click listener reads it back from there.
 */
package com.selrivo.user.modules.flats.ui.adapters

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.bah.R
import com.selrivo.user.modules.flats.entity.Flat

class LayoutChangeAdapter(private var context: Context, list: List<Flat>, activeFlatId: String?, var callback: SelectFlatCallback) : RecyclerView.Adapter<LayoutChangeAdapter.ViewHolder>() {

    private var flats: List<Flat> = ArrayList()

    init {
        flats = list
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return flats.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val flat: Flat = flats[position]

        // A flat whose flatId equals "-2" is drawn as the add-flat prompt with no name, count or
        // detail text.
        if ("-2" == flat.flatId) {
            holder.addFlatText.visibility = View.VISIBLE
            holder.plusIconView.visibility = View.VISIBLE
            holder.flatNameView.visibility = View.GONE
            holder.noticeCountView.visibility = View.GONE
        } else {
            holder.addFlatText.visibility = View.GONE
            holder.plusIconView.visibility = View.GONE
            holder.flatNameView.visibility = View.VISIBLE
            holder.noticeCountView.visibility = View.VISIBLE
            // Example: building "A", flat "101", society "Green" gives "A-101, Green"; a BUSINESS
            // society shows only "Green".
            var flatDetail: SpannableStringBuilder = SpannableStringBuilder(flat.buildingName + "-" + flat.flatName + ", " + flat.societyName)
            if ("BUSINESS" == flat.societyType) {
                flatDetail = SpannableStringBuilder(flat.societyName)
            }
            holder.flatNameView.setText(flatDetail)

            // Zero unread notices hides the badge; a count of 3 shows "3".
            if (flat.unreadNotices == 0L) {
                holder.noticeCountView.visibility = View.GONE
            } else {
                holder.noticeCountView.visibility = View.VISIBLE
                holder.noticeCountView.text = ("" + flat.unreadNotices)
            }
        }

        // Applies to every row, the add-flat row included; if either status or moveStatus is null
        // the status line is hidden.
        if (flat.status != null && flat.moveStatus != null) {
            // Only the exact value "MOVEIN" gives the move-in wording; any other moveStatus reads
            // as move-out.
            val moveinOrout = if (flat.moveStatus.equals("MOVEIN")) "Move-in Request" else "Move-out Request"

            // Example: MOVEIN with REJECTED shows "Move-in Request rejected" in light red; a
            // status not listed falls to else and reads as submitted in soft blue.
            when (flat.status) {
                "SUBMITTED" -> {
                    holder.moveStatusView.text = moveinOrout + " submitted"
                    holder.moveStatusView.setTextColor(ContextCompat.getColor(context, R.color.soft_blue))
                }
                "RESUBMITTED" -> {
                    holder.moveStatusView.text = moveinOrout + " resubmitted"
                    holder.moveStatusView.setTextColor(ContextCompat.getColor(context, R.color.soft_blue))
                }
                "REJECTED" -> {
                    holder.moveStatusView.text = moveinOrout + " rejected"
                    holder.moveStatusView.setTextColor(ContextCompat.getColor(context, R.color.light_red))
                }
                "APPROVED" -> {
                    holder.moveStatusView.text = moveinOrout + " approved"
                    holder.moveStatusView.setTextColor(ContextCompat.getColor(context, R.color.color_green))
                }
                "INPROGRESS", "RESUBMITINITIAL" -> {
                    holder.moveStatusView.setText(moveinOrout)
                    holder.moveStatusView.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey))
                }
                else -> {
                    holder.moveStatusView.text = moveinOrout + " submitted"
                    holder.moveStatusView.setTextColor(ContextCompat.getColor(context, R.color.soft_blue))
                }

            }
            holder.moveStatusView.visibility = View.VISIBLE
        } else {
            holder.moveStatusView.visibility = View.GONE
        }

        // The tag is replaced on each bind, so a click always reports the flat last bound to this
        // row.
        holder.flatLayout.tag = flat
        holder.flatLayout.setOnClickListener { view ->
            callback.onFlatSelected(view.tag as Flat?)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_layout_change, parent, false)
        val viewHolder = ViewHolder(view)
        // Stores the holder on the root view's tag; binding in this class receives holders
        // directly from RecyclerView instead.
        view.tag = viewHolder

        return viewHolder
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder so that binding only sets their state.
         */
        val flatNameView: TextView = itemView.findViewById(R.id.flatNameView)
        val noticeCountView: TextView = itemView.findViewById(R.id.noticeCountView)
        val flatLayout: ConstraintLayout = itemView.findViewById(R.id.flatLayout)
        val addFlatText: TextView = itemView.findViewById(R.id.addFlatText)
        val moveStatusView: TextView = itemView.findViewById(R.id.textViewMoveStatus)
        val plusIconView: ImageView = itemView.findViewById(R.id.plusView)

    }

    interface SelectFlatCallback {
        fun onFlatSelected(selectedFlat: Flat?)
    }

    private companion object
}
