/*
 * Shows one notification setting taken from the fragment arguments, with its icon, title, help
 * text, a parent switch and its child settings. onCreate reads the item, onViewCreated binds the
 * views and pushes the item into detailsViewModel.settingsItem, and the observers attached in
 * onActivityCreated react to it and to success and failure messages. Parent switch changes
 * (through setParentValue) and child row changes (through onGroupSettingChanged) both go to
 * updateSetting. updateSetting sets activityViewModel.errorData, queues a
 * NotificationSettingApplyTask on businessExecutor and posts a metric. Views found by id are
 * memoized in detailViewCache until the view is destroyed.
 */
package com.selrivo.user.modules.notifications.ui.notificationsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.loadImage
import com.selrivo.user.common.extensions.show
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.notifications.entity.NotificationSettingsItem
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationSettingsDetailsViewModel
import com.selrivo.user.modules.userprofile.entity.ErrorHandlerData
import com.selrivo.user.utilities.CommonUtility
import app.notifications.runnables.NotificationSettingApplyTask
import notifications.settings.DetailItemsObserver
import notifications.settings.DetailSettingCheckListener
import notifications.settings.DetailUpdateSuccessObserver
import notifications.settings.FailureObserver

class NotificationSettingsDetailFragment :
    NotificationSettingsBaseFragment(), GroupsNotificationAdapter.IGroupNotificationSettingCallback {

    /**
     * Stays null when the argument is missing, and onViewCreated then binds nothing.
     */
    var notificationItem: NotificationSettingsItem? = null
    var groupsAdapter: GroupsNotificationAdapter? = null
    /**
     * Maps view ids to views for getCachedView; entries belong to the current view hierarchy, so
     * the map is emptied whenever that hierarchy is destroyed.
     */
    private val detailViewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Scoped to this fragment rather than the activity, but built with the same factory as
     * activityViewModel.
     */
    val detailsViewModel: NotificationSettingsDetailsViewModel by lazy {
        ViewModelProvider(
            this,
            factory
        ).get(NotificationSettingsDetailsViewModel::class.java)
    }

    /**
     * Each observer receives this fragment and is created once per fragment instance; the
     * observers are attached with viewLifecycleOwner, so they detach each time the view is
     * destroyed.
     */
    val successObserver: Observer<String> = DetailUpdateSuccessObserver(this)
    val failureObserver: Observer<String> = FailureObserver(this)
    val itemObserver: Observer<NotificationSettingsItem?> = DetailItemsObserver(this)


    /**
     * Returns silently if the key, value or name is missing; the local named value holds the key.
     * Otherwise the change is reported as a LEAF with the row index as the child position.
     */
    override fun onGroupSettingChanged(notificationSettingsGroupItem: NotificationSettingsItem, index: Int) {
        val value = notificationSettingsGroupItem.key ?: return
        val isChecked = notificationSettingsGroupItem.value ?: return
        val name = notificationSettingsGroupItem.name ?: return
        updateSetting(name, value, isChecked, index, SelriVoConstant.NotificationSettingsType.LEAF)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observes the fragment lifecycle, not the view lifecycle, so this registration outlives a
        // view rebuild.
        lifecycle.addObserver(detailsViewModel)

        detailsViewModel.successMessage.observe(
            viewLifecycleOwner,
            successObserver
        )

        detailsViewModel.failureMessage.observe(
            viewLifecycleOwner,
            failureObserver
        )

        // onViewCreated has already set settingsItem at this point, so LiveData hands that latest
        // value to itemObserver once the view lifecycle is started.
        detailsViewModel.settingsItem.observe(
            viewLifecycleOwner,
            itemObserver
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one the caller used when it put the item into the arguments.
        notificationItem = arguments?.getParcelable("notificationSettingsItem")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.notification_settings_details_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        detailViewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        notificationItem?.let { item ->
            activityViewModel.messageData.setValue(item.name)

            // The divider is shown only when there are child items; a null or empty list hides it.
            if (item.items.isNullOrEmpty()) {
                getCachedView(R.id.divider)?.hide()
            } else {
                getCachedView(R.id.divider)?.show()
            }
            val iconImage = item.iconImage
            // With no icon the image view keeps whatever the layout gave it.
            if (iconImage != null) {
                (getCachedView(R.id.notificationImage) as AppCompatImageView).loadImage(iconImage, 2131231597)
            }
            (getCachedView(R.id.notificationTitle) as AppCompatTextView).text = item.name
            (getCachedView(R.id.notificationSubtitle) as AppCompatTextView).text = item.helpText
            // The children's enabled state is adjusted before it.setValue(item) runs, so observers
            // receive the adjusted item.
            detailsViewModel.settingsItem.also {
              detailsViewModel.updateChildrenEnabled(item)
                it.setValue(item)
            }
        }
    }


    /**
     * The listener is removed before setChecked so this programmatic change does not fire
     * DetailSettingCheckListener, then a new one is attached; the label follows the state, for
     * example true gives R.string.on.
     */
    fun updateSwitch(isSwitchOn: Boolean) {
        (getCachedView(R.id.notificationSwitch) as SwitchCompat).setOnCheckedChangeListener(null)
        (getCachedView(R.id.notificationSwitch) as SwitchCompat).setChecked(isSwitchOn)
        (getCachedView(R.id.notificationSwitch) as SwitchCompat).text =
            getString(if (isSwitchOn) R.string.on else R.string.off)
        (getCachedView(R.id.notificationSwitch) as SwitchCompat).setOnCheckedChangeListener(
            DetailSettingCheckListener(this))
    }

    /**
     * Updates the local item first, then reports a PARENT change with childPosition -1, since no
     * child row is involved.
     */
    fun setParentValue(name: String, key: String, isSelected: Boolean) {
        notificationItem?.value = isSelected
        updateSetting(name, key, isSelected, -1, SelriVoConstant.NotificationSettingsType.PARENT)
    }

    /**
     * The order is: errorData is set, the task is queued, and for PARENT the item held by
     * settingsItem is changed in place. That change does not call setValue, so observers are not
     * notified. For example, a LEAF named "X" with isSelected false posts "child off" with
     * childName "X" and no parentName.
     */
    fun updateSetting(
        itemName: String,
        key: String,
        isSelected: Boolean,
        childPosition: Int,
        settingType: SelriVoConstant.NotificationSettingsType
    ) {
        activityViewModel.errorData.setValue(ErrorHandlerData(true, null))
        detailsViewModel.businessExecutor.execute(
            NotificationSettingApplyTask(key, isSelected, childPosition, settingType)
        )
        if (settingType == SelriVoConstant.NotificationSettingsType.PARENT) {
            detailsViewModel.settingsItem.value?.value = isSelected
        }

        var parentSwitchEvent: String? = null
        var childName: String? = null
        var parentName: String? = null
        if (settingType == SelriVoConstant.NotificationSettingsType.LEAF) {
            parentSwitchEvent = if (isSelected) {
                "child on"
            } else {
                "child off"
            }
            childName = itemName
        } else if (settingType == SelriVoConstant.NotificationSettingsType.PARENT) {
            parentSwitchEvent = if (isSelected) {
                "parent on"
            } else {
                "parent off"
            }
            parentName = itemName
        }
        // Any settingType other than LEAF or PARENT leaves the event null, and nothing is posted.
        parentSwitchEvent?.let { postCustomMetricEvent(
            "notification settings",
            CommonUtility.buildCategoryMap(
                it,
                null,
                childName,
                parentName
            )
        ) }
    }


    /**
     * Replaces the base hook, so the base onDestroyView clears detailViewCache instead of
     * viewCache.
     */
    override fun clearViewCache() {
        this.detailViewCache.clear()
    }

    /**
     * Serves the view from the cache or looks it up in the current view and caches it. When there
     * is no view or no match, it returns null without caching, so later calls search again.
     */
    fun getCachedView(id: Int): View? {
        val cachedView = detailViewCache[id]
        if (cachedView != null) {
            return cachedView
        }
        view?.findViewById<View>(id)?.let {
            detailViewCache[id] = it
            return it
        }
        return null
    }

    companion object {
    }
}
