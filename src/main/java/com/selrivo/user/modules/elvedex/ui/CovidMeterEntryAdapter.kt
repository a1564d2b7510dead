/*
 * Shows a list of temperature records in a RecyclerView. Each row inflates the temperature history
 * layout. On bind, the row fills a temperature badge, a mask icon and an entry or exit time from
 * the record at its position. Rows are bound through BaseViewHolder.onBind, so every holder
 * created here must be the inner ViewHolder.
 */
package com.selrivo.user.modules.elvedex.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.adapter.BaseViewHolder

class CovidMeterEntryAdapter(val items: ArrayList<CovidMeterEntity>, val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder returns only the inner ViewHolder, which extends
     * BaseViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vH = LayoutInflater.from(context).inflate(R.layout.item_temperature_history, parent, false)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        return ViewHolder(vH)
    }

    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        val temperatureView = view.findViewById<AppCompatTextView>(R.id.temperature)
        val maskImageView = view.findViewById<AppCompatImageView>(R.id.maskImage)
        val logTimeView = view.findViewById<AppCompatTextView>(R.id.temperatureLogTime)

        override fun clear() {}

        override fun onBind(mCurrentPosition: Int) {
            currentPosition = mCurrentPosition
            val entity = items[mCurrentPosition]
            // An empty temperature shows NA on a light grey badge. A non-empty one shows the value
            // in white on a dark grey badge.
            if(!TextUtils.isEmpty(entity.temp)) {
                temperatureView.setTextColor(ContextCompat.getColor(context, com.selrivo.adsdk.R.color.white))
                temperatureView.setBackgroundResource(R.drawable.round_dark_grey)
                temperatureView.text = entity.temp
            } else {
                temperatureView.setBackgroundResource(R.drawable.round_corners_light_grey)
                temperatureView.setTextColor(ContextCompat.getColor(context, R.color.light_gray))
                temperatureView.text = "NA"
            }

            // The mask value is compared exactly and case-sensitively. ON gives a green icon and
            // OFF a red one. Null or any other value hides the icon but keeps its space.
            if("ON".equals(entity.mask)) {
                maskImageView.visibility = View.VISIBLE
                maskImageView.setImageResource(R.drawable.ic_mask_green)
            }else if("OFF".equals(entity.mask)) {
                maskImageView.visibility = View.VISIBLE
                maskImageView.setImageResource(R.drawable.ic_mask_red)
            } else {
                maskImageView.visibility = View.INVISIBLE
            }
            // The entry time takes priority. For example, an entryTime of 08:30 shows "08:30 :
            // Entry". Without one, the exit time is shown with the Exit label.
            logTimeView.text = if(entity.entryTime != null) "${entity.entryTime} : Entry" else "${entity.exitTime} : Exit"
        }

    }
}
