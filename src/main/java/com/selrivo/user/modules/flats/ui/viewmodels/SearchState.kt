/*
 * Four search bar events: opening, clicking search, text changes, closing.
 */
package com.selrivo.user.modules.flats.ui.viewmodels

enum class SearchState {
    ON_SEARCH_OPEN, ON_SEARCH_CLICK, ON_TEXT_CHANGE, ON_CLOSE
}
