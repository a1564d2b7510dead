/*
 * Holds UI state for the society info centre. It has Boolean flags for refresh, loading, popup
 * visibility and dismissal, and LiveData for the flat, delete and recommend results, failure
 * messages and recommend-popup data. Only some fields are written in this class. A help-list
 * failure event posts its message to failureMessageLiveData, setPopupVisible posts the given flag,
 * and fetchHelpList passes a SocietyInfoFlatTask built with this instance to the business
 * executor.
 */
package com.selrivo.user.modules.apartment.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.apartment.task.SocietyInfoFlatTask
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.apartment.entity.DeleteContactSuccess
import com.selrivo.user.modules.apartment.entity.RecommendContactSuccess
import com.selrivo.user.modules.apartment.entity.RecommendPopupData
import com.selrivo.user.modules.apartment.events.manager.SocietyInfoCenterManagerEvents
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class SocietyInfoCentreViewModel(eventbus: IEventbus, businessExecutor: IBusinessExecutor) :
    BaseViewModel(
        eventbus,businessExecutor
    ) {

    val refreshLiveData = MutableLiveData<Boolean>()
    val flatLiveData = MutableLiveData<Flat>()
    val deleteContactLiveData = MutableLiveData<DeleteContactSuccess>()
    val recommendContactLiveData = MutableLiveData<RecommendContactSuccess>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val popupVisibleLiveData = MutableLiveData<Boolean>()
    val dismissLiveData = MutableLiveData<Boolean>()
    val failureMessageLiveData = MutableLiveData<String>()
    val recommendPopupLiveData = MutableLiveData<RecommendPopupData>()

    @Subscribe
    fun ongetSocietyHelpListCategoryfailure(event:SocietyInfoCenterManagerEvents
        .ISocietyInfoCategoryListFailureManagerEvent){
        Log.logger.log(TAG,"ongetSocietyHelpListCategoryFailure")
        failureMessageLiveData.postValue(event.societyHelpListFailure)
    }

    /**
     * Uses postValue, so it can be called from any thread. The flag reaches observers later, on
     * the main thread.
     */
    fun setPopupVisible(visibility:Boolean){
        popupVisibleLiveData.postValue(visibility)
    }

    fun fetchHelpList(){
        // Each call queues a new task that holds this view model and returns at once.
        businessExecutor.execute(SocietyInfoFlatTask(this))
    }


    companion object {
        private const val TAG = "SocietyInfoCentreViewModel"
    }
}
