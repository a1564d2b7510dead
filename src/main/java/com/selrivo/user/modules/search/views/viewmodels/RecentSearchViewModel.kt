/*
 * Loads the stored recent search keywords into recentKeywords. getRecentKeywords runs the
 * GetRecentKeywords use case with no parameters in viewModelScope, on a dispatcher wrapped around
 * the business executor. GetRecentKeywordsHandler folds the Either result into
 * recentKeywordOnSuccess, which posts the list, or into handleFailure, which posts null.
 */
package com.selrivo.user.modules.search.views.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivo.user.common.base.Either
import com.selrivo.user.common.base.UseCase
import com.selrivo.user.common.exception.EitherLeft
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.search.interactors.GetRecentKeywords
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.asCoroutineDispatcher
import javax.inject.Inject

@HiltViewModel
class RecentSearchViewModel @Inject constructor(
    eventbus: IEventbus,
    businessExecutor: IBusinessExecutor,
    private val getRecentKeywords: GetRecentKeywords
) : BaseViewModel(eventbus, businessExecutor) {

    val recentKeywords = MutableLiveData<List<String>>()

    /** Loads the stored keywords, newest first, into recentKeywords. */
    fun getRecentKeywords() {
        // If getExecutor returns null, nothing is loaded and recentKeywords keeps its previous
        // value.
        businessExecutor.getExecutor()?.let {
            getRecentKeywords.invoke(viewModelScope, UseCase.None(), it.asCoroutineDispatcher(), GetRecentKeywordsHandler(this))
        }
    }

    fun handleFailure(it: EitherLeft) {
        Log.d("RecentSearchViewModel",it.toString())
        // Null marks a failure, while a successful read with no keywords posts an empty list.
        recentKeywords.postValue(null)
    }


    fun recentKeywordOnSuccess(data: List<String>) {
        Log.d("RecentSearchViewModel",data.toString())
        // Posted: the keywords are read on the business executor.
        recentKeywords.postValue(data)
    }

    /**
     * The handler keeps a reference to the view model until the use case calls it.
     */
    class GetRecentKeywordsHandler(private val viewModel: RecentSearchViewModel) :
        (Either<EitherLeft, List<String>>) -> Unit {

        override fun invoke(either: Either<EitherLeft, List<String>>) {
            // Left values go to handleFailure and right values to recentKeywordOnSuccess, so
            // exactly one of them runs per result.
            either.fold(viewModel::handleFailure) { data ->
                viewModel.recentKeywordOnSuccess(data)
            }
        }
    }

    companion object
}
