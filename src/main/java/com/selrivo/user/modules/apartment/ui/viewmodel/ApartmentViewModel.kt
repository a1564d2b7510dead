/*
 * Base view model that turns community-data events from the event bus into LiveData. A failure
 * event is logged with its message appended, and the message is posted to failureMessageLiveData.
 * A success event posts its categories to communityCategoriesLiveData after each one is rebuilt. A
 * null payload posts nothing. The class and both handlers are open, so subclasses can override
 * them. flatLiveData is declared here, but nothing in this class writes to it.
 */
package com.selrivo.user.modules.apartment.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.text.AppHelpers
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.apartment.entity.CommunityCategory
import com.selrivo.user.modules.apartment.events.manager.GetCommunityDataV2ManagerEvents
import com.selrivo.user.modules.dashboard.ui.CommunityUtils
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

open class ApartmentViewModel(eventbus: IEventbus, executor: IBusinessExecutor) :
    BaseViewModel(
        eventbus,
        executor
    ) {
    /**
     * These fields are var, so the LiveData object itself can be replaced. Observers attached to
     * the old object then stop getting values.
     */
    var flatLiveData = MutableLiveData<Flat>()
    var communityCategoriesLiveData = MutableLiveData<ArrayList<CommunityCategory>>()
    var failureMessageLiveData = MutableLiveData<String>()

    @Subscribe
    open fun getCommunityDataFailureManager(manager: GetCommunityDataV2ManagerEvents.IGetCommunityDataFailureManager) {
        Log.logger.log(
            TAG,
            AppHelpers
                .newBuilderFromString("getCommunityDataFailureManagerV2")
                .append(manager.message)
                .toString()
        )
        failureMessageLiveData.postValue(manager.message)
    }

    @Subscribe
    open fun getCommunityDataSuccessManager(event: GetCommunityDataV2ManagerEvents.IGetCommunityDataV2SuccessManagerEvent) {
        Log.logger.log(TAG, "getCommunityDataSuccessManagerV2")
        val data = event.communityCategoryData
        // A null payload leaves communityCategoriesLiveData at its previous value instead of
        // clearing it.
        if (data != null) {
            // Example: a payload of three categories, one of them null, posts a list of two
            // rebuilt categories. The result of map is cast to ArrayList before posting.
            communityCategoriesLiveData.postValue(
                data.filterNotNull().map {
                    // Null entries are dropped. Each category is rebuilt with its community items converted by
                    // CommunityUtils and the last argument fixed at 0.
                    CommunityCategory(
                        it.categoryTitle,
                        CommunityUtils.toCommunities(it.communityItems),
                        it.flatID,
                        0
                    )
                } as ArrayList<CommunityCategory>?
            )
        }
    }



    companion object {
        private const val TAG: String = "ApartmentViewModel"
    }
}
