/*
 * A navigation request carrying an optional flat and an optional integer isFreq, along with source
 * and activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.flats.entity.Flat

import kotlin.jvm.JvmOverloads

/**
 * Java callers may omit isFreq, which is then null.
 */
data class GuestPreApprovalModel @JvmOverloads constructor(
    override val source: String, override val context: FragmentActivity,
    val flat: Flat?, val isFreq: Int? = null,
) :
    NavigationModel(source, context)
