/*
 * Keeps admin dashboard state in LiveData fields filled by greenrobot EventBus subscribers.
 * Dashboard events post the entity or a failure message, and carousel events post carousel data or
 * an error. Every update goes through postValue, so a handler may run off the main thread while
 * observers get the value later on the main thread. The carousel success handler compares against
 * the current carouselData value before posting.
 */
package com.selrivo.user.modules.admin.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.admin.entity.AdminDashboardEntity
import com.selrivo.user.modules.admin.events.manager.IAdminDashboardFailureManager
import com.selrivo.user.modules.admin.events.manager.IAdminDashboardSuccessManager
import com.selrivo.user.modules.dashboard.entity.CarouselData
import com.selrivo.user.modules.dashboard.events.IAdminCarouselDataSuccessManagerEvent
import com.selrivo.user.modules.dashboard.events.ICarouselDataFailedManagerEvent
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.ActionTypeFilterUtils
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor

import org.greenrobot.eventbus.Subscribe

class AdminDashboardViewModel internal constructor(eventbus: IEventbus, businessExecutor: IBusinessExecutor) :
    BaseViewModel(eventbus, businessExecutor) {
    val adminDashboard = MutableLiveData<AdminDashboardEntity>()
    val failureMessage = MutableLiveData<String>()
    val flat = MutableLiveData<Flat>()
    val carouselData = MutableLiveData<CarouselData?>()
    val carouselErrorMessage = MutableLiveData<String>()
    val carouselChanged = MutableLiveData<Boolean>()

    @Subscribe
    fun onAdminDashboardFailure(event: IAdminDashboardFailureManager) {
        failureMessage.postValue(event.message)
    }

    @Subscribe
    fun onAdminDashboardSuccess(event: IAdminDashboardSuccessManager) {
        adminDashboard.postValue(event.adminDashboard)
    }

    @Subscribe
    fun onCarouselDataFailed(event: ICarouselDataFailedManagerEvent) {
        carouselErrorMessage.postValue(event.errorMessage)
    }

    // Posts the new data only if its items differ from the cached ones
    @Subscribe
    fun onCarouselDataSuccess(event: IAdminCarouselDataSuccessManagerEvent) {
        // value returns the last value delivered on the main thread, so a postValue that is still
        // pending is not seen here.
        val cachedData = carouselData.value
        // The event data goes through ActionTypeFilterUtils.filterInvalidItems and the result is
        // cast back to CarouselData?; every check below uses that result.
        val newData = ActionTypeFilterUtils.filterInvalidItems(event.carouselData) as CarouselData?
        // With nothing cached, or with null new data, newData is posted without any
        // comparison.
        if (cachedData == null) {
            carouselData.postValue(newData)
        } else {
            if (newData == null) {
                carouselData.postValue(newData)
            } else if (!(cachedData.items == null || newData.items == null)) {
                if (newData.items?.size != cachedData.items?.size) {
                    carouselData.postValue(newData)
                } else {
                    if (newData.items?.isEmpty() == true) {
                        carouselData.postValue(newData)
                    } else {
                        newData.items!!.let {
                            // Items are compared pairwise with equals: for cached [A, B] and new
                            // [A, C], index 1 differs, so newData is posted once and the loop
                            // stops. Identical lists post nothing.
                            for (i in it.indices) {
                                if (cachedData.items?.get(i) != newData.items?.get(i)) {
                                    carouselData.postValue(newData)
                                    break
                                }
                            }
                        }
                        // carouselChanged gets true after this comparison, whether or not a
                        // difference was found.
                        carouselChanged.postValue(true)
                    }
                }
            } else {
                // If either items list is null, the data is posted without comparing.
                carouselData.postValue(newData)
            }
        }
    }
}
