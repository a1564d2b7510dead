/*
 * Pairs an optional error message with a progress flag, default hidden.
 */
package com.selrivo.user.modules.userprofile.entity

data class ErrorHandlerData(val progressVisibility: Boolean = false, val error: String?)
