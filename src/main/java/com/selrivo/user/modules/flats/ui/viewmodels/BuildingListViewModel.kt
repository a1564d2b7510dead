/*
 * Turns building-list results from the event bus into LiveData. A failure event posts its message.
 * A success event posts the building list and two status strings, using "0" when a status is
 * empty. Each field is posted on its own, so observers receive them in separate callbacks.
 */
package com.selrivo.user.modules.flats.ui.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.modules.flats.entity.BuildingPojo
import com.selrivo.user.modules.flats.events.manager.IGetBuildingListFailureManagerEvent
import com.selrivo.user.modules.flats.events.manager.IGetBuildingListSuccessManagerEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class BuildingListViewModel(
    eventBus: IEventbus?,
    businessExecutor: IBusinessExecutor?
) : CreateAttachViewModel(
    eventBus,
    businessExecutor
) {
    val buildingList: MutableLiveData<ArrayList<BuildingPojo>> = MutableLiveData()
    val failureMessage = MutableLiveData<String>()

    val tag = BuildingListViewModel::class.java.simpleName

    val moveInOutStatus: MutableLiveData<String> = MutableLiveData()
    val documentUploadStatus= MutableLiveData<String>()
    /**
     * Posts the event's message as-is, even when it is null.
     */
    @Subscribe
    fun onBuildingListManagerFailure(event: IGetBuildingListFailureManagerEvent) {
        Log.instance.d(tag, "onBuildingListManagerFailure")
        failureMessage.postValue(event.message)
    }

    @Subscribe
    fun onBuildingListManagerSuccess(event: IGetBuildingListSuccessManagerEvent) {
        Log.instance.d(tag, "onBuildingListManagerSuccess")
        buildingList.postValue(event.buildingList.buildings)
        // TextUtils.isEmpty is true for both null and "". So a moveinout value of "" or null
        // becomes "0", and "1" stays "1".
        if(!TextUtils.isEmpty(event.buildingList.moveinout)){
            moveInOutStatus.postValue(event.buildingList.moveinout)
        }else{
            moveInOutStatus.postValue("0")
        }
        // The same fallback applies to documentUpload: an empty or null value is posted as "0".
        if(!TextUtils.isEmpty(event.buildingList.documentUpload)){
            documentUploadStatus.postValue(event.buildingList.documentUpload)
        }else{
            documentUploadStatus.postValue("0")
        }
    }
}
