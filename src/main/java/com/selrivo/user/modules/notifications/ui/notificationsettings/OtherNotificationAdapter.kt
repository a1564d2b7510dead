/*
 * Lists notification settings as clickable rows, each showing a title, a help-text subtitle and an
 * optional icon. onCreateViewHolder always builds the inner ViewHolder from one layout, and
 * binding goes through BaseViewHolder.onBind, which reads the adapter's current items by position.
 * Each bind attaches a NotificationItemClickListener that receives this adapter and the bound
 * item. The constructor callback is kept in callback for reacting to rows.
 */
package com.selrivo.user.modules.notifications.ui.notificationsettings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.adapter.BaseViewHolder
import com.selrivo.user.common.extensions.loadImage
import com.selrivo.user.modules.notifications.entity.NotificationSettingsItem
import notifications.settings.NotificationItemClickListener

class OtherNotificationAdapter(
    context: Context,
    groups: List<NotificationSettingsItem>,
    callbackOtherNotification: IOtherNotificationSettingCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount and onBind read this on every call, so a reassigned list is used on the next
     * layout or bind.
     */
    var items = groups
    var callback = callbackOtherNotification


    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ViewHolder, a BaseViewHolder
        // subclass.
        val baseViewHolder = holder as BaseViewHolder
        baseViewHolder.onBind(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view itself.
        val view = inflater.inflate(R.layout.item_other_notification_settings, parent, false)
        return ViewHolder(view)
    }


    companion object {
    }

    /**
     * Declared inner so it can read the adapter's items and refer to the adapter in click
     * listeners; itemView must be non-null.
     */
    inner class ViewHolder(itemView: View?) : BaseViewHolder(itemView!!) {
        private val viewType = 0

        override fun onBind(mCurrentPosition: Int) {
            // Kept in the inherited currentPosition field.
            currentPosition = mCurrentPosition
            val item = items[mCurrentPosition]
            val tvTitle: AppCompatTextView = itemView.findViewById(R.id.title)
            tvTitle.text = items[mCurrentPosition].name

            val tvSubtitle: AppCompatTextView = itemView.findViewById(R.id.subTitle)
            tvSubtitle.text = items[mCurrentPosition].helpText

            val iconImageUrl = items[mCurrentPosition].iconImage
            // The icon is cleared when the URL is null, so a recycled row does not keep the
            // previous item's image.
            if (iconImageUrl != null){
                val iconImage: AppCompatImageView = itemView.findViewById(R.id.otherSettingsIcon)
                iconImage.loadImage(iconImageUrl, 2131231597)
            } else {
                val iconImage: AppCompatImageView = itemView.findViewById(R.id.otherSettingsIcon)
                iconImage.setImageDrawable(null)
            }

            // A new listener is made on each bind, capturing this adapter and the item now in the
            // row.
            itemView.setOnClickListener(NotificationItemClickListener(this@OtherNotificationAdapter,item))
        }

        override fun onRecycled() {

        }
    }


    interface IOtherNotificationSettingCallback {
        fun onItemClicked(item: NotificationSettingsItem)

    }
}
