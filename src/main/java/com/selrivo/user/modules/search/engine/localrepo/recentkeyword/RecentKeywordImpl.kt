/*
 * Gives the recent-keyword repository one shared ObjectBox box for RecentSearchKeyWords, opened
 * from the injected BoxStore on first access.
 */
package com.selrivo.user.modules.search.engine.localrepo.recentkeyword

import com.selrivo.user.modules.search.entity.RecentSearchKeyWords
import io.objectbox.Box
import io.objectbox.BoxStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecentKeywordImpl @Inject constructor(boxStore:BoxStore) : IRecentKeyword {
    val objBox: Box<RecentSearchKeyWords> by lazy {
        boxStore.boxFor(RecentSearchKeyWords::class.java)
    }
}
