/*
 * Lists SubCityPojo entries in a RecyclerView by their subcityName, one item_subcity row each.
 * Every bound row gets a SubCityClickListener built from this adapter and the row position. The
 * adapter keeps the list and an AdapterCallback whose onSubCitySelected takes a nullable
 * SubCityPojo.
 */
package com.selrivo.user.modules.flats.ui.adapters

import flats.ui.clicklisteners.SubCityClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.flats.entity.SubCityPojo

class SubCityAdapter(
    val context: Context?,
    val subcityList: ArrayList<SubCityPojo>,
    val callback: AdapterCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return subcityList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val subCityViewHolder = holder as SubCityViewHolder
        val name = subcityList[position].subcityName
        subCityViewHolder.nameText.text = name
        // The position is captured at bind time, so the listener keeps that index until the row is
        // bound again.
        subCityViewHolder.itemView.setOnClickListener(
            SubCityClickListener(
                this, position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_subcity, parent, false
        )
        return SubCityViewHolder(view)
    }

    interface AdapterCallback {
        fun onSubCitySelected(sr: SubCityPojo?)
    }

    inner class SubCityViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val nameText: TextView = mView.findViewById(R.id.txt)
    }
}
