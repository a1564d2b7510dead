/*
 * Immutable ViewState holding a nullable PaymentResponse, several flags and an optional bank list.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.ViewState
import com.selrivo.user.modules.welvovel.entity.response.PaymentResponse

/**
 * The defaults give the starting state: only isEditable is true, and data and banks are null.
 */
data class PaymentViewState(
    val loading: Boolean = false,
    val data: PaymentResponse? = null,
    val isEditable: Boolean = true,
    val localEditable: Boolean = false,
    val hasValue: Boolean = false,
    val banks: List<String>? = null,
    val showAmountExpanded: Boolean = false

):ViewState
