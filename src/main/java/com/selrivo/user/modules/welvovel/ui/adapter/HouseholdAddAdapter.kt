/*
 * Renders household categories as rows with an icon, a count label and an action button, and sends
 * taps back through ClickListener with the row's current position. The list is submitted from
 * outside via ListAdapter and diffed with BlockDiffer. Rows are matched by type, so one row per
 * type is expected. The read-only flag is fixed at construction: it hides the action buttons and
 * makes the whole row a trigger for onAddClick.
 */
package com.selrivo.user.modules.welvovel.ui.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.welvovel.entity.response.Household

class HouseholdAddAdapter(private val isReadOnly: Boolean, val listener: ClickListener) :
    ListAdapter<Household, RecyclerView.ViewHolder>(BlockDiffer) {

    /**
     * Set from the parent in onCreateViewHolder and used by onBindViewHolder for drawables and
     * strings; RecyclerView always creates a holder before binding it, so it is set by then.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_household, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val data = getItem(position)

        // In read-only mode the row itself calls onAddClick. Otherwise the button is shown, and
        // each type branch below sets its own button action.
        if (isReadOnly) {
            viewHolder.addButton.hide()
            viewHolder.itemView.setOnClickListener { listener.onAddClick() }
        } else
            viewHolder.addButton.show()

        // Only these three type strings are matched; any other type binds no icon, label or button
        // action here.
        when (data.type) {
            "VEHICLES" -> {
                viewHolder.imageViewType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_vehicle_lined
                    )
                )
                // A positive count shows the number in bold with a plural suffix: count 1 gives "1
                // Vehicle" and 3 gives "3 Vehicles". Zero or below falls back to the plain string
                // resource.
                if (data.count > 0)
                    viewHolder.textViewType.text =
                        Html.fromHtml("<b>${data.count}</b> Vehicle${if (data.count == 1) "" else "s"}")
                else
                    viewHolder.textViewType.text = context.getString(R.string.vehicles)
                // adapterPosition is read at tap time, not bind time, so the callback gets the
                // row's current place after the list has changed.
                viewHolder.addButton.setOnClickListener { listener.onRemoveClick(viewHolder.adapterPosition) }
            }
            "FAMILY" -> {
                viewHolder.imageViewType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_family
                    )
                )
                if (data.count > 0)
                    viewHolder.textViewType.text =
                        Html.fromHtml("<b>${data.count}</b> Family Member${if (data.count == 1) "" else "s"}")
                else
                    viewHolder.textViewType.text = context.getString(R.string.family)
                viewHolder.addButton.setOnClickListener { listener.onDeleteClick(viewHolder.adapterPosition) }
            }
            "PETS" -> {
                viewHolder.imageViewType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_pet
                    )
                )
                if (data.count > 0)
                    viewHolder.textViewType.text =
                        Html.fromHtml("<b>${data.count}</b> Pet${if (data.count == 1) "" else "s"}")
                else
                    viewHolder.textViewType.text = context.getString(R.string.pets)

                // Pets set their button action only when editable, unlike the other two types.
                if (isReadOnly) {
                    viewHolder.addButton.hide()
                } else {
                    viewHolder.addButton.show()
                    viewHolder.addButton.setOnClickListener { listener.onItemClick(viewHolder.adapterPosition) }
                }
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val imageViewType: ImageView = itemView.findViewById(R.id.imageViewType)
        internal val textViewType: TextView = itemView.findViewById(R.id.textViewType)
        internal val addButton: Button = itemView.findViewById(R.id.textViewAdd)
    }

    /**
     * Rows count as the same item when their type matches, and they are redrawn only when the
     * whole object differs by equals.
     */
    object BlockDiffer : DiffUtil.ItemCallback<Household>() {
        override fun areItemsTheSame(oldItem: Household, newItem: Household): Boolean {
            return oldItem.type == newItem.type
        }

        override fun areContentsTheSame(oldItem: Household, newItem: Household): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Each callback that takes a position gets the tapped row's adapter position. The vehicles
     * button calls onRemoveClick, the family button onDeleteClick and the pets button onItemClick,
     * and a read-only row tap calls onAddClick.
     */
    interface ClickListener {
        fun onItemClick(position: Int)
        fun onDeleteClick(position: Int)
        fun onRemoveClick(position: Int)
        fun onAddClick()
    }
}
