/*
 * Shows a flat list of notification setting rows in a RecyclerView, each with an optional icon, a
 * name, help text and an on/off switch. Every row uses the same child settings layout, and
 * onBindViewHolder passes the position to the holder's onBind, which reads items at that index.
 * Switch changes and row clicks go to listener objects built with this adapter, so they can reach
 * items and callback. Inside onBind the order matters: the old checked-change listener is cleared,
 * the switch state and text are set, and only then is a new listener attached.
 */
package com.selrivo.user.modules.notifications.ui.notificationsettings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.adapter.BaseViewHolder
import com.selrivo.user.common.extensions.loadImage
import com.selrivo.user.modules.notifications.entity.NotificationSettingsItem
import notifications.settings.ChildSettingCheckedListener
import notifications.settings.ChildWarningClickListener

class ChildNotificationSettingsAdapter(val context: Context,
                                       groups: List<NotificationSettingsItem>,
                                       callbackOtherNotificationChild: INotificationSettingChildCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read on every bind, so if it is replaced, the rows on screen change only once RecyclerView
     * is notified.
     */
    var items: List<NotificationSettingsItem> = groups
    /**
     * Kept as a var so the listener objects, which receive this adapter, can reach the current
     * callback.
     */
    var callback: INotificationSettingChildCallback = callbackOtherNotificationChild

    inner class ChildViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val childImage: ImageView = itemView.findViewById(R.id.childImage)
        val childTitle: TextView = itemView.findViewById(R.id.childTitle)
        val childSubTitle: TextView = itemView.findViewById(R.id.childSubTitle)
        val childSwitch: SwitchCompat = itemView.findViewById(R.id.childSwitch)

        override fun onBind(mCurrentPosition: Int) = with(itemView) {
            currentPosition = mCurrentPosition
            // currentPosition is set first so the holder and its listeners share the same index. A
            // null iconImage clears the drawable so a recycled view does not keep an earlier row's
            // icon.
            val item = items[currentPosition]

            // icon
            item.iconImage?.let { imageUrl ->
                childImage.loadImage(
                        imageUrl = imageUrl,
                )
            } ?: childImage.setImageDrawable(null)

            // title
            childTitle.text = item.name

            // Reads the same element as item, because currentPosition equals mCurrentPosition
            // here.
            items[currentPosition].let {
                childSubTitle.text = it.helpText
            }

            // remove listener
            childSwitch.setOnCheckedChangeListener(null)

            // this sets the initial position of the switch
            childSwitch.isChecked = item.value==true


            // Only enabled == true takes this branch; a false or null value falls to the else
            // branch.
            if (item.enabled==true) {
                childSwitch.isClickable = true
               this.isEnabled = false
            } else {
                // Forcing the switch off happens before the text is chosen, so a disabled row
                // always shows the off label. Example: value = true, enabled = null gives an
                // unchecked switch with the off text.
                childSwitch.isChecked=false
                childSwitch.isClickable=false
                this.isEnabled = true
                this.setOnClickListener(ChildWarningClickListener(this@ChildNotificationSettingsAdapter))

            }
//set on the text on the basis of the switch state.
            childSwitch.text = if (childSwitch.isChecked) this@ChildNotificationSettingsAdapter.context.getString(R.string.on)
                else
                    this@ChildNotificationSettingsAdapter.context.getString(R.string.off)

            // Attached last, so the programmatic isChecked changes above do not fire it for the
            // newly bound item.
            childSwitch.setOnCheckedChangeListener(ChildSettingCheckedListener(item, this@ChildViewHolder,
                    this@ChildNotificationSettingsAdapter))
        }

        override fun onUnbind() {
        }
    }

    /**
     * viewType is ignored because this adapter has only one kind of row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChildViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification_child_settings, parent, false))
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ChildViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).onBind(position)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The creator implements this to receive a changed item. GroupsNotificationAdapter implements
     * it to add the position of the enclosing group.
     */
    interface INotificationSettingChildCallback {
        fun onChildSettingChanged(item: NotificationSettingsItem)
    }

    companion object {
        private const val VIEW_TYPE = 0
    }

}
