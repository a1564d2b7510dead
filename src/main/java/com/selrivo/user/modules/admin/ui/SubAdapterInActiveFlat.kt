/*
 * Shows a list of strings, one item_invalid_flat_entry row each, with the text placed in that
 * row's flatName view. The list belongs to the caller, so the caller must notify this adapter
 * after changing it. onClick hands the clicked view to the AdapterCallback unchanged.
 */
package com.selrivo.user.modules.admin.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R

class SubAdapterInActiveFlat(
    private val mAdapterList: ArrayList<String>,
    private val context: Context,
    private val callback: AdapterCallback
) : RecyclerView.Adapter<SubAdapterInActiveFlat.ViewHolder>(), View.OnClickListener {
    interface AdapterCallback {
        fun onClick(view: View?)
    }

    override fun getItemCount(): Int {
        return mAdapterList.size
    }

    public override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        // i comes from RecyclerView and stays below getItemCount, the current list size.
        val contentItem = mAdapterList[i]
        holder.view.findViewById<AppCompatTextView>(R.id.flatName).setText(contentItem)
    }

    override fun onClick(v: View) {
        callback.onClick(v)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(context)
            .inflate(R.layout.item_invalid_flat_entry, parent, false)
        return ViewHolder(itemView)
    }



    /**
     * Keeps only the row's root view, so each bind looks up flatName again.
     */
    inner class ViewHolder(var view: View) : RecyclerView.ViewHolder(
        view
    )

    companion object {
    }
}
