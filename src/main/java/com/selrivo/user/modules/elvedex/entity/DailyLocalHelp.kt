/*
 * Bundles two LocalHelpsPojo lists, localListsHelp and paidLocalListHelp, with an optional
 * LaunchPadAction and showJobPosting value.
 */
package com.selrivo.user.modules.elvedex.entity

import com.selrivo.user.modules.dashboard.entity.LaunchPadAction

data class DailyLocalHelp(
    val localListsHelp: List<LocalHelpsPojo>,
    val paidLocalListHelp: List<LocalHelpsPojo>,
    val servicesCta: LaunchPadAction? = null,
    val showJobPosting: Int? = null
)
