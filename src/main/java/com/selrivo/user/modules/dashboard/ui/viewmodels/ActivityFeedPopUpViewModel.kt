/*
 * Holds one activity feed item for a pop-up as observable LiveData, built on a base view model
 * that is given an event bus and a business executor, either of which may be null.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.ViewModelWithoutEventBus
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor

class ActivityFeedPopUpViewModel(eventbus: IEventbus?, businessExecutor: IBusinessExecutor?) :
    ViewModelWithoutEventBus(eventbus, businessExecutor) {
    /**
     * Starts empty, so observers receive nothing until a caller sets or posts an item.
     */
    val activityFeed = MutableLiveData<ActivityFeedUI>()


    companion object {

    }
}
