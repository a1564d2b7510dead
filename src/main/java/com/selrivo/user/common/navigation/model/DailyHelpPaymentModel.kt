/*
 * A navigation model that carries a nullable isPassportEnabed string and a required dhelpId
 * alongside the source and activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class DailyHelpPaymentModel(override val source: String, override val context: FragmentActivity, val isPassportEnabed:String?
, val dhelpId:String) : NavigationModel(source, context)
