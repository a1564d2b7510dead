/*
 * Use case that runs a search through the remote repository with a SearchRequest. It returns
 * either a String paired with a SearchResult list or an EitherLeft failure.
 */
package com.selrivo.user.modules.search.interactors

import com.selrivo.user.common.base.Either
import com.selrivo.user.common.base.UseCase
import com.selrivo.user.common.exception.EitherLeft
import com.selrivo.user.modules.search.engine.remoterepo.ISearchRepo
import com.selrivo.user.modules.search.entity.SearchResult
import com.selrivo.user.modules.search.entity.request.SearchRequest

import javax.inject.Inject

class GetSearchResults @Inject constructor(private val searchRepo: ISearchRepo) : UseCase<Pair<String, ArrayList<SearchResult>>, SearchRequest>() {

    override suspend fun run(params: SearchRequest, callBack: (Either<EitherLeft, Pair<String, ArrayList<SearchResult>>>) -> Unit) {
        // The repository's Either is forwarded unchanged, and no filtering or mapping happens
        // here.
        searchRepo.getSearchResults(params){
            callBack.invoke(it)
        }
    }

}
