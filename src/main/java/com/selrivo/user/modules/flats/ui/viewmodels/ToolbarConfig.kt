/*
 * Toolbar display settings; flags default off, and searchViewHint and showSearchView default to
 * null.
 */
package com.selrivo.user.modules.flats.ui.viewmodels

data class ToolbarConfig(
    val title: String = "",
    val showSearchIcon: Boolean = false,
    val openSearchView: Boolean = false,
    val searchViewHint: String? = null,
    val showSearchView: Boolean? = null,
    val showSkipButton: Boolean = false
)
