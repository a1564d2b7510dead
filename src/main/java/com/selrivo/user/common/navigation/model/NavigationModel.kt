package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

/**
 * source is only a constructor parameter here; subclasses keep it as their own property.
 */
abstract class NavigationModel(
    source: String?,
    open val activity: FragmentActivity?
)
