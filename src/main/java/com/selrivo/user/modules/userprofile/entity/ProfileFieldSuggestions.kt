/*
 * Pairs suggestion strings with an RStaticDataType.
 */
package com.selrivo.user.modules.userprofile.entity

import com.selrivo.user.modules.userprofile.manager.RStaticDataType

/**
 * suggestions may be null, but type is declared non-null.
 */
data class ProfileFieldSuggestions(
        val suggestions : List<String>?,
        val type : RStaticDataType
)
