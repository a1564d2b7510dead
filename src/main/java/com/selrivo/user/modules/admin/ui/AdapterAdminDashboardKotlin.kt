/*
 * Shows dashboard tiles, one row per AdminDashBoardUIModel, each with a name, an optional
 * description and an icon loaded by Glide. onCreateViewHolder inflates the row layout and
 * onBindViewHolder fills it and tags the clickable row with its position. The adapter is itself
 * the click listener and passes the clicked view to the AdapterCallback, whose owner reads the tag
 * to find the item in the list it supplied.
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
import com.selrivo.user.modules.admin.entity.AdminDashBoardUIModel

class AdapterAdminDashboardKotlin(
    private val mAdapterList: ArrayList<AdminDashBoardUIModel>,
    private val context: Context,
    private val callback: AdapterCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Keeps only the root view, so each bind looks the child views up again with findViewById.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val view = itemView
    }

    override fun getItemCount(): Int {
        return mAdapterList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: ViewHolder = holder as ViewHolder
        val itemList = mAdapterList[position]
        // TextUtils.isEmpty is true for both null and an empty string. Then the name sits alone in
        // the middle view; otherwise it goes to the top view with the description below it. For
        // example, a blockDesc of "" shows only society_name_middle.
        if (TextUtils.isEmpty(itemList.blockDesc)) {
            // Each branch sets the visibility of all three text views, because a recycled row may
            // still show the layout of the item it held before.
            viewHolder.view.findViewById<AppCompatTextView>(R.id.society_name_top).hide()
            viewHolder.view.findViewById<AppCompatTextView>(R.id.society_name_middle).show()
            viewHolder.view.findViewById<AppCompatTextView>(R.id.sub_header).hide()
            viewHolder.view.findViewById<AppCompatTextView>(R.id.society_name_middle).text =
                itemList.blockName
        } else {
            viewHolder.view.findViewById<AppCompatTextView>(R.id.society_name_top).show()
            viewHolder.view.findViewById<AppCompatTextView>(R.id.society_name_middle).hide()
            viewHolder.view.findViewById<AppCompatTextView>(R.id.sub_header).show()
            viewHolder.view.findViewById<AppCompatTextView>(R.id.society_name_top).text =
                itemList.blockName
            viewHolder.view.findViewById<AppCompatTextView>(R.id.sub_header).text =
                itemList.blockDesc
        }
        // The application context ties the image load to the app rather than to this row. One
        // resource serves as the placeholder while loading and as the fallback on failure.
        Glide.with(AppController.getAppContext()).load(itemList.imageIcon)
            .placeholder(2131232009).error(2131232009)
            .into(viewHolder.view.findViewById<AppCompatImageView>(R.id.icon))
        // The tag is the adapter position at bind time, which the callback owner uses to index its
        // list.
        viewHolder.view.findViewById<LinearLayout>(R.id.item_row).tag = position
        viewHolder.view.findViewById<LinearLayout>(R.id.item_row).setOnClickListener(this)

    }

    override fun onClick(v: View) {
        callback.onClick(v)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View =
            LayoutInflater.from(context).inflate(R.layout.item_admin_dashboard_list, parent, false)
        return ViewHolder(v)
    }

    companion object {
    }

    interface AdapterCallback {
        fun onClick(view: View?)
    }
}
