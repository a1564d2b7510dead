/*
 * Turns event-bus results for COVID data and daily-help address setting into LiveData for the
 * screen. Each @Subscribe handler handles one success or failure event. Each handler writes to a
 * single LiveData with postValue, so handlers may run off the main thread. Errors and results go
 * to separate LiveData objects, so the UI observes them independently.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.elvedex.events.ICovidDataFailureManagerEvent
import com.selrivo.user.modules.elvedex.events.ICovidDataSuccessManagerEvent
import com.selrivo.user.modules.elvedex.events.IDailyHelpSetAddressFailureManagerEvent
import com.selrivo.user.modules.elvedex.events.IDailyHelpSetAddressSuccessManagerEvent
import com.selrivo.user.modules.elvedex.ui.DailyTemperatureData
import com.selrivo.user.modules.elvedex.ui.SetAddressData
import com.selrivo.user.modules.elvedex.ui.TemperatureRecordData
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class CovidSafetyMeterViewModel(
    eventbus: IEventbus,
    businessExecutor: IBusinessExecutor
) : CreateAttachViewModel(
    eventbus,
    businessExecutor
) {
    val temperatureRecordLiveData = MutableLiveData<TemperatureRecordData>()
    val covidErrorLiveData = MutableLiveData<String>()
    val setAddressLiveData = MutableLiveData<SetAddressData>()
    val setAddressErrorLiveData = MutableLiveData<String>()
    val flatLiveData = MutableLiveData<Flat>()
    val dailyTemperatureLiveData = MutableLiveData<ArrayList<DailyTemperatureData>>()

    @Subscribe
    fun onCovidDataSuccess(event: ICovidDataSuccessManagerEvent) {
        val data = event.covidDetails
        // Keeps only history days that have a non-empty date and a non-null, non-empty
        // covidMeterEntities. For example, three days where one has an empty entity list leave
        // two. A null dailyHistory stays null. The event's own object is changed in place before
        // posting.
        data.dailyHistory =
            data.dailyHistory?.filter { it.date.isNotEmpty() && !it.covidMeterEntities.isNullOrEmpty() }
                ?.toList()
        // postValue delivers the value on the main thread, so this works when the bus calls the
        // handler from a background thread.
        temperatureRecordLiveData.postValue(data)
    }

    @Subscribe
    fun onCovidDetailFailure(event: ICovidDataFailureManagerEvent) {
        covidErrorLiveData.postValue(event.message)
    }

    @Subscribe
    fun onSetDailyHelpAddressFailure(event: IDailyHelpSetAddressFailureManagerEvent) {
        // Address failures use their own LiveData, separate from covidErrorLiveData, so the two
        // errors don't overwrite each other.
        setAddressErrorLiveData.postValue(event.message)
    }

    @Subscribe
    fun onSetDailyHelpAddressSuccess(event: IDailyHelpSetAddressSuccessManagerEvent) {
        setAddressLiveData.postValue(event.getDailyHelpSetAddressDetails())
    }

}
