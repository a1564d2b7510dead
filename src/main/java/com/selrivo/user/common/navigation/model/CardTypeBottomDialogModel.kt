/*
 * Wraps a source string, the host FragmentActivity and an optional list of Company entries as a
 * NavigationModel.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity
import com.selrivo.user.common.entity.Company

data class CardTypeBottomDialogModel(
    override val source: String,
    override val context: FragmentActivity,
    val types: ArrayList<Company>?
) : NavigationModel(source, context)
