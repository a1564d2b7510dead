/*
 * Turns like-impression results into plain message strings for the UI. A failure posts only the
 * message text of the failure to failureMessageLiveData. A success posts the message of the
 * saveLikeImpression() result to successMessageLiveData. The failure handler listens for an
 * engine-level event, while the success handler listens for a manager-level event.
 */
package com.selrivo.user.modules.apartment.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.apartment.events.engine.SocietyInfoCenterEngineEvents
import com.selrivo.user.modules.apartment.events.manager.SocietyInfoCenterManagerEvents
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class SocietyInfoRecommendContactViewModel(eventbus: IEventbus, businessExecutor: IBusinessExecutor) :
    BaseViewModel(eventbus,businessExecutor) {

    val failureMessageLiveData= MutableLiveData<String>()
    val successMessageLiveData= MutableLiveData<String>()

    @Subscribe
    fun onSaveLikeImpressionFailure(event: SocietyInfoCenterEngineEvents
    .ISaveLikeImpressionFailureEngineEvent){
        Log.logger.log(TAG,"onSaveLikeImpressionFailure")
        failureMessageLiveData.postValue(event.saveLikeImpressionFailure().message)

    }

    @Subscribe
    fun onSaveLikeImpressionSuccess(event: SocietyInfoCenterManagerEvents.ISaveLikeImpressionSuccessManagerEvent){
        Log.logger.log(TAG,"onSaveLikeImpressionSuccess")
        successMessageLiveData.postValue(event.saveLikeImpression().message)
    }

    companion object{
        /**
         * SocietyInfoCentreViewModel and SocietyInfoCentreFragmentViewModel use this same tag
         * string, so log lines from all three classes share one tag.
         */
        private const val TAG ="SocietyInfoCentreViewModel"
    }

}
