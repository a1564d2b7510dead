/*
 * Shows a list of help categories, and each row holds its own nested list of contacts. Each row's
 * ViewHolder is the callback for its nested SocietyInfoCentreCategoryItemAdapter. A button tap on
 * a contact therefore goes from the inner adapter to the row holder, which adds the row's current
 * position and passes everything to the SocietyInfoCategoryCallback given to this adapter. Rows
 * are supplied through ListAdapter's submitList and diffed by ItemDiff.
 */
package com.selrivo.user.modules.apartment.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.databinding.SocietyInfoCentreCategoryItemBinding
import com.selrivo.user.modules.apartment.entity.SocietyHelpListCategoryPojo
import com.selrivo.user.modules.apartment.entity.SocietyHelpListContactPojo
import java.util.Locale

class SocietyInfoCentreCategoryAdapter(
    private val callback: SocietyInfoCategoryCallback,
) :
    ListAdapter<SocietyHelpListCategoryPojo, RecyclerView.ViewHolder>(ItemDiff) {

    inner class ViewHolder(val binding: SocietyInfoCentreCategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root),
        SocietyInfoCentreCategoryItemAdapter.SocietyInfoItemCallback {
        override fun onButtonClick(
            type: SocietyInfoCentreCategoryItemAdapter.ButtonType,
            societyHelpListContactPojo: SocietyHelpListContactPojo,
        ) {
            // bindingAdapterPosition is read at tap time, so it reflects where the row sits now
            // after list changes; it can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and is forwarded as it is.
            callback.onContactAction(type, societyHelpListContactPojo, bindingAdapterPosition)
        }
    }

    object ItemDiff : DiffUtil.ItemCallback<SocietyHelpListCategoryPojo>() {

        override fun areItemsTheSame(
            oldItem: SocietyHelpListCategoryPojo,
            newItem: SocietyHelpListCategoryPojo,
        ): Boolean {
            // Rows with the same categoryId are treated as one item, so DiffUtil can move or
            // update a row instead of removing and re-adding it.
            return oldItem.categoryId == newItem.categoryId
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: SocietyHelpListCategoryPojo,
            newItem: SocietyHelpListCategoryPojo,
        ): Boolean {
            // Content equality is whatever the pojo's equals defines; a false result makes
            // DiffUtil rebind the row, which also builds a new nested adapter.
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = SocietyInfoCentreCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val dataItem = getItem(position)
        // Capitalise the first letter of the category name
        viewHolder.binding.textView.text = dataItem.categoryName
            ?.replaceFirstChar { char -> if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString() }
        // Every bind creates a fresh nested adapter, so a recycled row carries nothing over from
        // the category it showed before.
        val adapter = SocietyInfoCentreCategoryItemAdapter(viewHolder)
        viewHolder.binding.recyclerView.adapter = adapter
        // A null contacts list is submitted as an empty list, so the nested list shows no rows.
        dataItem.contacts?.let { adapter.submitList(it) } ?: adapter.submitList(listOf())

    }

    /**
     * The host gets the contact action together with the outer row position, which tells it which
     * category the contact was listed under.
     */
    interface SocietyInfoCategoryCallback {
        fun onContactAction(
            type: SocietyInfoCentreCategoryItemAdapter.ButtonType, contact: SocietyHelpListContactPojo, position: Int,
        )
    }

}
