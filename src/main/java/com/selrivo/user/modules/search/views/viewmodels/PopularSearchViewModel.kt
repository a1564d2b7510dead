/*
 * Loads a flat's popular searches and publishes their widgets in popularWidgets. getPopularSearch
 * reads the cache, and GetPopularSearchHandler picks the source: a failed read, an expired entry
 * or an empty category list goes to the network through fetchPopularSearchFromNetwork, and any
 * other entry goes straight to popularSearchOnSuccess. Network success also ends in
 * popularSearchOnSuccess, which hands the data to StorePopularSearch and posts the widgets of the
 * "RAP_POPULAR_SEARCH" category. Every failure posts null. The companion functions take the view
 * model as an argument, so the handler class can call them.
 */
package com.selrivo.user.modules.search.views.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivo.user.common.base.Either
import com.selrivo.user.common.exception.EitherLeft
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.dashboard.entity.SectionData
import com.selrivo.user.modules.dashboard.entity.SectionHSRequest
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.search.interactors.GetCachedPopularSearch
import com.selrivo.user.modules.search.interactors.HasCacheExpired
import com.selrivo.user.modules.search.interactors.PopularSearch
import com.selrivo.user.modules.search.interactors.StorePopularSearch
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.asCoroutineDispatcher
import javax.inject.Inject

@HiltViewModel
class PopularSearchViewModel @Inject constructor(
    eventbus: IEventbus,
    businessExecutor: IBusinessExecutor,
    private val popularSearch: PopularSearch,
    private val storePopularSearch: StorePopularSearch,
    private val getCachedPopularSearch: GetCachedPopularSearch,
    private val hasCacheExpired: HasCacheExpired
) : BaseViewModel(eventbus, businessExecutor) {

    val popularWidgets = MutableLiveData<ArrayList<Widgets>>()

    companion object {

        @JvmStatic
        fun fetchPopularSearchFromNetwork(
            model: PopularSearchViewModel,
            societyId: String?,
            flatId: String?,
            userId: String?
        ) {
            // A null executor means no request is made and popularWidgets is left unchanged.
            model.businessExecutor.getExecutor()?.let {
                // Null flat and user ids are sent as empty strings, while societyId is passed
                // through as it is. The section type sent here is the same one
                // popularSearchOnSuccess looks for in the answer.
                model.popularSearch.invoke(
                    model.viewModelScope, SectionHSRequest(
                        flatId ?: "", userId ?: "", societyId,
                        "RAP_POPULAR_SEARCH"
                    ), it.asCoroutineDispatcher()
                ){ either ->
                    either.fold(model::handleFailure) { data ->
                        popularSearchOnSuccess(model, data)
                    }
                }
            }
        }

        @JvmStatic
        fun popularSearchOnSuccess(model: PopularSearchViewModel, data: SectionData) {
            Log.d("PopularSearchViewModel",data.toString())
            // Only the first category of that type is used; if there is none, or the list is null,
            // sectionCategory is null and null is posted.
            val sectionCategory =
                data?.sectionCategoryList?.find { s -> s.type == "RAP_POPULAR_SEARCH" }

            val widgetList: ArrayList<Widgets> = arrayListOf<Widgets>()

            // Sample widgets; built but never published
            run {
                var i = 1
                while (i < 6) {
                    widgetList.add(
                        Widgets(
                            categoryId = ("Residents Directory ").plus(i),
                            categoryName = ("Directory of residents in your society ").plus(i),
                            widgetType = "test"
                        )
                    )
                    i++
                }
            }

            // This runs for cache hits as well as network answers, so cached data is stored again.
            // Without a storage executor the store is skipped, but the widgets are still posted
            // below.
            model.businessExecutor.getStorageExecutor()?.let {
                model.storePopularSearch.invoke(
                    model.viewModelScope,
                    data,
                    it.asCoroutineDispatcher()
                )
            }

            // This is published as soon as the store is started, without waiting for it to finish;
            // posted, as the answer arrives on a background thread.
            model.popularWidgets.postValue(sectionCategory?.widgets)
        }
    }

    /**
     * Publishes the flat's popular searches in popularWidgets: from the cache while it is valid,
     * otherwise from the network.
     */
    fun getPopularSearch(flatId: String?, userId: String?, societyId: String?) {
        businessExecutor.getExecutor()?.let {
            // A null flatId is read as the empty-string cache key.
            getCachedPopularSearch.invoke(viewModelScope, flatId ?: "", it.asCoroutineDispatcher(), GetPopularSearchHandler(this, societyId, flatId, userId))
        }
    }

    fun handleFailure(it: EitherLeft) {
        Log.d("PopularSearchViewModel",it.toString())
        // Null is posted so observers can tell a failure apart from a list of widgets.
        popularWidgets.postValue(null)
    }

    // Uses cached popular search data while it is valid, otherwise loads it from the network
    class GetPopularSearchHandler(
        private val viewModel: PopularSearchViewModel,
        private val societyId: String?,
        private val flatId: String?,
        private val userId: String?,
    ) : (Either<EitherLeft, SectionData>) -> Unit {

        override fun invoke(either: Either<EitherLeft, SectionData>) {

            either.fold({
                // Any failure to read the cache falls back to the network.
                fetchPopularSearchFromNetwork(viewModel, societyId, flatId, userId)
            }) { sectionData ->
                Log.d("PopularSearchViewModel","Popular search expired : ".plus("${
                    viewModel.hasCacheExpired.isExpired(
                        sectionData.expiresBy?.toLong()
                    )                }"))
                // The expiry is checked again here, after the log line above; only this result
                // decides the branch.
                if (viewModel.hasCacheExpired.isExpired(
                        sectionData.expiresBy?.toLong()
                    )
                ) {
                    fetchPopularSearchFromNetwork(viewModel,societyId,flatId,userId)
                } else {
                    // Only an empty (non-null) category list triggers a network load
                    if (sectionData.sectionCategoryList?.isEmpty() != true) {
                        // A null category list also reaches this line, because null?.isEmpty() !=
                        // true is true. Then popularSearchOnSuccess finds no category and posts
                        // null instead of loading from the network.
                        popularSearchOnSuccess(viewModel, sectionData)

                    } else {
                        // Reached only for an empty list that has not expired, so at most one
                        // network load follows each cache read.
                        fetchPopularSearchFromNetwork(
                            viewModel,
                                societyId,
                                flatId,
                                userId
                        )
                    }
                }
            }
        }
    }
}
