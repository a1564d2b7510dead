package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One household row of the move-in form: its type (FAMILY, VEHICLES or PETS) and how many entries
 * it holds.
 */
@Parcelize
data class Household(
    val type: String,
    val count: Int
) : Parcelable
