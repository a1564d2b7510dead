/*
 * Pairs a WorkEnum value with an optional active Flat and an optional default NavigationModel, so
 * one model can carry another inside it.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity
import com.selrivo.user.common.navigation.enum_.WorkEnum
import com.selrivo.user.modules.flats.entity.Flat

data class ShowLoaderAndDoWork(
    override val source: String,
    override val context: FragmentActivity,
    val work: WorkEnum,
    val activeFlat: Flat?,
    val defaultModel: NavigationModel?
) : NavigationModel(source, context)
