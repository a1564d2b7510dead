/*
 * Shows the address of each PlaceData as a row in a RecyclerView and reports a tapped row through
 * AdapterCallback. The list is the caller's own object, read directly for the count, for binding
 * and for clicks, so the caller must call a notify method after changing it.
 */
package com.selrivo.user.modules.shared

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.shared.entity.PlaceData

class PlacesAdapter(
    private val context: Context,
    private val placeModels: ArrayList<PlaceData>,
    private val adapterCallback: AdapterCallback
) : RecyclerView.Adapter<PlacesAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return placeModels.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.lisitem_places, parent, false)
        return ViewHolder(view, adapterCallback, placeModels)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.addressView.text = placeModels[position].address
    }

    class ViewHolder(
        itemView: View,
        callback: AdapterCallback,
        placeModels: ArrayList<PlaceData>
    ) :
        RecyclerView.ViewHolder(itemView) {
        val addressView: TextView

        init {
            addressView = itemView.findViewById(R.id.placeAddress)
            // adapterPosition is -1 while a row has no current position; getOrNull turns that, or
            // an index past the list's end, into null, so the tap is ignored.
            itemView.setOnClickListener { placeModels.getOrNull(adapterPosition)?.let { callback.onPlaceSelected(it) } }
        }

        companion object {
            const val defaultViewType = 0
        }
    }

    /**
     * As a fun interface, the callback can be passed as a lambda.
     */
    fun interface AdapterCallback {
        fun onPlaceSelected(placeData: PlaceData)
    }

}
