/*
 * Use case that reads cached popular-search section data from the local repository for the given
 * string and passes it on.
 */
package com.selrivo.user.modules.search.interactors

import com.selrivo.user.common.base.Either
import com.selrivo.user.common.base.UseCase
import com.selrivo.user.common.exception.EitherLeft
import com.selrivo.user.modules.dashboard.entity.SectionData
import com.selrivo.user.modules.search.engine.localrepo.popularsearch.IPopularSearchLocalRepo

import javax.inject.Inject

class GetCachedPopularSearch @Inject constructor(
    private val popularSearchLocalRepo: IPopularSearchLocalRepo
) : UseCase<SectionData, String>() {
    suspend override fun run(params: String, callBack: (Either<EitherLeft, SectionData>) -> Unit) {
        val result = popularSearchLocalRepo.getPopularSearch(params)
        // When the repository returns null, callBack is skipped entirely rather than invoked with
        // a failure, so the caller hears nothing.
        result?.let { callBack.invoke(it) }
    }

}
