/*
 * Narrows filteredCountries to entries whose name contains the query, ignoring case; a null or
 * empty query restores the full list.
 */
package com.selrivo.user.modules.flats.ui.viewmodels

fun filterCountryList(query: String?, countryViewModel: CountryViewModel) {
    if(query !=null && query.isNotEmpty()) {
        // setValue requires the main thread, and a null name never matches.
        countryViewModel.filteredCountries.value = countryViewModel.countries.value?.filter { country -> country.name?.lowercase()?.contains(query.lowercase())?: false }
    } else {
        countryViewModel.filteredCountries.value = countryViewModel.countries.value
    }

}
