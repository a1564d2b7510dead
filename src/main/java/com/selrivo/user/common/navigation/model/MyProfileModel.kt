/*
 * Navigation request that carries a required BleSwitchData along with a non-null source and
 * activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity
import com.selrivo.user.modules.dashboard.entity.BleSwitchData

data class MyProfileModel(
    override val source: String,
    override val context: FragmentActivity, val bleSwitchData: BleSwitchData
) : NavigationModel(source, context) {
    /**
     * Narrows the base return type to non-null, so callers need no null check.
     */
    override fun getActivity(): FragmentActivity = context
}
