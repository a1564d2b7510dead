/*
 * Use case that asks the recent-search local repository to clear its stored keywords and takes no
 * parameters.
 */
package com.selrivo.user.modules.search.interactors

import com.selrivo.user.common.base.Either
import com.selrivo.user.common.base.UseCase
import com.selrivo.user.common.base.UseCase.None
import com.selrivo.user.common.exception.EitherLeft
import com.selrivo.user.modules.search.engine.localrepo.recentkeyword.IRecentSearchLocalRepo

import javax.inject.Inject

class ClearRecentKeywords @Inject constructor(
    private val recentKeywordsRepo: IRecentSearchLocalRepo
) : UseCase<Any, None>() {
    suspend override fun run(params: None, callBack: (Either<EitherLeft, Any>) -> Unit) {
        // The completion lambda is empty, so run's callBack is never invoked and callers get no
        // success or failure result.
        recentKeywordsRepo.clearRecentKeywords {
            //do not return
        }
    }
}
