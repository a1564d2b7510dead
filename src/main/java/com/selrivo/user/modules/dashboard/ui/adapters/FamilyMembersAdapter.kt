/*
 * ListAdapter that shows FamilyMember entries as cards and lets DiffCallback work out changes,
 * matching rows by fMemberId and comparing their contents with equals. Binding picks between the
 * member layout and an "add" tile. For a member it fills in the name, passcode, image and two
 * action icons according to userType and isActive. Row, call and share taps go to the
 * AdapterCallback passed in at construction.
 */
package com.selrivo.user.modules.dashboard.ui.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.databinding.ListItemHouseholdFamilyBinding
import com.selrivo.user.modules.notifications.entity.FamilyMember
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.GlideApp

class FamilyMembersAdapter(val callback: AdapterCallback) : ListAdapter<FamilyMember, FamilyMembersAdapter.ViewHolder>(DiffCallback) {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        // The listener reads adapterPosition when the tap happens instead of capturing position,
        // so it reports the row's current slot after moves. If the holder has just been removed,
        // that value is RecyclerView.NO_POSITION (-1).
        holder.binding.root.setOnClickListener { callback.onItemSelected(holder.adapterPosition) }
        // A member id of "-1" stands for the "add member" tile
        if("-1" != data.fMemberId){
            holder.binding.mainCL.show()
            holder.binding.addCL.hide()
            holder.binding.name.text=CommonUtility.toTitleCase(data.fname)

            // TextUtils.isEmpty is true for both null and "", so either hides the label. Any other
            // value is shown with a leading #, so 1234 becomes #1234.
            if(TextUtils.isEmpty(data.fpasscode)){
                holder.binding.passcode.hide()
            }else{
                holder.binding.passcode.show()
                holder.binding.passcode.text = "#${data.fpasscode}"
            }

            // User types K and L always get the fixed dependent drawable. Every other type loads
            // fimage, with the camera icon used both as the placeholder and on error.
            if("K" == data.userType || "L" == data.userType){
                GlideApp.with(AppController.getInstance())
                    .load(R.drawable.ic_dependent)
                    .into(holder.binding.image)
            }else{
                GlideApp.with(AppController.getInstance())
                    .load(data.fimage)
                    .error(R.drawable.ic_camera)
                    .placeholder(R.drawable.ic_camera)
                    .into(holder.binding.image)
            }



            // Type F and every type other than K or L go through the same isActive and fmobile
            // checks. K and L get the exit and calendar icons instead and never show the
            // disclaimer.
            if("F" == data.userType){
                // Comparing with true means any other value, including null if the field allows
                // it, shows the share icon and the disclaimer.
                if(data.isActive == true){
                    holder.binding.ivIconTwo.setImageResource(R.drawable.ic_edit)
                    holder.binding.cvDisclaimer.hide()
                }else{
                    holder.binding.ivIconTwo.setImageResource(R.drawable.ic_share_grey)
                    holder.binding.cvDisclaimer.show()
                }

                // A mobile value of 9999999999, or an empty or null one, gets the disabled call
                // icon. The bOne listener below is still attached either way.
                if("9999999999" == data.fmobile || TextUtils.isEmpty(data.fmobile)){
                    holder.binding.ivIconOne.setImageResource(R.drawable.ic_call_feed_disable)
                }else{
                    holder.binding.ivIconOne.setImageResource(R.drawable.ic_call_feed)
                }
            }else if ("K" == data.userType || "L" == data.userType){
                holder.binding.ivIconOne.setImageResource(R.drawable.ic_action_exit)
                holder.binding.ivIconTwo.setImageResource(R.drawable.ic_log_calendar)
                holder.binding.cvDisclaimer.hide()
            }else{
                if(data.isActive == true){
                    holder.binding.ivIconTwo.setImageResource(R.drawable.ic_edit)
                    holder.binding.cvDisclaimer.hide()
                }else{
                    holder.binding.ivIconTwo.setImageResource(R.drawable.ic_share_grey)
                    holder.binding.cvDisclaimer.show()
                }
                if("9999999999" == data.fmobile || TextUtils.isEmpty(data.fmobile)){
                    holder.binding.ivIconOne.setImageResource(R.drawable.ic_call_feed_disable)
                }else{
                    holder.binding.ivIconOne.setImageResource(R.drawable.ic_call_feed)
                }
            }

            // Both listeners capture the FamilyMember bound here, so the callback receives that
            // object rather than one looked up again at click time.
            holder.binding.bOne.setOnClickListener { callback.onCallClicked(data) }
            holder.binding.bTwo.setOnClickListener { callback.onShareClicked(data) }
            // Elevation is 3dp converted to pixels for member cards and 0 for the add tile. Both
            // branches set it, and both toggle mainCL and addCL, because a recycled holder may
            // still carry the other kind's state.
            holder.binding.root.cardElevation = CommonUtility.dpToPx(3f, holder.binding.root.context).toFloat()

        }else{
            holder.binding.mainCL.hide()
            holder.binding.addCL.show()
            holder.binding.addImg.setImageResource(R.drawable.ic_add_circle_light)
            holder.binding.root.cardElevation = 0f
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // The when has only an else branch, so every viewType gets the same inflated binding.
        return when (viewType) {
            else -> {
                val binding = ListItemHouseholdFamilyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder(binding)
            }
        }
    }

    inner class ViewHolder(val binding: ListItemHouseholdFamilyBinding) : RecyclerView.ViewHolder(binding.root)

    object DiffCallback : DiffUtil.ItemCallback<FamilyMember>() {
        /**
         * Rows are matched by id alone, so two entries with the same fMemberId, such as two "-1"
         * add tiles, count as the same item.
         */
        override fun areItemsTheSame(oldItem: FamilyMember, newItem: FamilyMember) = oldItem.fMemberId == newItem.fMemberId
        override fun areContentsTheSame(oldItem: FamilyMember, newItem: FamilyMember) = oldItem == newItem
    }

    /**
     * onItemSelected receives a position. The other two methods receive the bound FamilyMember,
     * which this adapter never passes as null even though the parameter type allows it.
     */
    interface AdapterCallback {

        fun onItemSelected(adapterPosition: Int)

        fun onShareClicked(user: FamilyMember?)

        fun onCallClicked(user: FamilyMember?)

    }
}
