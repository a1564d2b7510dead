/*
 * ObjectBox entity holding a recent search keyword and its expiry; id 0 makes ObjectBox assign one
 * on insert.
 */
package com.selrivo.user.modules.search.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class RecentSearchKeyWords(@Id
                                var id: Long = 0 ,
                                var keyword : String  ,
                                var expiresOn : Long)
