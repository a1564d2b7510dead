/*
 * Turns city search results arriving as event-bus events into LiveData for the screen. Both
 * success handlers feed cityGridResult and cityResult with the same MixedCityModel. A grid
 * response yields a grid section padded to rows of three, followed by plain cities. A list
 * response yields plain cities with a grid size of zero. Failures post their message to an error
 * LiveData for each request type, and every output uses postValue, so the handlers may run on any
 * thread.
 */
package com.selrivo.user.modules.flats.ui.viewmodels

import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.modules.flats.entity.CityListPojo
import com.selrivo.user.modules.flats.entity.CountryCityModel
import com.selrivo.user.modules.flats.entity.MixedCityModel
import com.selrivo.user.modules.flats.events.manager.ICItyGridListFailureManagerEvent
import com.selrivo.user.modules.flats.events.manager.ICItyGridListSuccessManagerEvent
import com.selrivo.user.modules.flats.events.manager.IGetCityListFailureManagerEvent
import com.selrivo.user.modules.flats.events.manager.IGetCityListSuccessManagerEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor

import org.greenrobot.eventbus.Subscribe

class CitySearchViewModel(eventBus : IEventbus?,
    businessExecutor : IBusinessExecutor?) : CreateAttachViewModel(eventBus, businessExecutor){


    val  cityList = MutableLiveData<List<CityListPojo>?>()

    val cityListErrorMessage = MutableLiveData<String>()

    val cityGridErrorMessage = MutableLiveData<String>()

    /**
     * Gets the same value as cityResult on every success. The first MixedCityModel argument counts
     * how many leading list entries belong to the grid.
     */
    val cityGridResult =  MutableLiveData<MixedCityModel>()

    val cityResult =  MutableLiveData<MixedCityModel>()


    @Subscribe
    fun onCityGridListFailure(event: ICItyGridListFailureManagerEvent){
       info("onCityGridListManagerSuccess")
        cityGridErrorMessage.postValue(event.message)
    }

    @Subscribe
    fun onCityGridListSuccess(event: ICItyGridListSuccessManagerEvent){
        info("onCityGridListManagerSuccess")
       // A null response or a null grid list gives an empty grid, and an empty grid needs no
       // padding.
       val csList =  event.cityGridListPojo?.cityGridList?.map {
            it.toCountryCityModel()
        } ?: emptyList()
        var itemSize =  csList.size
        val modifiedList  = csList.toMutableList()
        // Pads the grid to full rows of three. With 7 cities, 7 % 3 = 1, so filler = 2 and
        // itemSize = 9, and two placeholder entries follow the real ones. With 6 or 0 cities
        // nothing is added.
        if (csList.size % 3 != 0){
                val filler  = 3 - csList.size%3
                itemSize = csList.size + filler
                // pad the grid part with placeholder entries
                for (i in 1  ..  filler){
                    modifiedList.add(CountryCityModel("","FILLER1","CITY", 1))
                }
            }

        val cityList = event.cityGridListPojo?.cityList?.map {
            it.toCountryCityModel()
        }?.toList() ?:emptyList()
        // Plain cities come after the padded grid, so they start at index itemSize.
        modifiedList.addAll(cityList)
        val newEvent = MixedCityModel(itemSize,modifiedList)
        cityGridResult.postValue(newEvent)
        cityResult.postValue(newEvent)


    }

    @Subscribe
    fun onCityListManagerFailure(event: IGetCityListFailureManagerEvent) {
        info("onCityListManagerFailure")
        cityListErrorMessage.postValue(event.message)
    }

    @Subscribe
    fun onCityListManagerSuccess(event: IGetCityListSuccessManagerEvent) {
        info("onCityListManagerSuccess")
        cityList.postValue(event.cityList)
        val  csList =   event.cityList?.map {
                it.toCountryCityModel()
            }?.toList() ?:emptyList()
        // A grid size of 0 marks every entry as a plain row.
        cityGridResult.postValue(MixedCityModel(0,csList))
        cityResult.postValue(MixedCityModel(0,csList))

    }

    override fun onCleared() {
        super.onCleared()
        info( "onCleared")
    }

    override fun onCreate() {
        super.onCreate()
        info( "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        info( "onDestroy")
    }




    companion object{
        val  TAG  = "CitySearchViewModel"
        fun info(message: String) { Log.info(TAG, message)}
    }






}
