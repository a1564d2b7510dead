/*
 * Wraps the feed adapter's callback for the pop-up: each card action sends a Card_Clicked metric
 * through the fragment and hands the click to the fragment's own adapterCallback.
 * sendCardClickedMetric(false) keeps the pop-up open for leave-at-gate, cancel-invite, cancel,
 * wrong-entry, deny and approve, while every other handler closes it. onLeaveAtGate, onEdit,
 * onCancel, onReinvite and onWrongEntry call the delegate before the metric. Some handlers pass on
 * the clicked data and others the fragment's activityFeedUI; onShare posts a share navigation
 * itself.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import com.selrivo.user.common.navigation.model.NEWGuestShareModel
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.modules.dashboard.entity.Buttons
import com.selrivo.user.modules.dashboard.entity.DescriptionPojo
import com.selrivo.user.modules.dashboard.ui.adapters.ActivityFeedAdapter
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

/**
 * Holds the fragment and reads its lateinit activityFeedUI in most handlers, so that field must be
 * set before any of them runs.
 */
class AdapterCallbackImpl(private val fragment: ActivityFeedPopupFragment) : ActivityFeedAdapter.AdapterCallback {

    override fun onAdd(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        // Closes the pop-up before delegating, and forwards data as the adapter gave it.
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onAdd(data, clickedItemView)
    }

    override fun onAlwaysAllow(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        // Passes the fragment's activityFeedUI instead of the data argument, as most handlers here
        // do.
        fragment.adapterCallback.onAlwaysAllow(fragment.activityFeedUI, clickedItemView)
    }

    override fun onInvite(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onInvite(fragment.activityFeedUI, clickedItemView)
    }

    override fun onLeaveAtGate(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        // Delegates first, then sends the metric with close false, so the pop-up stays open after
        // leave-at-gate.
        fragment.adapterCallback.onLeaveAtGate(data, clickedItemView)
        fragment.sendCardClickedMetric(false)
    }

    override fun onAddSecondaryNumber(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onAddSecondaryNumber(fragment.activityFeedUI,clickedItemView)
    }

    override fun onViewEntryExitLog(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        // Entry/exit log forwards the caller's data, not activityFeedUI.
        fragment.adapterCallback.onViewEntryExitLog(data,clickedItemView)
    }

    override fun onCovidMeter(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onCovidMeter(fragment.activityFeedUI, clickedItemView)
    }

    override fun onRateNow(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onRateNow(fragment.activityFeedUI, clickedItemView)
    }

    override fun onDescriptionEntryExit(data: ActivityFeedUI?, pojo: DescriptionPojo?) {
        fragment.sendCardClickedMetric()
        // Description actions pass the DescriptionPojo through unchanged, together with
        // activityFeedUI.
        fragment.adapterCallback.onDescriptionEntryExit(fragment.activityFeedUI, pojo)
    }

    override fun onBrowse(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onBrowse(fragment.activityFeedUI,clickedItemView)
    }

    override fun onAddDailyHelp(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onAddDailyHelp(fragment.activityFeedUI, clickedItemView)
    }

    override fun onSendReminder(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onSendReminder(fragment.activityFeedUI, clickedItemView)
    }

    override fun onPayDues(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onPayDues(fragment.activityFeedUI, clickedItemView)
    }

    override fun onDescriptionClicked(data: ActivityFeedUI?, flag: Int) {
        fragment.sendCardClickedMetric()
        // Besides the click metric, a view profile event is posted with no advert link.
        fragment.trackPostActionEvent("view profile", null)
        fragment.adapterCallback.onDescriptionClicked(data, flag)
    }

    override fun onRaiseAgain(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onRaiseAgain(fragment.activityFeedUI, clickedItemView)
    }

    override fun onRateAgain(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onRateAgain(fragment.activityFeedUI, clickedItemView)
    }

    override fun onAllowKidExit(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        // Kid exit forwards data unchanged after closing.
        fragment.adapterCallback.onAllowKidExit(data, clickedItemView)
    }

    override fun onSetupEIntercom(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onSetupEIntercom(fragment.activityFeedUI, clickedItemView)
    }

    override fun onViewErpDetails(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onViewErpDetails(fragment.activityFeedUI, clickedItemView)
    }

    override fun onAddVehicle(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onAddVehicle(fragment.activityFeedUI, clickedItemView)
    }

    override fun onExtraAction(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onExtraAction(fragment.activityFeedUI, clickedItemView)
    }

    override fun onReviewSettings(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onReviewSettings(fragment.activityFeedUI, clickedItemView)
    }

    override fun onRate(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onRate(fragment.activityFeedUI, clickedItemView)
    }

    override fun onMarkAsCollected(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onMarkAsCollected(fragment.activityFeedUI, clickedItemView)
    }

    override fun onTestNotification(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onTestNotification(fragment.activityFeedUI, clickedItemView)
    }

    override fun onPayNow(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onPayNow(fragment.activityFeedUI, clickedItemView)
    }

    override fun onCall(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onCall(fragment.activityFeedUI, clickedItemView)
    }

    override fun onParticipate(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onParticipate(fragment.activityFeedUI, clickedItemView)
    }

    override fun onChangeDate(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        // Logs, then records the click, closes and delegates with the given data.
        Log.d(fragment.logTag,"onChangeDateClick: ")
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onChangeDate(data, clickedItemView)
    }

    override fun onMaybeLater(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onMaybeLater(fragment.activityFeedUI, clickedItemView)
    }

    override fun onBrowseById(data: ActivityFeedUI?, type: String?) {
        fragment.sendCardClickedMetric()
        // The type string is passed through unchanged together with activityFeedUI.
        fragment.adapterCallback.onBrowseById(fragment.activityFeedUI, type)
    }

    override fun onShareGatePass(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onShareGatePass(fragment.activityFeedUI, clickedItemView)
    }

    override fun onBrowseByIdPost(data: ActivityFeedUI?, type: String?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onBrowseByIdPost(fragment.activityFeedUI, type)
    }

    override fun onRefresh(data: ActivityFeedUI?) {
        fragment.sendCardClickedMetric()
        // Refresh also closes the pop-up and forwards data unchanged.
        fragment.adapterCallback.onRefresh(data)
    }

    override fun onExtendValidity(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onExtendValidity(fragment.activityFeedUI, clickedItemView)
    }

    override fun onViewFrequentEntryLog(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onViewFrequentEntryLog(fragment.activityFeedUI, clickedItemView)
    }

    override fun onDescriptionCancel(data: ActivityFeedUI?, pojo: DescriptionPojo?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onDescriptionCancel(fragment.activityFeedUI, pojo)
    }

    override fun onCancelInvite(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        // Cancel invite keeps the pop-up open: the metric is sent with close false before
        // delegating.
        fragment.sendCardClickedMetric(false)
        fragment.adapterCallback.onCancelInvite(fragment.activityFeedUI, clickedItemView)
    }

    override fun onEdit(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        Log.d(fragment.logTag,"OnEdit: ")
        // Edit delegates while the pop-up is still open; the metric and closePopup follow.
        fragment.adapterCallback.onEdit(data, clickedItemView)
        fragment.sendCardClickedMetric()
    }

    override fun onCancel(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        // Cancel delegates, then records the click without closing.
        fragment.adapterCallback.onCancel(data, clickedItemView)
        fragment.sendCardClickedMetric(false)
    }

    override fun onGatePass(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onGatePass(fragment.activityFeedUI, clickedItemView)
    }

    override fun onCallVisitor(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        // Call visitor forwards the clicked data after the pop-up closes.
        fragment.adapterCallback.onCallVisitor(data, clickedItemView)
    }

    override fun onReinvite(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.adapterCallback.onReinvite(data, clickedItemView)
        // Reinvite, like edit, delegates first and closes afterwards.
        fragment.sendCardClickedMetric()
    }

    override fun onDescriptionView(data: ActivityFeedUI?, pojo: DescriptionPojo?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onDescriptionView(fragment.activityFeedUI, pojo)
    }

    override fun onWrongEntry(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        // Wrong entry delegates first and keeps the pop-up open.
        fragment.adapterCallback.onWrongEntry(data, clickedItemView)
        fragment.sendCardClickedMetric(false)
    }

    override fun onShare(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        Log.d(fragment.logTag,"onShare: ")
        fragment.sendCardClickedMetric()
        // Posts a NEWGuestShareModel built from data to the fragment's navigation LiveData instead
        // of delegating, after the pop-up has been closed.
        fragment.navigationViewModel.navigationLiveData.setValue(
            NEWGuestShareModel(
                "ActivityFeedFragment",
                fragment.requireActivity(),
                fragment.flat, CommonUtility.toShareInviteModel(data)
            )
        )
    }

    override fun onDescriptionRemove(data: ActivityFeedUI?, pojo: DescriptionPojo?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onDescriptionRemove(fragment.activityFeedUI, pojo)
    }

    override fun onDescriptionLogs(data: ActivityFeedUI?, pojo: DescriptionPojo?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onDescriptionLogs(fragment.activityFeedUI, pojo)
    }

    override fun onDeny(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        // Deny keeps the pop-up open; only the metric is sent before the delegate.
        fragment.sendCardClickedMetric(false)
        fragment.adapterCallback.onDeny(fragment.activityFeedUI, clickedItemView)
    }

    override fun onDescriptionWrongEntry(data: ActivityFeedUI?, pojo: DescriptionPojo?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onDescriptionWrongEntry(fragment.activityFeedUI, pojo)
    }

    override fun onApprove(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        // Approve, like deny, sends the metric with close false, so the pop-up stays up.
        fragment.sendCardClickedMetric(false)
        fragment.adapterCallback.onApprove(fragment.activityFeedUI, clickedItemView)
    }

    override fun onTestVoiceCall(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onTestVoiceCall(fragment.activityFeedUI, clickedItemView)
    }

    override fun onAddFamily(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onAddFamily(fragment.activityFeedUI, clickedItemView)
    }

    override fun onViewApplication(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        fragment.adapterCallback.onViewApplication(fragment.activityFeedUI, clickedItemView)
    }

    override fun onRemove(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        // Remove forwards data unchanged after closing.
        fragment.adapterCallback.onRemove(data, clickedItemView)
    }

    override fun onViewDetails(data: ActivityFeedUI?, clickedItemView: Buttons?) {
        fragment.sendCardClickedMetric()
        // Closes, then delegates view details with activityFeedUI.
        fragment.adapterCallback.onViewDetails(fragment.activityFeedUI, clickedItemView)
    }

}
