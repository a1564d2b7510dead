package com.selrivo.user.modules.shared.viewmodels

import android.location.Geocoder
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.net.PlacesClient
import com.selrivo.user.app.AppController
import com.selrivo.user.common.ui.viewmodel.ViewModelWithoutEventBus
import com.selrivo.user.modules.shared.entity.MapAddressData
import com.selrivo.user.modules.shared.entity.PlaceData
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor
import java.io.IOException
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

  /** Reverse-geocodes latLng on the business thread and posts the address the map shows. */
  fun updateMapFromLatLng(geocoder: Geocoder, latLng: LatLng) {
    businessExecutor.execute { mapAddress.postValue(addressAt(geocoder, latLng)) }
  }

  /**
   * A chosen suggestion. Its id holds the coordinates ("lat,lng") that searchPlaces gave it: the
   * Places service can't be reached, so the platform geocoder stands behind search.
   */
  fun updateMapFromPlaceId(placeId: String, placesClient: PlacesClient) {
    val parts = placeId.split(",")
    val latLng = LatLng(parts[0].toDouble(), parts[1].toDouble())
    businessExecutor.execute {
      selectedAddress.postValue(addressAt(Geocoder(AppController.getAppContext()), latLng))
    }
  }

  /** Up to five places the Places client finds for query; an unknown query posts an empty list. */
  fun searchPlaces(query: String, latLng: LatLng?, placesClient: PlacesClient) {
    businessExecutor.execute {
      val found = try {
        placesClient.findPlaces(query, 5)
      } catch (e: IOException) {
        null
      }
      places.postValue(ArrayList(found.orEmpty().map {
        PlaceData(it.getAddressLine(0) ?: query, "${it.latitude},${it.longitude}")
      }))
    }
  }

  private fun addressAt(geocoder: Geocoder, latLng: LatLng): MapAddressData {
    val address = try {
      geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)?.firstOrNull()
    } catch (e: IOException) {
      null
    }
    return MapAddressData(address?.getAddressLine(0) ?: "", latLng, address?.locality)
  }
}
