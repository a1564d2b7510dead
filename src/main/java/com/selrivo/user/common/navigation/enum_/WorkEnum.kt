/*
 * Sealed hierarchy of work requests, whose only case carries a tile type string.
 */
package com.selrivo.user.common.navigation.enum_

sealed class WorkEnum {
    data class GetCommunityTile(
        val tileType: String
    ) : WorkEnum()

}
