/*
 * Use case that fetches more search results through the remote search repository. It delivers
 * either a String paired with a Results list or an EitherLeft failure.
 */
package com.selrivo.user.modules.search.interactors

import com.selrivo.user.common.base.Either
import com.selrivo.user.common.base.UseCase
import com.selrivo.user.common.exception.EitherLeft
import com.selrivo.user.modules.search.engine.remoterepo.ISearchRepo
import com.selrivo.user.modules.search.entity.Results
import com.selrivo.user.modules.search.entity.request.SearchLoadMoreRequest

import javax.inject.Inject

class GetSearchLoadMoreResults @Inject constructor(private val searchRepo: ISearchRepo): UseCase<Pair<String, ArrayList<Results>>, SearchLoadMoreRequest>() {
    suspend override fun run(params: SearchLoadMoreRequest, callBack: (Either<EitherLeft, Pair<String, ArrayList<Results>>>) -> Unit) {
        // Each repository callback is relayed as it is, without mapping or filtering.
        searchRepo.getSearchLoadMore(params){
            callBack.invoke(it)
        }
    }

}
