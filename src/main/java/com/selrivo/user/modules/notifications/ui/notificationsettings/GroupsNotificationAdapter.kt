/*
 * Shows a mixed list of notification settings in which each entry is either a leaf row with a
 * switch or a group header that holds a nested RecyclerView of its own items. getItemViewType
 * picks the row kind from the item's type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes the position to the holder's onBind. A group holder builds a new
 * ChildNotificationSettingsAdapter for its sub-items and wraps this adapter's callback, so a child
 * change arrives at IGroupNotificationSettingCallback together with the group's position. Leaf
 * rows follow the same order for the switch listener as the child adapter: clear it, set the
 * state, then attach GroupSettingCheckedListener.
 */
package com.selrivo.user.modules.notifications.ui.notificationsettings

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.text.AppHelpers
import com.selrivo.user.bah.R
import com.selrivo.user.common.adapter.BaseViewHolder
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.loadImage
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.notifications.entity.NotificationSettingsItem
import notifications.settings.GroupSettingCheckedListener
import notifications.settings.GroupWarningClickListener

class GroupsNotificationAdapter(val context: Context,
                                groups: List<NotificationSettingsItem>,
                                callbackOtherNotification: IGroupNotificationSettingCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by getItemViewType, getItemCount and both holders at bind time.
     */
    var items: List<NotificationSettingsItem> = groups
    var callback: IGroupNotificationSettingCallback = callbackOtherNotification

    /**
     * Only these two values are returned by getItemViewType. Every type other than LEAF is shown
     * as a group.
     */
    val viewTypeGroup = 1
    val viewTypeChild = 2

    inner class GroupViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val notificationGroupName: TextView = itemView.findViewById(R.id.notificationGroupName)
        val notificationSettingsChildRV: RecyclerView = itemView.findViewById(R.id.notificationSettingsChildRV)
        val divider: View = itemView.findViewById(R.id.divider)

        override fun onBind(mCurrentPosition: Int) = with(itemView) {
            currentPosition = mCurrentPosition
            val item = items[mCurrentPosition]
            // The position is captured in a local, so the callback object made on this bind keeps
            // reporting that group's index. Example: for a group at position 2, a child change
            // calls onGroupSettingChanged(childItem, 2).
            val index = currentPosition

            notificationGroupName.text = item.name

            // child changes are reported to the group callback with this group's position
            val callBack = object : ChildNotificationSettingsAdapter.INotificationSettingChildCallback {
                override fun onChildSettingChanged(item: NotificationSettingsItem) {
                    callback.onGroupSettingChanged(item, index)
                }
            }
            // A new child adapter is made on each bind. When item.items is null, the adapter
            // becomes null and the nested list shows nothing.
            notificationSettingsChildRV.adapter = item.items?.let {
                ChildNotificationSettingsAdapter(this@GroupsNotificationAdapter.context, it, callbackOtherNotificationChild = callBack)
            }

            // Only the last row hides its divider. Example: with 3 items, position 2 hides it. The
            // other rows set VISIBLE explicitly, because a recycled holder may have been hidden
            // before.
            if (itemCount - 1 == mCurrentPosition) {
                divider.hide()
            } else {
                divider.visibility = View.VISIBLE
            }
        }

        override fun onUnbind() {

        }

    }


    inner class ChildViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val childImage: ImageView = itemView.findViewById(R.id.childImage)
        val childTitle: TextView = itemView.findViewById(R.id.childTitle)
        val childSubTitle: TextView = itemView.findViewById(R.id.childSubTitle)
        val childSwitch: SwitchCompat = itemView.findViewById(R.id.childSwitch)

        override fun onBind(mCurrentPosition: Int) = with(itemView) {
            currentPosition = mCurrentPosition
            val item = items[mCurrentPosition]
            // This is the leaf's own position in this list, handed to GroupSettingCheckedListener.
            val index = currentPosition
            // icon
            item.iconImage?.let { imageUrl ->
                childImage.loadImage(
                        imageUrl = imageUrl,
                )
            } ?: childImage.setImageDrawable(null)

            // title
            childTitle.text = item.name

            items[currentPosition].let {
                childSubTitle.text = it.helpText
            }

            // remove listener
            childSwitch.setOnCheckedChangeListener(null)

            // this sets the initial position of the switch
            childSwitch.isChecked = item.value==true


            // Only enabled == true leaves the switch clickable. A false or null value takes the
            // else branch.
            if (item.enabled==true) {
                childSwitch.isClickable = true
                this.isEnabled = false
            } else {
                // The switch is forced off before its text is picked, so a disabled leaf always
                // shows the off label, whatever its value.
                childSwitch.isChecked=false
                childSwitch.isClickable=false
                this.isEnabled = true
                this.setOnClickListener(GroupWarningClickListener(this@GroupsNotificationAdapter))

            }
//set on the text on the basis of the switch state.
            childSwitch.text = if (childSwitch.isChecked) this@GroupsNotificationAdapter.context.getString(R.string.on)
            else
                this@GroupsNotificationAdapter.context.getString(R.string.off)

            // Attached after the state is set, so the assignments above do not trigger it. Its
            // arguments come in a different order from ChildSettingCheckedListener: holder,
            // adapter, item, index.
            childSwitch.setOnCheckedChangeListener(GroupSettingCheckedListener(this@ChildViewHolder, this@GroupsNotificationAdapter, item, index))
        }

        override fun onUnbind() {
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null type also differs from LEAF, so it maps to viewTypeGroup.
        return if (items[position].type == SelriVoConstant.NotificationSettingsType.LEAF) {
            viewTypeChild
        } else {
            viewTypeGroup
        }
    }

    /**
     * Any viewType other than viewTypeChild inflates the group layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == viewTypeChild) {
            return ChildViewHolder(AppHelpers.inflateLayout(parent, R.layout.item_notification_child_settings, parent, false))
        } else {
            return GroupViewHolder(AppHelpers.inflateLayout(parent, R.layout.item_group_notification_settings, parent, false))

        }
    }

    /**
     * Both holder classes extend BaseViewHolder, so the cast holds for every holder this adapter
     * creates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).onBind(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Receives a changed item with a position. For a nested child, the position is the enclosing
     * group's index.
     */
    interface IGroupNotificationSettingCallback {
        fun onGroupSettingChanged(item: NotificationSettingsItem, position: Int)
    }

    companion object {
        private const val VIEW_TYPE = 0
    }
}
