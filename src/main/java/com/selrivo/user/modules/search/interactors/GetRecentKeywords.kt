/*
 * Use case that loads recent search keywords from the local repository and hands the repository's
 * Either result to the caller.
 */
package com.selrivo.user.modules.search.interactors

import com.selrivo.user.common.base.Either
import com.selrivo.user.common.base.UseCase
import com.selrivo.user.common.base.UseCase.None
import com.selrivo.user.common.exception.EitherLeft
import com.selrivo.user.modules.search.engine.localrepo.recentkeyword.IRecentSearchLocalRepo

import javax.inject.Inject

class GetRecentKeywords @Inject constructor(
    private val recentSearchLocalRepo: IRecentSearchLocalRepo
) : UseCase<List<String>, None>() {
    suspend override fun run(
        params: None,
        callBack: (Either<EitherLeft, List<String>>) -> Unit
    ) {
        // Success or EitherLeft failure is forwarded unchanged, and only when the repository
        // invokes this lambda.
        recentSearchLocalRepo.getRecentKeywords { callBack(it)}
    }

}
