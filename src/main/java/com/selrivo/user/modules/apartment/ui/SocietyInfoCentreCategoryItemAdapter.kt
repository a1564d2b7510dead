/*
 * Renders the contacts of one category: name, formatted number, an optional delete button, call
 * and like buttons, and a recommendation line. Each button tap is reported as a ButtonType
 * together with the bound contact to the SocietyInfoItemCallback passed in. In this program that
 * callback is the outer category row's holder, which adds its own position. Contacts are matched
 * by id for diffing. The self-recommended flag and the recommendation count together decide the
 * like icon, its content description and the recommendation text.
 */
package com.selrivo.user.modules.apartment.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.databinding.ListItemSocietyInfoBinding
import com.selrivo.user.modules.apartment.entity.SocietyHelpListContactPojo
import com.selrivo.user.utilities.KotlinUtils
import java.util.Locale

class SocietyInfoCentreCategoryItemAdapter(val callback: SocietyInfoItemCallback) :
    ListAdapter<SocietyHelpListContactPojo, RecyclerView.ViewHolder>(ItemDiff),
    View.OnClickListener {

    interface SocietyInfoItemCallback {
        fun onButtonClick(type: ButtonType, pojo: SocietyHelpListContactPojo)
    }

    /**
     * Tells the callback which of the three per-contact buttons was pressed.
     */
    enum class ButtonType {
        CALL,
        DELETE,
        LIKE
    }

    inner class ViewHolder(val binding: ListItemSocietyInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    object ItemDiff : DiffUtil.ItemCallback<SocietyHelpListContactPojo>() {

        override fun areItemsTheSame(
            oldItem: SocietyHelpListContactPojo,
            newItem: SocietyHelpListContactPojo,
        ): Boolean {
            // Contacts with the same id are treated as the same item, so edits such as a changed
            // recommendation count update the row in place.
            return oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: SocietyHelpListContactPojo,
            newItem: SocietyHelpListContactPojo,
        ): Boolean {
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            ListItemSocietyInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val dataItem = getItem(position)
        // Capitalise the first letter of the contact name
        viewHolder.binding.helpName.text = dataItem.name
        ?.replaceFirstChar { char -> if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString() }
        // The raw contactNo is shown only in the form returned by KotlinUtils.formatPhoneNumber.
        viewHolder.binding.mobileNumber.text = KotlinUtils.formatPhoneNumber(dataItem.contactNo)
        // Only deletable contacts get a visible delete button wired to report DELETE.
        if (dataItem.isDeletable) {
            viewHolder.binding.delete.show()
            viewHolder.binding.delete.setOnClickListener { callback.onButtonClick(ButtonType.DELETE, dataItem) }
        } else {
            viewHolder.binding.delete.hide()
        }
        // Each listener captures dataItem from this bind, so a tap reports the contact bound at
        // that moment; rebinding replaces the listeners.
        viewHolder.binding.call.setOnClickListener { callback.onButtonClick(ButtonType.CALL, dataItem) }
        viewHolder.binding.likeButton.setOnClickListener { callback.onButtonClick(ButtonType.LIKE, dataItem) }
        // selfRecommended is nullable, and null is handled the same as false.
        if(dataItem.selfRecommended==true){
            viewHolder.binding.likeButton.contentDescription = viewHolder.binding.root.context.getString(R.string.unlike)
            viewHolder.binding.likeButton.setImageResource(R.drawable.ic_like)
            // If the user recommended and the count is zero, you_recommended is shown; otherwise
            // the count as an Int string fills recommendation_self, for example 3 gives "3". A
            // null count is not equal to 0, so it takes the format branch.
            viewHolder.binding.recommendation.text = if (dataItem.recommendations?.toInt() == 0) {
                viewHolder.binding.root.context.getString(R.string.you_recommended)
            } else {
                viewHolder.binding.root.context.getString(R.string.recommendation_self).format(
                    dataItem.recommendations?.toInt().toString()
                )
            }
        } else {
            viewHolder.binding.likeButton.contentDescription = viewHolder.binding.root.context.getString(R.string.like)
            viewHolder.binding.likeButton.setImageResource(R.drawable.ic_unlike)
            // When not self-recommended, a zero count leaves the line empty; otherwise
            // recommendations fills user_recommended as it is, without the toInt conversion used
            // in the self-recommended branch.
            viewHolder.binding.recommendation.text = if (dataItem.recommendations?.toInt() == 0) {
                ""
            } else {
                viewHolder.binding.root.context.getString(R.string.user_recommended)
                    .format(dataItem.recommendations)
            }
        }

    }

    override fun onClick(v: View?) {}

}
