/*
 * Renders SecurityContact rows in one of three layouts, chosen by the type string given at
 * construction, and reports row actions to a Listener. The ListAdapter diffs submitted lists with
 * BlockDiffer, matching rows by contactid and redrawing a row when oldItem == newItem is false.
 * onCreateViewHolder inflates the layout and stores the parent context, which onBindViewHolder
 * later needs for tint colors. Binding looks up child views by id on every call and wires handlers
 * that pass the holder's position at click time. In the approved and activity layouts, records
 * whose recordType is "G" get a grey checkbox that reports a plain item click, and their delete
 * icon is hidden.
 */
package com.selrivo.user.modules.dorrivan.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityContact

/**
 * Each adapter instance shows a single layout, because type is fixed for its lifetime and every
 * holder is created with that same type.
 */
class AlerteeAdapter(
    private val type: String,
    val listener: Listener
) : ListAdapter<SecurityContact, RecyclerView.ViewHolder>(
    BlockDiffer
) {

    /**
     * Set in onCreateViewHolder before any bind runs, so the color lookups in onBindViewHolder can
     * read it; touching it before the first holder is created throws.
     */
    private lateinit var context: Context

    /**
     * Carries the type so that onBindViewHolder can branch on the holder's own type; it always
     * equals the adapter's type.
     */
    inner class ViewHolder
        (itemView: View, val type: String) : RecyclerView.ViewHolder(itemView)

    /**
     * Identity is the contactid, so a contact whose name or status changes is updated in place
     * rather than removed and re-inserted.
     */
    object BlockDiffer : DiffUtil.ItemCallback<SecurityContact>() {
        override fun areItemsTheSame(
            oldItem: SecurityContact,
            newItem: SecurityContact
        ): Boolean {
            return oldItem.contactid == newItem.contactid
        }

        override fun areContentsTheSame(
            oldItem: SecurityContact,
            newItem: SecurityContact
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * "type_activity" and "type_fragment_approved" get their own layouts, and every other type
     * string, including "type_fragment_pending", falls through to the disabled-alertee layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        return when (type) {
            "type_activity" -> {
                val contactView = inflater.inflate(R.layout.item_alertee, parent, false)
                ViewHolder(contactView, type)
            }
            "type_fragment_approved" -> {
                val approvedView = inflater.inflate(R.layout.item_security_alert, parent, false)
                ViewHolder(approvedView, type)
            }
            else -> {
                val pendingView = inflater.inflate(R.layout.item_disabled_alertee, parent, false)
                ViewHolder(pendingView, type)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder class.
        val viewHolder: ViewHolder = holder as ViewHolder
        val contact: SecurityContact = getItem(position)
        // A type other than the three handled here binds nothing, so its rows keep whatever the
        // inflated layout shows.
        when (holder.type) {
            "type_fragment_approved" -> {
                run {
                    // The listeners left by a previous bind are cleared first, so the setChecked
                    // below cannot fire an old row's onApprovalChanged when this holder is
                    // recycled.
                    viewHolder.itemView.findViewById<CheckBox>(R.id.checkbox)
                        .setOnCheckedChangeListener(null)
                    viewHolder.itemView.findViewById<CheckBox>(R.id.checkbox).setOnClickListener(null)
                    // Only touch the checked state when it differs from the item
                    if(viewHolder.itemView.findViewById<CheckBox>(R.id.checkbox).isChecked()!=contact.isChecked)
                        viewHolder.itemView.findViewById<CheckBox>(R.id.checkbox).setChecked(
                            contact.isChecked
                        )
                    // A "G" record is tinted grey and any other record, including a null
                    // recordType, is tinted red; both branches set a tint, so a recycled checkbox
                    // never keeps the previous row's color.
                    if(contact.recordType!=null && "G"==contact.recordType) {
                        viewHolder.itemView.findViewById<CheckBox>(R.id.checkbox).setButtonTintList(
                            ColorStateList.valueOf(context.getResources().getColor(R.color.greylight))
                        )
                    }else{
                        viewHolder.itemView.findViewById<CheckBox>(R.id.checkbox).setButtonTintList(
                            ColorStateList.valueOf(context.getResources().getColor(R.color.security_red))
                        )

                    }
                    // Exactly one listener is attached: "G" rows report a click through
                    // onItemViewClicked, while other rows report the new checked state through
                    // onApprovalChanged.
                    if("G"==contact.recordType)
                        viewHolder.itemView.findViewById<CheckBox>(R.id.checkbox).setOnClickListener {
                            // adapterPosition is read when the click happens, not at bind time, so
                            // the reported position follows any moves made after binding.
                            listener.onItemViewClicked(viewHolder.adapterPosition, it)
                        }
                    else
                        viewHolder.itemView.findViewById<CheckBox>(R.id.checkbox)
                            .setOnCheckedChangeListener { _, isChecked ->
                                listener.onApprovalChanged(viewHolder.adapterPosition, isChecked)
                            }
                    viewHolder.itemView.findViewById<TextView>(R.id.textViewName).setText(contact.name)
                    viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewCall)
                        .setOnClickListener {
                            listener.onCallClicked(viewHolder.adapterPosition)
                        }
                }
            }
            "type_fragment_pending" -> {
                // Pending rows show only the name, and the pending label reports a click with the
                // label view itself as the view argument.
                run {
                    viewHolder.itemView.findViewById<TextView>(R.id.textViewName)
                        .setText(contact.name)
                    viewHolder.itemView.findViewById<TextView>(R.id.textViewPending)
                        .setOnClickListener {
                            listener.onItemViewClicked(viewHolder.adapterPosition, it)
                        }
                }
            }
            "type_activity" -> {
                run {
                    viewHolder.itemView.findViewById<TextView>(R.id.textViewName)
                        .setText(contact.name)
                    viewHolder.itemView.findViewById<TextView>(R.id.textViewNumber)
                        .setText(contact.mobile)
                    // The delete icon is hidden for "G" records and shown otherwise, but the click
                    // listener below is attached in both cases.
                    if(contact.recordType!=null && "G"== contact.recordType)
                        viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewDelete)
                            .setVisibility(View.GONE)
                    else
                        viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewDelete)
                            .setVisibility(View.VISIBLE)
                    viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewDelete)
                            .setOnClickListener {
                                listener.onDeleteClicked(viewHolder.adapterPosition)
                            }
                    // The pending label is shown and clickable only while contactStatus is exactly
                    // "PENDING_APPROVAL"; for any other status, including null, it is hidden.
                    if("PENDING_APPROVAL" == contact.contactStatus) {
                        viewHolder.itemView.findViewById<TextView>(R.id.textViewPending)
                                .show()
                        viewHolder.itemView.findViewById<TextView>(R.id.textViewPending)
                            .setOnClickListener {
                                listener.onItemViewClicked(viewHolder.adapterPosition, it)
                            }
                    }else{
                        viewHolder.itemView.findViewById<TextView>(R.id.textViewPending)
                                .hide()
                    }
                }
            }
        }
    }

    /**
     * Every callback receives the holder's adapter position; the owner maps it back to a contact
     * in the current list.
     */
    interface Listener {
        fun onCallClicked(position: Int)
        fun onDeleteClicked(position: Int)
        fun onApprovalChanged(position: Int, isApproved: Boolean)
        fun onItemViewClicked(position: Int, view: View)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
