package com.selrivo.user.modules.elvedex.entity

import com.selrivo.user.modules.dashboard.entity.LaunchPadAction

/**
 * One local-services type as the server lists it: an id (a helper list to open) or, without an id,
 * a feature action; its name, helper count and an optional line below the name.
 */
data class LocalHelpsPojo(
    val id: String? = null,
    val name: String? = null,
    val providerCount: String? = null,
    val subText: String? = null,
    val featureAction: LaunchPadAction? = null
)
