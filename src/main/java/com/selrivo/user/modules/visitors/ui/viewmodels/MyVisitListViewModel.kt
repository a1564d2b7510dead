/*
 * Starts a visit-list page fetch on the business executor and republishes the resulting event-bus
 * events as LiveData for the UI. fetchVisitList passes its four string arguments to a
 * VisitorPageRunnable. Success and failure events received by the @Subscribe handlers are posted
 * to visitList or errorMessage, and postValue lets those handlers run on any thread.
 */
package com.selrivo.user.modules.visitors.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import app.visitors.guestinvite.tasks.VisitorPageRunnable
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.dashboard.entity.FragmentData
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.visitors.entity.MyVisitData
import com.selrivo.user.modules.visitors.events.engine.IFetchVisitListFailedEngine
import com.selrivo.user.modules.visitors.events.engine.IFetchVisitListSuccessEngine
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class MyVisitListViewModel(eventBus: IEventbus, businessExecutor: IBusinessExecutor)
    : BaseViewModel(eventBus, businessExecutor) {

    val fragmentData: MutableLiveData<FragmentData> = MutableLiveData()
    val visitList: MutableLiveData<MyVisitData> = MutableLiveData()
    val errorMessage = MutableLiveData<String>()

    val flat = MutableLiveData<Flat>()
    val visitsAvailable = MutableLiveData<Boolean>()


    fun fetchVisitList(userId: String, societyId: String, flatId: String, pageNo: String) {

        // Returns at once, so callers observe visitList and errorMessage for the outcome rather
        // than a return value.
        businessExecutor.execute(VisitorPageRunnable(userId, societyId, flatId, pageNo))
    }

    @Subscribe
    fun onFetchMyVisitListSuccess(event: IFetchVisitListSuccessEngine) {

        visitList.postValue(event.visitList)
    }

    @Subscribe
    fun onFetchVisitListFailed(event: IFetchVisitListFailedEngine) {

        errorMessage.postValue(event.errorMessage)
    }
}
