/*
 * Hosts the notification settings screen. It needs a user profile, attaches LiveData observers to
 * a view model, starts a flat update task, and places either the settings list or a detail
 * fragment into fragmentContainer, depending on intent extras. The observers are fields built with
 * this activity, so each observe call uses the same instance. Loading app settings shows the
 * loading state and then queues a runnable on the view model's businessExecutor, and onRetry
 * repeats this. Back presses pop a fragment first and restore the title before leaving the
 * activity.
 */
package com.selrivo.user.modules.notifications.ui.notificationsettings

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.notifications.runnables.AppNotificationSettingsRunnable
import app.notifications.runnables.SettingsFlatUpdateTask
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.notifications.entity.NotificationSettingsItem
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationSettingActivityViewModel
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationViewModelFactory
import com.selrivo.user.modules.userprofile.entity.ErrorHandlerData
import com.selrivo.user.utilities.logging.Log
import notifications.settings.ErrorObserver
import notifications.settings.FlatObserver
import notifications.settings.SettingsDetailObserver
import notifications.settings.TitleObserver

class NotificationSettingActivity : MgBaseActivity() {

    private val factory by lazy { NotificationViewModelFactory.instance }
    /**
     * Lazy, so the view model is first created in onCreate, after the profile check has passed.
     */
    private val viewModel by lazy { ViewModelProvider(this, factory).get(NotificationSettingActivityViewModel::class.java) }

    /**
     * Each observer gets this activity, so results posted to the view model's LiveData reach the
     * screen through these objects.
     */
    private val flatObserver: Observer<Flat> = FlatObserver(activity = this)
    private val errorObserver: Observer<ErrorHandlerData> = ErrorObserver(activity = this)
    private val settingsItemObserver: Observer<NotificationSettingsItem> = SettingsDetailObserver(activity = this)
    private val titleObserver: Observer<String> = TitleObserver(activity = this)


    override fun onRetry() {
        loadAppNotificationSettings()
    }

    /**
     * Loads app notification settings
     */
    fun loadAppNotificationSettings() {
        // The loading state is shown before the work is queued. The result comes back through the
        // observers, not through this method.
        showLoading(true, null)
        viewModel.let {
            Log.LOGD(it.tag, "getAppNotificationSettings")
            it.businessExecutor.execute(AppNotificationSettingsRunnable.INSTANCE)
        }
    }

    override fun onBackPressed() {
        // If a fragment is on the back stack, it is popped and the app settings title is set back
        // instead of closing the activity.
        if (supportFragmentManager.backStackEntryCount != 0) {
            supportFragmentManager.popBackStack()
            title = getString(R.string.app_notification_settings)
        } else {
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no user profile, onCreate returns right after super, so no layout, observers or
        // fragment are set up.
        if(AppController.getInstance().userProfile == null)
            return
        setContentLayout(R.layout.activity_notification_settings)

        // Removing the observer first leaves errorObserver registered once on errorData.
        viewModel.errorData.removeObserver(errorObserver)
        viewModel.errorData.observe(this, errorObserver)

        viewModel.settingsItemData.observe(this, settingsItemObserver)
        viewModel.messageData.observe(this, titleObserver)
        viewModel.flatData.observe(this, flatObserver)

        // Runs after the observers are attached, so values the task posts to the view model can
        // reach them.
        viewModel.businessExecutor.execute(SettingsFlatUpdateTask(viewModel))
        // The detail fragment is added only when openEntryExitNotificationPage is true and
        // entryExitScreenData holds a non-null parcel. Every other case adds
        // NotificationSettingsFragment. Example: the flag is true but there is no data extra, so
        // the list fragment is shown.
        if(intent.hasExtra("openEntryExitNotificationPage"))
        {
            if(intent.getBooleanExtra("openEntryExitNotificationPage",false))
            {
                if(intent.hasExtra("entryExitScreenData"))
                {
                    val data:NotificationSettingsItem?
                    if(intent.getParcelableExtra<NotificationSettingsItem>("entryExitScreenData")!=null){
                        // The parcel has been checked as non-null just above, so data!! below does
                        // not throw. The detail fragment receives it under the key
                        // notificationSettingsItem.
                        data =intent.getParcelableExtra("entryExitScreenData")
                        // The fragment is added without addToBackStack, so onBackPressed finds no
                        // entry for it and finishes through super.
                        supportFragmentManager.commit {
                            add(R.id.fragmentContainer, NotificationSettingsDetailFragment().apply {
                                this.arguments = Bundle().apply {
                                    putParcelable("notificationSettingsItem", data!!)

                                }
                            })
                        }
                    }
                    else supportFragmentManager.commit {
                        add(R.id.fragmentContainer, NotificationSettingsFragment())
                    }

                }
                else  supportFragmentManager.commit {
                    add(R.id.fragmentContainer, NotificationSettingsFragment())
                }

            }
            else
                supportFragmentManager.commit {
                    add(R.id.fragmentContainer, NotificationSettingsFragment())
                }
        }
        else
        {

            supportFragmentManager.commit {
                add(R.id.fragmentContainer, NotificationSettingsFragment())
            }

        }
    }

    companion object {
    }
}
