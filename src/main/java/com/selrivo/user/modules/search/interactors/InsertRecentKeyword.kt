/*
 * Use case that hands the keyword string to the recent-search local repository's
 * insertRecentKeyword and relays that repository's Either result, an EitherLeft failure or
 * Success, unchanged to the caller's callback.
 */
package com.selrivo.user.modules.search.interactors

import com.selrivo.user.common.base.Either
import com.selrivo.user.common.base.UseCase
import com.selrivo.user.common.exception.EitherLeft
import com.selrivo.user.common.exception.Success
import com.selrivo.user.modules.search.engine.localrepo.recentkeyword.IRecentSearchLocalRepo
import javax.inject.Inject

class InsertRecentKeyword @Inject constructor(private val IRecentSearchLocalRepo: IRecentSearchLocalRepo) : UseCase<Success, String>(){
    override suspend fun run(params: String, onResult: (Either<EitherLeft, Success>) -> Unit) = IRecentSearchLocalRepo.insertRecentKeyword(params) { onResult(it) }
}
