/*
 * Gives the popular-search repository one shared ObjectBox box for CommerceAndPaymentsEntity,
 * opened from the injected BoxStore on first access.
 */
package com.selrivo.user.modules.search.engine.localrepo.popularsearch

import com.selrivo.user.modules.dashboard.entity.CommerceAndPaymentsEntity
import io.objectbox.Box
import io.objectbox.BoxStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PopularSearchImpl @Inject constructor(boxStore: BoxStore) : IPopularSearch {
    val objBox: Box<CommerceAndPaymentsEntity> by lazy {
        boxStore.boxFor(CommerceAndPaymentsEntity::class.java)
    }
}
