package com.selrivo.user.common.entity

/** An error for a screen to show: its message and the step that failed. */
data class ErrorModel(val message: String?, val source: String)
