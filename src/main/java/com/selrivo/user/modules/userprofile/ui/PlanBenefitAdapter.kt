/*
 * Shows a RecyclerView list of PlanBenefitModel items, inflating one ItemPlanBenefitsBinding row
 * per view holder and picking one of two layouts inside that row for each item. Items that have an
 * icon show the benefit group with its icon and text. Items without an icon show the divider group
 * and put their text in tvUpcoming. DiffCallBack uses full equality for both the identity check
 * and the content check.
 */
package com.selrivo.user.modules.userprofile.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.databinding.ItemPlanBenefitsBinding
import com.selrivo.user.modules.userprofile.entity.PlanBenefitModel

class PlanBenefitAdapter :
    ListAdapter<PlanBenefitModel, PlanBenefitAdapter.ViewHolder>(DiffCallBack) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPlanBenefitsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val iconRes = item.iconDrawable
        // A null iconDrawable selects the second layout. Both branches set show and hide
        // explicitly because a recycled holder keeps whatever visibility the previous item left on
        // it.
        if (iconRes != null) {
            holder.binding.gBenefits.show()
            holder.binding.gDivider.hide()
            holder.binding.ivBenefit.setImageResource(iconRes)
            holder.binding.tvBenefit.setText(item.text)
        } else {
            holder.binding.gBenefits.hide()
            holder.binding.gDivider.show()
            holder.binding.tvUpcoming.setText(item.text)
        }
    }

    class ViewHolder(val binding: ItemPlanBenefitsBinding) :
        RecyclerView.ViewHolder(binding.root)

    object DiffCallBack : DiffUtil.ItemCallback<PlanBenefitModel>() {
        override fun areItemsTheSame(
            oldItem: PlanBenefitModel,
            newItem: PlanBenefitModel
        ): Boolean {
            // Identity uses the same equality as contents, so an item with any changed field is
            // treated as a removal plus an insertion rather than an in-place change.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PlanBenefitModel,
            newItem: PlanBenefitModel
        ): Boolean {
            return oldItem == newItem
        }
    }

}
