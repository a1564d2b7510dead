/*
 * Collects results returned from navigation and republishes each one on the LiveData for its model
 * type, so a screen observing one stream sees only results of that kind. dispatchResult does the
 * routing and writes with setValue, so it must run on the main thread. postRefresh instead queues
 * a RefreshDataModel onto the main thread and can be called from any thread. The fields are
 * exposed with @JvmField, and some also through getters, for Java callers. The ViewModel keeps no
 * other state.
 */
package com.selrivo.user.common.navigation.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.selrivo.user.common.navigation.model.ActivityFeedFilter
import com.selrivo.user.common.navigation.model.CalendarDialogData
import com.selrivo.user.common.navigation.model.CompanySelectDetail
import com.selrivo.user.common.navigation.model.CountryIDModel
import com.selrivo.user.common.navigation.model.DaySelectedData
import com.selrivo.user.common.navigation.model.FrequentDateChangeModel
import com.selrivo.user.common.navigation.model.NavigationResultModel
import com.selrivo.user.common.navigation.model.OnceDateChangeModel
import com.selrivo.user.common.navigation.model.RefreshDataModel
import com.selrivo.user.common.navigation.model.RefreshDataModelWithEffect
import com.selrivo.user.modules.shared.viewmodels.SingleLiveEvent
import com.selrivo.user.utilities.threading.MainExecutor

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class NavigationCallbackViewModel @Inject constructor() : ViewModel(),
    LifecycleObserver {

    @JvmField val calendarDialogLiveData: MutableLiveData<CalendarDialogData> = MutableLiveData()
    @JvmField val daySelectedLiveData: MutableLiveData<DaySelectedData> = MutableLiveData()
    /**
     * Typed as MutableLiveData but built as SingleLiveEvent, so dispatchResult writes to it the
     * same way as the others while observers get that class's delivery rules.
     */
    @JvmField val companySelectLiveData: MutableLiveData<CompanySelectDetail> = SingleLiveEvent()
    @JvmField val frequentDateChangeLiveData: MutableLiveData<FrequentDateChangeModel> = MutableLiveData()
    @JvmField val onceDateChangeLiveData: MutableLiveData<OnceDateChangeModel> = MutableLiveData()
    @JvmField val refreshDataLiveData: MutableLiveData<RefreshDataModel> = MutableLiveData()
    @JvmField val refreshDataWithEffectLiveData: MutableLiveData<RefreshDataModelWithEffect> = MutableLiveData()
    @JvmField val activityFeedFilterLiveData: MutableLiveData<ActivityFeedFilter> = MutableLiveData()
    @JvmField val countryIdLiveData: MutableLiveData<CountryIDModel> = MutableLiveData()

    /** Java callers read these both as fields and through getters. */
    fun getCalendarDialogLiveData(): MutableLiveData<CalendarDialogData> = calendarDialogLiveData
    fun getFrequentDateChangeLiveData(): MutableLiveData<FrequentDateChangeModel> = frequentDateChangeLiveData
    fun getOnceDateChangeLiveData(): MutableLiveData<OnceDateChangeModel> = onceDateChangeLiveData
    fun getActivityFeedFilterLiveData(): MutableLiveData<ActivityFeedFilter> = activityFeedFilterLiveData

    /**
     * Picks the target by runtime type. The when has no else, so a NavigationResultModel subtype
     * not listed here is dropped with no error. Branches are tried top to bottom, so if one model
     * type were a subtype of another listed type, the earlier branch would take it and the later
     * LiveData would never be set.
     */
    fun dispatchResult(resultModel: NavigationResultModel) {

        when (resultModel) {
            is CalendarDialogData -> calendarDialogLiveData.value = resultModel
            is DaySelectedData -> daySelectedLiveData.value = resultModel
            is CompanySelectDetail -> companySelectLiveData.value = resultModel
            is FrequentDateChangeModel -> frequentDateChangeLiveData.value = resultModel
            is OnceDateChangeModel -> onceDateChangeLiveData.value = resultModel
            is RefreshDataModel -> refreshDataLiveData.value = resultModel
            is ActivityFeedFilter -> activityFeedFilterLiveData.value = resultModel
            is CountryIDModel -> countryIdLiveData.value = resultModel
            is RefreshDataModelWithEffect -> refreshDataWithEffectLiveData.value = resultModel
        }

    }

    /**
     * Delivers the refresh on the main thread from any thread. Unlike postValue, each call gets its
     * own delivery, so two refreshes posted in a row both reach the observers.
     */
    fun postRefresh(refreshDataModel: RefreshDataModel) {
        // The lambda captures the model object itself, so any change made to it before the post
        // runs is what observers receive.
        MainExecutor.handler.post { refreshDataLiveData.value = refreshDataModel }
    }
}
