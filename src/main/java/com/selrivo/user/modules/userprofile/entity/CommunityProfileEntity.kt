/*
 * ObjectBox row holding one static profile list as a type label and a single string; an id of 0
 * lets ObjectBox assign one on put.
 */
package com.selrivo.user.modules.userprofile.entity

import androidx.annotation.NonNull
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class CommunityProfileEntity @JvmOverloads constructor(

    @Id
    @NonNull
    var id: Long = 0,
    val staticType: String,
    val staticItemList: String
)
