/*
 * Holds a server message together with a contact's id and list position, and can be written to a
 * Parcel.
 */
package com.selrivo.user.modules.apartment.entity

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmOverloads

import kotlinx.android.parcel.Parcelize

/**
 * JvmOverloads also gives Java callers a two-argument constructor in which contactCategoryPosition
 * defaults to -1.
 */
@Parcelize
data class DeleteContactSuccess @JvmOverloads constructor(@Expose @SerializedName("message") var message: String, var contactId: String, var contactCategoryPosition: Int = -1):Parcelable;
