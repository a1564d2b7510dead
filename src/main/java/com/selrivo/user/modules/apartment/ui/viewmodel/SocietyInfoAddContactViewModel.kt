/*
 * Relays two kinds of outcome from the event bus into three LiveData fields: saving a society
 * contact, and loading suggested categories. A save success posts the saveContact() result, a save
 * failure posts the saveContactFailure() string, and a suggested-category success posts
 * getSuggestedCategory(). Each handler logs first and then calls postValue, so it may run on the
 * bus thread.
 */
package com.selrivo.user.modules.apartment.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.apartment.entity.SaveContactSuccess
import com.selrivo.user.modules.apartment.entity.SuggestedCategoryHelpList
import com.selrivo.user.modules.apartment.events.manager.SocietyInfoCenterManagerEvents
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

/**
 * Not annotated for Hilt, unlike the injected view models; the bus and executor go
 * straight to BaseViewModel.
 */
class SocietyInfoAddContactViewModel(eventbus: IEventbus, businessExecutor: IBusinessExecutor) :
    BaseViewModel(eventbus,businessExecutor) {
    /**
     * LiveData keeps the last save result, and a newly attached observer receives it again.
     */
    val saveContactLiveData= MutableLiveData<SaveContactSuccess>()
    val saveContactFailureLiveData= MutableLiveData<String>()
    val suggestedCategoriesLiveData = MutableLiveData<SuggestedCategoryHelpList>()

    @Subscribe
    fun onSaveContactFailure(event: SocietyInfoCenterManagerEvents.ISaveContactFailureManagerEvent) {
        Log.logger.log(TAG, "onSaveContactFailure")
        // Before the main thread runs, postValue keeps only the latest value. Two failures in
        // quick succession can therefore reach observers as one.
        saveContactFailureLiveData.postValue(event.saveContactFailure())

    }

    @Subscribe
    fun onSaveContactSuccess(event: SocietyInfoCenterManagerEvents.ISaveContactSuccesssManagerEvent) {
        Log.logger.log(TAG, "onSaveContactSuccess")
        saveContactLiveData.postValue(event.saveContact())
    }

    @Subscribe
    fun onSuggestedCategoriesSuccess(event: SocietyInfoCenterManagerEvents.ISuggestedCategoriesSuccessManagerEvent){
        Log.logger.log(TAG,"onSuggestedCategoriesSuccess")
        suggestedCategoriesLiveData.postValue(event.getSuggestedCategory())

    }

    companion object{
        private const val TAG ="SocietyInfoAddContactViewModel"
    }

}
