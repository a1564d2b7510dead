/*
 * Inflates an upgrade-plan row layout into a plain ViewHolder for each row RecyclerView asks for,
 * and keeps no item data of its own.
 */
package com.selrivo.user.modules.userprofile.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.databinding.ItemUpgradePlanRowBinding

class OptionAdapter : RecyclerView.Adapter<OptionAdapter.ViewHolder>() {
    /**
     * Reassigned on every onCreateViewHolder call, so it holds only the binding of the most
     * recently inflated row. Reading it before any row is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ItemUpgradePlanRowBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        viewBinding = ItemUpgradePlanRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(viewBinding.root)
    }

    // Always throws; the adapter has no data to bind.
    override fun onBindViewHolder(baseViewHolder: ViewHolder, position: Int) {
        throw NullPointerException()
    }

    // Always throws; the adapter has no data to count.
    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    /**
     * Wraps only the inflated root view; no child views are looked up.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
