/*
 * Peer-to-peer config for a flat, parsed by Gson from the server response and stored as an
 * ObjectBox entity. The default id of 0 makes ObjectBox assign a new id on put.
 */
package com.selrivo.user.modules.communication.entity

import androidx.annotation.NonNull
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.DefaultValue
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class P2PConfigData (
    @Id @NonNull var id: Long = 0,
    @SerializedName("flat_id") @DefaultValue("") var flatId: String,
    @SerializedName("data") @DefaultValue("") var configData: String,
    @SerializedName("expiry") var expires_by: String?,
    @SerializedName("userName") @DefaultValue("") var p2pUserName: String
)
