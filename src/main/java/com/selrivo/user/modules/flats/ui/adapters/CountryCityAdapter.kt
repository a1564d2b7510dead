/*
 * Shows a list of CountryCityModel items in one of two row layouts, picked per item from its
 * gridType, and passes the tapped item to an AdapterCallback. The ListAdapter holds the list and
 * diffs each new submission with DiffCallback, matching rows by id and redrawing them when the
 * models differ by equals. Both holders are inner classes, so they read items through the
 * adapter's getItem and share its callback.
 */
package com.selrivo.user.modules.flats.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.databinding.ItemCitySearchGridBinding
import com.selrivo.user.databinding.ItemCountryCityBinding
import com.selrivo.user.modules.flats.entity.CountryCityModel

class CountryCityAdapter(val callback: AdapterCallback) : ListAdapter<CountryCityModel, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * gridType 0 gives TYPE_NORMAL; any other value, such as 2, gives TYPE_GRID.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).gridType == 0) TYPE_NORMAL else TYPE_GRID
    }

    /**
     * Widened to public so code holding the adapter can read the model at a position.
     */
    public override fun getItem(position: Int): CountryCityModel = super.getItem(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_NORMAL inflates the grid cell, which matches the split in
        // getItemViewType.
        return if (viewType != TYPE_NORMAL) ViewHolderGrid(ItemCitySearchGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)) else ViewHolderNormal(ItemCountryCityBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    interface AdapterCallback {
        fun onCountrySelected(model: CountryCityModel)
    }

    inner class ViewHolderNormal(val binding: ItemCountryCityBinding) : ViewHolder(binding.root) {
        override fun onBind(itemPosition: Int) {
            val model = getItem(itemPosition)
            binding.textView.text = model.name

            binding.root.setOnClickListener {
                // Reads the item at click time through adapterPosition, so the callback gets the
                // row's current model even if the list changed after binding.
                callback.onCountrySelected(getItem(adapterPosition))
            }
        }
    }

    inner class ViewHolderGrid(val binding: ItemCitySearchGridBinding) : ViewHolder(binding.root) {
        override fun onBind(itemPosition: Int) {
            val model = getItem(itemPosition)
            binding.appCompatTextView.text = model.name
            // A null or empty name hides both the icon and the label, leaving a blank cell.
            if (model.name.isNullOrEmpty()) {
                binding.appCompatImageView.hide()
                binding.appCompatTextView.hide()
            } else {
                binding.appCompatImageView.show()
                binding.appCompatTextView.show()
            }

            binding.root.setOnClickListener {
                callback.onCountrySelected(getItem(adapterPosition))
            }
        }
    }

    abstract inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun onBind(itemPosition: Int)
    }

    object DiffCallback : DiffUtil.ItemCallback<CountryCityModel>() {
        override fun areItemsTheSame(oldItem: CountryCityModel, newItem: CountryCityModel): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Silences the lint check on equality here; contents are compared with the model's own
         * equals.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: CountryCityModel, newItem: CountryCityModel): Boolean {
            return oldItem == newItem
        }

    }

    private companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_GRID = 1
    }
}
