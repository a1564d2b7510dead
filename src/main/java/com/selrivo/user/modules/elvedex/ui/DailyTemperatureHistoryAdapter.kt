/*
 * Shows a list of days, each row holding a date and its own nested vertical list of meter entries.
 * onCreateViewHolder inflates a row and gives its nested RecyclerView a layout manager. onBind
 * then fills the date, toggles the divider and attaches a freshly built CovidMeterEntryAdapter
 * that holds only the usable entries for that day.
 */
package com.selrivo.user.modules.elvedex.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.adapter.BaseViewHolder
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.databinding.ItemDailyTemperatureBinding

class DailyTemperatureHistoryAdapter(
    val items: ArrayList<DailyTemperatureData>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var covidMeterEntryAdapter: CovidMeterEntryAdapter
    /**
     * Holds the binding of the row created most recently. Each ViewHolder binds through the
     * binding passed to its constructor, not this field.
     */
    lateinit var binding: ItemDailyTemperatureBinding

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_daily_temperature, null, false)
        binding = ItemDailyTemperatureBinding.bind(view)
        // Every row gets its own LinearLayoutManager, because a layout manager can serve only one
        // RecyclerView.
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvdayList.layoutManager = linearLayoutManager
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemDailyTemperatureBinding) :
        BaseViewHolder(binding.root) {
        override fun onRecycle() {
        }

        override fun onBind(position: Int) {
            mCurrentPosition = position
            // Only the last row hides its divider. For example, with 3 items the row at position 2
            // hides it and rows 0 and 1 show it.
            if (position == items.size - 1) {
                binding.divider.hide()
            } else {
                binding.divider.visibility = View.VISIBLE
            }
            val tempData = items[position]
            binding.dateTV.text = tempData.date
            // When covidMeterEntities is null, this bind leaves rvdayList with no nested adapter.
            binding.rvdayList.adapter = null
            tempData.covidMeterEntities?.let {
                val meterEntityList = ArrayList<CovidMeterEntity>()
                for (meterEntity in it) {
                    // An entry is kept when either its temp or its mask is non-empty.
                    // TextUtils.isEmpty treats both null and "" as empty, so an entry with both
                    // empty is dropped.
                    if (!TextUtils.isEmpty(meterEntity.temp) || !TextUtils.isEmpty(
                            meterEntity.mask
                        )
                    ) {
                        meterEntityList.add(meterEntity)
                    }
                }
                // A new adapter is built on every bind, and this field is overwritten each time.
                covidMeterEntryAdapter = CovidMeterEntryAdapter(meterEntityList, context)
                binding.rvdayList.adapter = covidMeterEntryAdapter
            }
        }

    }
}
