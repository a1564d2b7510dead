/*
 * Shows one tappable text row for each entry of filteredList, and reports taps through
 * AdapterCheckListCallback. The three constructor lists are matched by index. Only filteredList
 * sets the row count, so houseTenures and flatIds may be shorter without crashing. Each row is
 * filled through BaseViewHolder.onBind, which looks up the tenure and the flat id for its
 * position.
 */
package com.selrivo.user.modules.elvedex.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.common.adapter.BaseViewHolder
import com.selrivo.user.databinding.LayoutTextRoundWhiteFillWithGrayBorderBinding

/**
 * filteredList, houseTenures and flatIds are read at the same position. houseTenures is read only
 * when its size allows, and flatIds through getOrNull, so a shorter list yields null instead of an
 * exception.
 */
class WorksInFlatsAdapter(
    val activity: Activity,
    var filteredList: ArrayList<String>,
    var houseTenures: List<String>,
    var flatIds: List<String>,
    val callback: AdapterCheckListCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Override
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutTextRoundWhiteFillWithGrayBorderBinding.inflate(
                LayoutInflater.from(activity), parent,
                false
            )
        );
    }

    @Override
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates the inner ViewHolder, which
        // extends BaseViewHolder.
        val viewHolder: BaseViewHolder = holder as BaseViewHolder
        viewHolder.onBind(position)
    }

    @Override
    override fun getItemCount(): Int {
        return filteredList!!.size
    }

    @Override
    override fun getItemViewType(position: Int): Int {
        // Every row uses the same layout, so a single constant type is returned.
        return VIEW_TYPE
    }

    inner class ViewHolder(val binding: LayoutTextRoundWhiteFillWithGrayBorderBinding) :
        BaseViewHolder(binding.root) {
        @Override
        override fun onBind(mCurrentPosition: Int) {
            val position = mCurrentPosition
            val societyName = filteredList.get(position)
            var houseTenure: String? = null
            // With filteredList of size 3 and houseTenures of size 2, position 2 keeps houseTenure
            // null and the tenure text is cleared below.
            if (position < houseTenures.size)
                houseTenure = houseTenures.get(position)
            val adapter = this@WorksInFlatsAdapter
            binding.tv!!.text = societyName
            // Tenure text is written only when present. Otherwise the view is cleared.
            if (!houseTenure.isNullOrEmpty()) {
                binding.societyWorkingTenure.text = "For $houseTenure"
            } else {
                binding.societyWorkingTenure.text = ""
            }
            // The listener captures the position from bind time. getOrNull makes the callback
            // receive null rather than throw if flatIds is shorter or a list has shrunk since
            // binding.
            binding.tv!!.setOnClickListener {
                adapter.callback.onItemChecked(
                    adapter.flatIds.getOrNull(position),
                    adapter.filteredList.getOrNull(position)
                )
            }
        }

        @Override
        override fun onRecycle() {
        }


    }

    companion object {
        const val VIEW_TYPE = 0
    }


    /**
     * Receives the flat id and name of a tapped row. Either may be null when the lists don't cover
     * that position.
     */
    interface AdapterCheckListCallback {
        fun onItemChecked(id: String?, name: String?)
    }

}
