/*
 * Use case that saves a SectionData to the popular-search local repository under the data's
 * flatId.
 */
package com.selrivo.user.modules.search.interactors

import com.selrivo.user.common.base.Either
import com.selrivo.user.common.base.UseCase
import com.selrivo.user.common.exception.EitherLeft
import com.selrivo.user.common.exception.Success
import com.selrivo.user.modules.dashboard.entity.SectionData
import com.selrivo.user.modules.search.engine.localrepo.popularsearch.IPopularSearchLocalRepo
import javax.inject.Inject

class StorePopularSearch @Inject constructor(private val popularSearchLocalRepo: IPopularSearchLocalRepo): UseCase<Success, SectionData>() {
    override suspend fun run(params: SectionData, onResult: (Either<EitherLeft, Success>) -> Unit) {
        // A null flatId is passed as an empty string, and onResult fires only when
        // savePopularSearch returns a non-null value, so a null return leaves the caller with no
        // callback.
        popularSearchLocalRepo.savePopularSearch(params.flatId ?: "", params)?.let(onResult)
    }
}
