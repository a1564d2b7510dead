/*
 * Pairs the search bar's text with the event that produced it.
 */
package com.selrivo.user.modules.flats.ui.viewmodels

data class SearchBarChanges(val searchText: String, val searchState: SearchState)
