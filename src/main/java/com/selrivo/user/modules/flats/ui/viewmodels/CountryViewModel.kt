/*
 * Relays country list results from the event bus to LiveData. Both handlers clear countryLoading.
 * On success, each entry is converted with toCountryCityModel and the same list is posted to
 * countries and filteredCountries. On failure, the error is wrapped in an ErrorModel labelled with
 * the handler name. filterCountryList later narrows filteredCountries, using countries as its
 * source.
 */
package com.selrivo.user.modules.flats.ui.viewmodels

import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.entity.ErrorModel
import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.modules.flats.entity.CountryCityModel
import com.selrivo.user.modules.flats.events.manager.ICountryListManagerFailure
import com.selrivo.user.modules.flats.events.manager.ICountryListManagerSuccess
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor

import org.greenrobot.eventbus.Subscribe

class CountryViewModel(
    eventBus: IEventbus?,
    businessExecutor: IBusinessExecutor?
) : CreateAttachViewModel(eventBus, businessExecutor) {

    /**
     * The full unfiltered list: filterCountryList reads it but never writes it.
     */
    val countries: MutableLiveData<List<CountryCityModel>?> =    MutableLiveData<List<CountryCityModel>?>()

    val filteredCountries =  MutableLiveData<List<CountryCityModel>?> ()

    val countryErrorModel =  MutableLiveData<ErrorModel>()

    val countryLoading =  MutableLiveData<Boolean>()



    override fun onCleared() {
        super.onCleared()
        info( "onCleared")
    }

    override fun onCreate() {
        super.onCreate()
        info("onCreate")
    }
    override fun onDestroy() {
        super.onDestroy()
        info( "onDestroy")
    }


    @Subscribe
    fun onGetCountryListFailure(event: ICountryListManagerFailure){
        countryLoading.postValue(false)
        countryErrorModel.postValue(ErrorModel(event.error, "onGetCountryListFailure"))

    }

    @Subscribe
    fun onGetCountryListSuccess(event: ICountryListManagerSuccess){
        countryLoading.postValue(false)
        // If the event carries no list, null is posted to both, so later filtering also yields
        // null.
        val result  = event.countryList?.map { it.toCountryCityModel() }?.toList()
        countries.postValue(result)
        filteredCountries.postValue(result)
    }


    companion object{
        val TAG = "CountryViewModel"
        fun info(message: String) { Log.info(TAG, message) }
    }




}
