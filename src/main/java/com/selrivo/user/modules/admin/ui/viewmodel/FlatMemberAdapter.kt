/*
 * Shows flat members in a RecyclerView, one row per BasicDetails entry, with name, occupancy type,
 * photo and a call button. When bound, each row's holder reads its item from items by adapter
 * position, and a tap on the call button hands that item to the ButtonClickListner the caller
 * supplies.
 */
package com.selrivo.user.modules.admin.ui.viewmodel

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.adapter.BaseViewHolder
import com.selrivo.user.common.ui.CircularImageView
import com.selrivo.user.modules.admin.entity.BasicDetails
import com.selrivo.user.utilities.GlideApp

/**
 * items is read by index on every bind, so changes to it need a matching notify call on the
 * adapter to keep rows in step.
 */
class FlatMemberAdapter(val items: ArrayList<BasicDetails>,
                        val context: Context, val buttonClickListner: ButtonClickListner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int=items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      (holder as BaseViewHolder).onBind(position)
    }

    /**
     * Every row uses item_flat_member and the view-type argument is ignored, so each holder is
     * this adapter's ViewHolder and the cast in onBindViewHolder holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, defaultType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_flat_member, parent, false)

        return ViewHolder(view)
    }

    companion object {
        const val defaultType = 0
    }

    inner class ViewHolder(view: View) : BaseViewHolder(view) {


        private val nameView: AppCompatTextView = view.findViewById(R.id.tvName) as AppCompatTextView
        private val occupancyTypeView: AppCompatTextView = view.findViewById(R.id.tvOccupancyType) as AppCompatTextView
        private val callButton: ImageView = view.findViewById(R.id.imvCall) as ImageView
        private val familyMemberImage: CircularImageView = view.findViewById(R.id.imvFamilyMember) as CircularImageView

        override fun onBind(adapterPosition: Int) {
            super.onBind(adapterPosition)
            val item = items[adapterPosition]

            setprofileData(item)
            // The item rides on the button's tag and the listener reads it back at click time; a
            // recycled holder overwrites both on its next bind.
            callButton.tag = item
            callButton.setOnClickListener {
                buttonClickListner.onCallClicked(it.tag as BasicDetails)
            }

            // Glide loads item.pic and shows the profile icon both while loading and on failure;
            // the application context ties the request to the app rather than to the screen.
            GlideApp.with(AppController.getAppContext()).load(item.pic).placeholder(R.drawable.ic_profile_icon)
                    .error(R.drawable.ic_profile_icon).into(familyMemberImage)
        }

        private fun setprofileData(item: BasicDetails){
            // Text is set only for a non-empty uname; otherwise the view is cleared.
            if (!TextUtils.isEmpty(item.uname))
                nameView.text = item.uname
            else
                nameView.text = ""
            if (!TextUtils.isEmpty(item.utype)) {
                // O and C both map to OWNER, F to FAMILY, and any other non-empty code to TENANT.
                // An empty utype clears the text.
                when (item.utype) {
                    "O", "C" -> occupancyTypeView.text = "OWNER"
                    "F" -> occupancyTypeView.text = "FAMILY"
                    else -> occupancyTypeView.text = "TENANT"
                }
            } else {
                occupancyTypeView.text = ""
            }
        }

        override fun onUnbind() {
        }
    }
    interface ButtonClickListner{
        fun onCallClicked(basicDetails: BasicDetails)
    }
}
