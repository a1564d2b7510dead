package com.selrivo.user.modules.flats.entity

/**
 * City rows for the city screen: the first gridCount entries are grid cells, the rest plain rows.
 */
data class MixedCityModel(val gridCount: Int, val filteredList: List<CountryCityModel>)
