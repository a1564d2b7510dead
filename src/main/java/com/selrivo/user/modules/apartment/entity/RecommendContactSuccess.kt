/*
 * Parcelable result holding a contact id, a like flag and a category position that defaults to -1.
 */
package com.selrivo.user.modules.apartment.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecommendContactSuccess @JvmOverloads constructor(
    var contactId: String,
    var contactCategoryPosition: Int = -1,
    var like: Boolean
) : Parcelable
