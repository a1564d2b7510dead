/*
 * Holds one response that carries both the plain city list and the optional list of clustered grid
 * cities.
 */
package com.selrivo.user.modules.flats.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CombineCityListCityGridPojo(
    @SerializedName("cities") var cityList: ArrayList<CityListPojo>,
    @SerializedName("cluster_cities") var cityGridList: ArrayList<CityGridPojo>?
)
