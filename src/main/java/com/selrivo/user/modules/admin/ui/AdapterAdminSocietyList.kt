/*
 * Lists societies with a name, an icon and a badge of pending approvals, and reports row taps
 * through AdapterCallback. The holder looks up its four child views once, when it is created. Each
 * bind copies one AdminSocietyListItem into those views and stores the position as the row's tag.
 * The adapter then forwards each row click to the callback unchanged.
 */
package com.selrivo.user.modules.admin.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.admin.entity.AdminSocietyListItem

class AdapterAdminSocietyList(
    private val filteredList: ArrayList<AdminSocietyListItem>,
    private val context: Context,
    private val callback: AdapterCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var societyName: AppCompatTextView = itemView.findViewById(R.id.society_name)
        var itemRow: LinearLayout = itemView.findViewById(R.id.item_row)
        var icon: AppCompatImageView = itemView.findViewById(R.id.icon)
        var notifyCount: AppCompatTextView = itemView.findViewById(R.id.notify_count)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: ViewHolder = holder as ViewHolder
        val itemList = filteredList[position]
        viewHolder.societyName.text = itemList.societyName
        val approval = itemList.pendingApproval.toString()
        // The badge shows only for a positive count: 3 shows "3" and 0 hides it. Every path sets
        // the badge's visibility, so a recycled row never keeps an old badge.
        if (!TextUtils.isEmpty(approval)) {
            if (itemList.pendingApproval > 0) {
                viewHolder.notifyCount.text = approval
                viewHolder.notifyCount.show()

            } else {
                viewHolder.notifyCount.hide()
            }
        } else {
            viewHolder.notifyCount.hide()
        }
        // The callback owner reads this position tag back to pick the item, since onClick passes
        // the row view on as it is.
        viewHolder.itemRow.tag = position
        viewHolder.itemRow.setOnClickListener(this)


        // Placeholder and error share one resource id, so the icon is still filled when the image
        // is missing or fails to load.
        Glide.with(AppController.getAppContext()).load(itemList.societyImage)
            .placeholder(2131232009).error(2131232009)
            .into(viewHolder.icon)

    }

    override fun onClick(v: View) {
        callback.onClick(v)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View =
            LayoutInflater.from(context).inflate(R.layout.item_admin_society_list, parent, false)
        return ViewHolder(v)
    }

    companion object {
    }

    interface AdapterCallback {
        fun onClick(view: View?)
    }
}
