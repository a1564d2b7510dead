/*
 * Holds the settings item shown on the details screen and reacts to the update results that arrive
 * on the event bus. On failure it undoes the toggle that was sent. For a parent setting, the value
 * is negated back and its descendants' enabled flags are recomputed. For a leaf setting, the
 * matching key inside the group at groupIndex is negated back. After a successful parent update,
 * the enabled flags are recomputed from the stored value, and each result also posts a message.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.notifications.entity.NotificationSettingsItem
import com.selrivo.user.modules.notifications.events.manager.IUpdateNotificationSettingManagerFailure
import com.selrivo.user.modules.notifications.events.manager.IUpdateNotificationSettingManagerSuccess
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class NotificationSettingsDetailsViewModel(eventbus: IEventbus, businessExecutor: IBusinessExecutor) : BaseViewModel(eventbus, businessExecutor) {
    val successMessage = MutableLiveData<String>()
    val failureMessage = MutableLiveData<String>()
    val settingsItem = MutableLiveData<NotificationSettingsItem>()

    @Subscribe
    fun onUpdateNotificationFailure(event: IUpdateNotificationSettingManagerFailure) {
        // For PARENT this copy is edited and posted; for other types it is posted as it stands.
        val item = settingsItem.value?.copy()

        // Revert the setting that failed to update
        when (event.type) {
            SelriVoConstant.NotificationSettingsType.PARENT -> {
                // Example: a failed attempt to switch the parent on arrives with settingsValue
                // true, so value becomes false and every child and grandchild is disabled.
                item?.value = !event.settingsValue
                item?.let { updateChildrenEnabled(it) }
            }

            SelriVoConstant.NotificationSettingsType.LEAF -> {
                // This local shadows the copy above. It is the live item's group, edited in place
                // and written back into the live list, while the outer copy is what gets posted.
                val item = settingsItem.value?.let { it.items?.get(event.groupIndex) }
                item?.items?.apply {
                    find { it.key == event.settingsKey }?.value = !event.settingsValue
                }
                if (item != null) {
                    settingsItem.value?.items?.set(event.groupIndex, item)
                }
            }

            else -> {}
        }

        settingsItem.postValue(item)
        failureMessage.postValue(event.message)
    }

    @Subscribe
    fun onUpdateNotificationSuccess(event: IUpdateNotificationSettingManagerSuccess) {

        when (event.type) {
            SelriVoConstant.NotificationSettingsType.PARENT -> {
                // The enabled flags follow the value already stored on the item.
                val updatedItem = settingsItem.value?.copy()?.apply { updateChildrenEnabled(this) }
                settingsItem.postValue(updatedItem)
            }

            else -> {}
        }

        successMessage.postValue(event.message)

    }

    // Children and grandchildren are enabled only while the parent setting is on
    fun updateChildrenEnabled(item: NotificationSettingsItem): NotificationSettingsItem {
        item.items?.let {
            for (child in it) {
                // A null parent value counts as off, so its children are disabled. Levels below
                // the grandchildren are left untouched.
                child.enabled = item.value == true

                child.items?.let { subChildren ->
                    for (subChild in subChildren) {
                        subChild.enabled = item.value == true
                    }
                }
            }
        }
        return item
    }

}
