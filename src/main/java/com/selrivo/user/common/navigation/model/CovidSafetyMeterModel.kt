/*
 * A navigation model that pairs the source string and host activity with a required, non-null
 * dhelpId.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class CovidSafetyMeterModel(
    override val source: String,
    override val context: FragmentActivity,
    val dhelpId: String
) : NavigationModel(source, context)
