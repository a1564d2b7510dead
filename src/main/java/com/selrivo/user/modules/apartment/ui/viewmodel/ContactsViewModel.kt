/*
 * Hilt-injected view model that holds a single Flat LiveData. Its only action passes a
 * ContactsFlatRefreshTask, built with this instance, to the business executor, so the task holds a
 * reference back to this view model.
 */
package com.selrivo.user.modules.apartment.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.apartment.task.ContactsFlatRefreshTask
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ContactsViewModel @Inject constructor(
    eventbus: IEventbus,
    businessExecutor: IBusinessExecutor
) : BaseViewModel(eventbus, businessExecutor) {

    val flatLiveData: MutableLiveData<Flat> = MutableLiveData()

    /**
     * Loads the active flat on the business executor; it arrives in flatLiveData.
     */
    fun getActiveFlatData() {
        // Each call queues a new task and returns at once. Repeated calls are not merged.
        businessExecutor.execute(ContactsFlatRefreshTask(this))
    }

    companion object

}
