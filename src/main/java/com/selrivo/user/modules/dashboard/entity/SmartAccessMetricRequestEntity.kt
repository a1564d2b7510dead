/*
 * ObjectBox entity holding a user's smart access status for a flat.
 */
package com.selrivo.user.modules.dashboard.entity

import androidx.annotation.NonNull
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Default id 0 makes ObjectBox assign one on put.
 */
@Entity
data class SmartAccessMetricRequestEntity @JvmOverloads constructor(
        val userId: String,
        val flatId: String,
        val smartAccessStatus: Int,
        @Id
        @NonNull
        var id: Long = 0
)
