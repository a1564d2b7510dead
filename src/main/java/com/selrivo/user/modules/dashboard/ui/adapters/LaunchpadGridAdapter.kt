/*
 * RecyclerView adapter that inflates item_launchpad into each holder without attaching it to the
 * parent. Each holder resolves an image, a label and a completion ConstraintLayout by id once in
 * its init block, so binding can reuse them.
 */
package com.selrivo.user.modules.dashboard.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.bah.R

class LaunchpadGridAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.item_launchpad,
            parent, false
        )

        return LaunchpadViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder returning only LaunchpadViewHolder.
        val itemView: LaunchpadViewHolder = holder as LaunchpadViewHolder
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    inner class LaunchpadViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val launchImage: ImageView
        val label: AppCompatTextView
        val completeLayout: ConstraintLayout


        /**
         * The fields have no initializers, so Kotlin requires init to assign each of them exactly
         * once before the holder is used.
         */
        init {
            // The view is looked up as AppCompatImageView but stored under the wider ImageView
            // type.
            launchImage = itemView.findViewById<AppCompatImageView>(R.id.imvLaunchPad)
            label = itemView.findViewById(R.id.tvLauchPad)
            completeLayout = itemView.findViewById(R.id.clComplete)
        }
    }


    /**
     * OnClick declares no methods.
     */
    interface OnClick
}
