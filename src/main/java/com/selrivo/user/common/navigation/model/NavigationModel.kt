package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

/**
 * What a screen hands to FeatureNavigation: where the request comes from (source) and the
 * activity that opens the next screen (context, also returned by getActivity).
 */
abstract class NavigationModel(
    open val source: String?,
    open val context: FragmentActivity?
) {
    open fun getActivity(): FragmentActivity? = context
}
