/*
 * Shows one row per TurnOffBattery item, inflating an ItemLayoutBatteryOptimizationBinding for
 * each holder and binding only the item's image; this adapter never displays subText.
 */
package com.selrivo.user.modules.testnotification.ui.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.databinding.ItemLayoutBatteryOptimizationBinding

class TurOffBatteryRecyclerAdapter(val list: List<TurnOffBattery>) :
    RecyclerView.Adapter<TurOffBatteryRecyclerAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding =
            ItemLayoutBatteryOptimizationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.layoutBatteryOptimizationBinding.imageView.setImageResource(item.image)
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter. It exposes the binding so
     * onBindViewHolder can reach the views directly.
     */
    inner class ViewHolder(val layoutBatteryOptimizationBinding: ItemLayoutBatteryOptimizationBinding) :
        RecyclerView.ViewHolder(layoutBatteryOptimizationBinding.root)
}
