package com.selrivo.user.modules.shared.viewmodels

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.ViewModelWithoutEventBus
import com.selrivo.user.modules.shared.entity.MapAddressData
import com.selrivo.user.modules.shared.entity.PlaceData
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor
import java.util.ArrayList

class MapViewModel constructor(
        eventBus: IEventbus,
        businessExecutor: IBusinessExecutor) :
  ViewModelWithoutEventBus(eventBus, businessExecutor) {
  /**
   * Plain observable holders with no logic here; their values are set and observed elsewhere.
   */
  val places = MutableLiveData<ArrayList<PlaceData>>()
  val mapAddress = MutableLiveData<MapAddressData>()
  val selectedAddress = MutableLiveData<MapAddressData>()
}
