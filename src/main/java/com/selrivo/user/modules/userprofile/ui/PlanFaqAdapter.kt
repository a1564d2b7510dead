/*
 * Lists FaqModel question rows that expand and collapse when tapped. The expanded state is the
 * mutable isExpanded flag on each model object held by the ListAdapter. A tap flips that flag in
 * place and redraws the row with notifyItemChanged instead of submitting a new list. Binding reads
 * the flag to show or hide the answer text and to turn the dropdown arrow.
 */
package com.selrivo.user.modules.userprofile.ui

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.databinding.ItemPlanFaqBinding
import com.selrivo.user.modules.userprofile.entity.FaqModel

class PlanFaqAdapter :
    ListAdapter<FaqModel, PlanFaqAdapter.ViewHolder>(DiffCallBack) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPlanFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvTitle.setText(item.faqTitle)
        holder.binding.tvDesc.text = item.faqDes
        // Link clicks in the answer are enabled only when its text contains this phrase. Setting
        // the movement method back to null otherwise stops a recycled TextView from keeping link
        // handling from an earlier item.
        if(item.faqDes.contains("Privacy Policy")){
            holder.binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        } else {
            holder.binding.tvDesc.movementMethod = null
        }
        with(holder) {
            if (item.isExpanded) {
                binding.tvDesc.show()
                binding.ivDropDown.rotation = 180f
            } else {
                binding.tvDesc.hide()
                binding.ivDropDown.rotation = 0f
            }
            // Toggles the answer of the tapped question
            binding.root.setOnClickListener {
                // The position is read when the click happens, not captured at bind time, because
                // the row may have moved since. It is NO_POSITION while the holder is being
                // removed or a layout is still pending.
                val pos = adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val faq = getItem(pos)
                // Flipping the flag on the shared model object, for example from false to true,
                // and then rebinding at pos shows tvDesc and sets the arrow rotation to 180.
                faq.isExpanded = !faq.isExpanded
                notifyItemChanged(pos)
            }
        }
    }

    inner class ViewHolder(val binding: ItemPlanFaqBinding) : RecyclerView.ViewHolder(binding.root)

    object DiffCallBack : DiffUtil.ItemCallback<FaqModel>() {
        override fun areItemsTheSame(oldItem: FaqModel, newItem: FaqModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: FaqModel, newItem: FaqModel): Boolean {
            return oldItem == newItem
        }
    }

}
