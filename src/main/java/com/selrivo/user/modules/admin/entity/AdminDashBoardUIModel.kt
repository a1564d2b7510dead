/*
 * Mutable Parcelable model holding one admin dashboard tile's icon, description, name,
 * authorisation and click action, so it can be passed through Bundles or Intents.
 */
package com.selrivo.user.modules.admin.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdminDashBoardUIModel(var imageIcon: String?,
                                 var blockDesc: String?,
                                 var blockName: String?,
                                 var authorisation: String?,
                                 var action: AdminTileAction?) : Parcelable
