/*
 * Carries a nullable ArrayList of Invitation objects and a nullable Flat, along with the source
 * and FragmentActivity that are passed up to NavigationModel.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.visitors.entity.Invitation

import java.util.ArrayList

data class GuestShareModel(
    override val source: String,
    override val context: FragmentActivity,
    val list: ArrayList<Invitation>?,
    val flat: Flat?
) : NavigationModel(source = source, context = context)
