/*
 * Carries the text, flags and display settings for a detail dialog as one immutable value.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels

data class DialogDetailData @JvmOverloads constructor(
    val title: String?,
    val desc: String?,
    val timestamp: String?,
    val actionBy: String?,
    val resolvedBy: String?,
    val isSecurityAlert: Boolean,
    val gateMessageId: String?,
    val type: String = "",
    val status: String = "",
    val color: Int = -1
)
