/*
 * Wraps an optional CompanySelectDetail, together with the source string and host activity, into a
 * NavigationModel.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class CompanySelectionBottomSheetModel(
    override val source: String,
    override val context: FragmentActivity,
    val companySelectDetail: CompanySelectDetail?

) : NavigationModel(source, context)
