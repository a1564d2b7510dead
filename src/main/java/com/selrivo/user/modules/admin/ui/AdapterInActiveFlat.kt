/*
 * Shows buildings as expandable headers, each revealing a nested list of flat names when its
 * item's showList flag is set. The header carries its position as a tag, and header taps go to
 * AdapterCallback, so the owner can flip showList and rebind. When a row is expanded, bind builds
 * a SubAdapterInActiveFlat over that item's flats inside the row's inner RecyclerView. When it is
 * collapsed, bind hides that list, and the arrow's rotation follows the state.
 */
package com.selrivo.user.modules.admin.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.admin.entity.Flatlist
import java.util.Locale

class AdapterInActiveFlat(
    private val mAdapterList: ArrayList<Flatlist>,
    private val context: Context,
    private val callback: AdapterCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var view = itemView
    }

    override fun getItemCount(): Int {
        return mAdapterList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: ViewHolder = holder as ViewHolder
        // The building name is upper-cased with the device's default locale; a null name sets null
        // text.
        viewHolder.view.findViewById<TextView>(R.id.header_name).text =
            mAdapterList[position].buildingname?.uppercase(Locale.getDefault())
        // Only the header is clickable. Its tag is the position the callback owner uses to find
        // which building to toggle.
        viewHolder.view.findViewById<ConstraintLayout>(R.id.header_layout).tag = position
        viewHolder.view.findViewById<ConstraintLayout>(R.id.header_layout).setOnClickListener(this)
        // Expanded rows turn the arrow to 270 degrees and show the inner list; collapsed rows turn
        // it to 90 and hide the list. Both branches set these properties, so a recycled row shows
        // no state left from another building.
        if (mAdapterList[position].showList) {
            viewHolder.view.findViewById<RecyclerView>(R.id.flat_list_layout).show()
            viewHolder.view.findViewById<RecyclerView>(R.id.flat_list_layout).removeAllViews()
            viewHolder.view.findViewById<AppCompatImageView>(R.id.arrow_icon).rotation = 270F
            // A sub-adapter is installed over the whole flats list, even when it is empty, so the
            // inner list never keeps an adapter from an earlier row. The cast throws if flats is
            // not an ArrayList.
            run {
                val subAdapter: SubAdapterInActiveFlat =
                    SubAdapterInActiveFlat(mAdapterList[position].flats as ArrayList<String>,
                        context,
                        object : SubAdapterInActiveFlat.AdapterCallback {
                            override fun onClick(view: View?) {
                            }
                        })
                // A new vertical LinearLayoutManager is set on every expanded bind, together with
                // the new adapter.
                viewHolder.view.findViewById<RecyclerView>(R.id.flat_list_layout).layoutManager =
                    LinearLayoutManager(context)
                viewHolder.view.findViewById<RecyclerView>(R.id.flat_list_layout).adapter =
                    subAdapter
                subAdapter.notifyDataSetChanged()
            }
        } else {
            viewHolder.view.findViewById<RecyclerView>(R.id.flat_list_layout).hide()
            viewHolder.view.findViewById<RecyclerView>(R.id.flat_list_layout).removeAllViews()
            viewHolder.view.findViewById<AppCompatImageView>(R.id.arrow_icon).rotation = 90F
        }
    }

    override fun onClick(v: View) {
        callback.onClick(v)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View =
            LayoutInflater.from(context).inflate(R.layout.item_invalid_flat, parent, false)
        return ViewHolder(v)
    }

    companion object {
    }

    interface AdapterCallback {
        fun onClick(view: View?)
    }
}
