/*
 * Holds the screen state that several screens share as LiveData fields. Subscriber methods run on
 * the main thread and set values directly. Setters either set the value, so callers must be on the
 * main thread, or post it, so any thread may call them. Background runnables are handed this model
 * so they can write their results back into these fields. The handlers fire only while
 * BaseViewModel keeps the model registered with the event bus, between onStart and onStop.
 */
package com.selrivo.user.common.ui.viewmodel

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import app.background.tasks.FlatRunnable
import app.background.tasks.ImageCompressionRunnable

import com.selrivo.user.common.entity.CommonViewEffect
import com.selrivo.user.common.entity.ContentWrapper
import com.selrivo.user.modules.dashboard.entity.DialogFragmentData
import com.selrivo.user.modules.dashboard.entity.FragmentData
import com.selrivo.user.modules.dashboard.entity.FragmentListData
import com.selrivo.user.modules.dashboard.entity.InAppUpdateInfo
import com.selrivo.user.modules.dashboard.events.IInAppUpdateInfoSuccessManagerEvent
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.elvedex.entity.Dhelp
import com.selrivo.user.modules.notifications.entity.IntercomEditPojo
import com.selrivo.user.modules.dorrivan.entity.PreApproveData
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData
import com.selrivo.user.modules.userprofile.events.manager.ILogoutCompletedEvent
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor

import org.greenrobot.eventbus.Subscribe

class CommonBaseViewModel(
    eventBus: IEventbus,
    businessExecutor: IBusinessExecutor
) : BaseViewModel(eventBus, businessExecutor) {

    val selectedFlat = MutableLiveData<Flat>()
    val inAppUpdateInfo = MutableLiveData<InAppUpdateInfo>()
    val flatChanged = MutableLiveData<Flat>()
    val pendingFlat = MutableLiveData<Flat>()
    val preApproveData = MutableLiveData<PreApproveData>()
    val helpRequest = MutableLiveData<Dhelp>()
    @JvmField val activeFlat = MutableLiveData<Flat?>()
    val logoutCompleted = MutableLiveData<Boolean>()
    val primaryFragment: MutableLiveData<FragmentData> = MutableLiveData()
    val secondaryFragment: MutableLiveData<FragmentData> = MutableLiveData()
    val tertiaryFragment: MutableLiveData<FragmentData> = MutableLiveData()
    val fragmentList: MutableLiveData<FragmentListData<*>> = MutableLiveData()
    val source: MutableLiveData<String> = MutableLiveData()
    /**
     * Each emission is a fresh ContentWrapper, so emitting the same effect twice still gives
     * observers two distinct values.
     */
    val viewEffect: MutableLiveData<ContentWrapper<CommonViewEffect>> = MutableLiveData()
    val dialogFragment: MutableLiveData<DialogFragmentData> = MutableLiveData()
    @JvmField val refreshing: MutableLiveData<Boolean> = MutableLiveData()
    val inProgress: MutableLiveData<Boolean> = MutableLiveData()
    val overlayFragment: MutableLiveData<FragmentData> = MutableLiveData()
    val bottomFragment: MutableLiveData<FragmentData> = MutableLiveData()
    val hasPermission: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val isOffline: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val isExpanded: MutableLiveData<Boolean> = MutableLiveData()
    val intercomEdit: MutableLiveData<IntercomEditPojo> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val recentSearches: MutableLiveData<List<String>> = MutableLiveData()
    val selectedUris: MutableLiveData<Array<Uri>> = MutableLiveData()
    val userInfoLiveData: MutableLiveData<UserInfoLiveData> = MutableLiveData()

    companion object {
        const val TAG: String = "CommonBaseViewModel"
    }

    /** Java callers read the active flat both as a field and through this getter. */
    fun getActiveFlat(): MutableLiveData<Flat?> = activeFlat

    /**
     * FlatRunnable gets this model and runs on a worker thread. Anything it writes back must use
     * postValue, because setting a LiveData value off the main thread throws.
     */
    fun refreshData() {
        businessExecutor.runOnWorkerThread(FlatRunnable(this))
    }

    /**
     * Sets the value directly, so this must be called on the main thread, and observers run before
     * it returns.
     */
    fun setLoading(status: Boolean) {
        loading.value = status
    }

    fun setSource(source: String) {
        this.source.value = source
    }

    /**
     * For example, emitScreenClose(true, false) emits HandleScreenClose(true, false, false),
     * because initiateDeepLink defaults to false.
     */
    fun emitScreenClose(
        popStack: Boolean,
        finish: Boolean,
        initiateDeepLink: Boolean = false
    ) {
        this.viewEffect.value = ContentWrapper(
            CommonViewEffect.HandleScreenClose(
                popStack,
                finish,
                initiateDeepLink
            )
        )
    }

    fun showDialog(dialogFragmentData: DialogFragmentData) {
        this.dialogFragment.value = dialogFragmentData
    }

    /**
     * Delivered on the main thread (the user info is posted from the REST/business threads), since
     * the values are set directly.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onActiveFlatReceived(event: IUserInfoEvent) {
        // activeFlat is set before userInfoLiveData. Setting a value notifies observers at once,
        // so activeFlat observers see the new flat before the combined snapshot arrives.
        activeFlat.value = event.activeFlat
        // Builds one snapshot from the event's profile, active flat, flat list and userInfo(), so
        // observers get all four from the same event.
        userInfoLiveData.value = event.let {
            UserInfoLiveData(
                it.userProfile,
                it.activeFlat,
                it.flats,
                it.userInfo()
            )
        }
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN) // sets LiveData values directly
    fun onInAppUpdateInfoSuccess(event: IInAppUpdateInfoSuccessManagerEvent){
        Log.d(TAG,"onInAppUpdateSuccess")
        inAppUpdateInfo.value=event.inAppUpdateInfo
    }

    /**
     * postValue may be called from any thread. If several posts happen before the main thread
     * delivers them, observers see only the last one.
     */
    fun setPreApproveData(preApproveData: PreApproveData) {
        this.preApproveData.postValue(preApproveData)
    }

    fun setPrimaryFragment(fragmentData: FragmentData) {
        primaryFragment.value = fragmentData
    }

    /**
     * A null flat is ignored, so the previous selection stays in place and no update is posted.
     */
    fun setSelectedFlat(selectedFlat: Flat?) {
        if(selectedFlat != null)
            this.selectedFlat.postValue(selectedFlat)
    }

    fun setSecondaryFragment(fragmentData: FragmentData) {
        this.secondaryFragment.value = fragmentData
    }

    /**
     * As with setSelectedFlat, a null flat is dropped rather than posted as a change.
     */
    fun setFlatChanged(flat: Flat?) {
        if(flat != null)
            flatChanged.postValue(flat)
    }

    fun setFragmentList(fragmentListData: FragmentListData<*>) {
        this.fragmentList.postValue(fragmentListData)
    }

    fun setHelpRequest(helpRequest: Dhelp) {
        this.helpRequest.postValue(helpRequest)
    }

    /**
     * The vararg arrives as an Array<Uri> and goes to the runnable unchanged. With no uris, an
     * empty array is passed. The compression runs on the common thread, not on the caller's
     * thread.
     */
    fun uploadFiles(isFromRequestShare: Boolean, vararg uris: Uri) {
        businessExecutor.runOnCommonThread(
            ImageCompressionRunnable(
                uris,
                this,
                isFromRequestShare
            )
        )
    }

    /**
     * The event's contents are not read, so any delivery, even a null event, sets logoutCompleted
     * to true.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN) // sets LiveData values directly
    fun onLogoutCompletedEvent(event: ILogoutCompletedEvent?){
        logoutCompleted.value = true
    }
}
