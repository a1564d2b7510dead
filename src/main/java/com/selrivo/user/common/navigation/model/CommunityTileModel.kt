/*
 * Passes a source string, the host activity and a nullable tile string through NavigationModel.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class CommunityTileModel(
    override val source: String,
    override val context: FragmentActivity,
    val tile:String?
) : NavigationModel(source,context)
