package com.selrivo.user.modules.apartment.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One gate of the society with the guards posted at it.
 */
data class SecurityGuard(
    @Expose
    @SerializedName("gate_name")
    val gateName: String?,

    @Expose
    @SerializedName("guards")
    val guardDetails: ArrayList<GuardDetail>
)
