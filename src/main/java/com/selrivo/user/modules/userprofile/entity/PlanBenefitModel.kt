/*
 * Pairs an optional icon drawable id with a string resource id.
 */
package com.selrivo.user.modules.userprofile.entity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PlanBenefitModel(@DrawableRes val iconDrawable: Int?, @StringRes val text: Int)
