/*
 * Routes a tapped flat setting to its action by matching the setting's type string. Most branches
 * log metrics or analytics, then start an activity, replace or show a fragment, or open a dialog
 * through SettingDetailActivity. Most branches read the flat held by the activity rather than the
 * one in the setting, and many dereference it with !!, so the activity's flat must be set before
 * those types are selected. An unmatched type does nothing.
 */
package app.profile.ui.listeners

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.text.AppHelpers
import com.selrivo.user.modules.admin.ui.AdminManageUsersActivity
import com.selrivo.user.modules.welvovel.entity.request.FlatDetails
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity
import com.selrivo.user.modules.welvovel.ui.fragment.DeleteRequestFragment
import com.selrivo.user.modules.userprofile.ui.DataViewedLogsActivity
import com.selrivo.user.modules.userprofile.ui.FlatSettingsAdapter
import com.selrivo.user.modules.userprofile.ui.FlatStatusChangeFragment
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity
import com.selrivo.user.modules.userprofile.ui.viewmodel.FlatSetting
import com.selrivo.user.bah.R
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log

/**
 * Each handled type works through this activity's flat, nonMgFlat and helper methods.
 */
class SettingDetailCallback(private val activity: SettingDetailActivity) :
    FlatSettingsAdapter.ISettingCallback {

    override fun onSettingSelected(setting: FlatSetting) {
        // Types are matched exactly and case-sensitively, so "Occupancy" would fall to the empty
        // else branch.
        when (setting.type) {
            "eintercom" -> {
                activity.savePropertyForMetrics(
                    "e-intercom",
                    CommonUtility.buildPlaceStatusMap(
                        null,
                        "settings",
                        null
                    )
                )
                activity.saveActionForAnalytics(
                    "mg_open_eintercom_setup", "settings",
                    "mg_settingspage"
                )
                // This branch only logs and passes the activity's flat to the shared view model as
                // the selected flat. It starts no screen here.
                activity.commonBaseViewModel.setSelectedFlat(activity.flat)
            }

            "occupancy" -> {
                // Occupancy changes are blocked only while a move-out is raised, meaning
                // moveStatus is MOVEOUT and a moveInId exists. A MOVEOUT flat without a moveInId
                // still proceeds, and a missing flat throws NullPointerException here.
                if ("MOVEOUT" == activity.flat!!.moveStatus
                    && activity.flat!!.moveInId != null
                ) {
                    CommonUtility.showCompleteToast("Cannot change occupancy status when move-out is raised")
                    return
                }
                // Only an IllegalStateException raised in this block is caught and logged. Any
                // other exception propagates to the caller.
                try {
                    val flatStatus = setting.occupancyStatus
                    val params: MutableMap<String, String> = HashMap()
                    // When the setting has no occupancy status, the metric is saved with an empty
                    // map.
                    if (flatStatus != null) {
                        params["flat status"] = flatStatus
                    }
                    activity.savePropertyForMetrics(
                        "occupancy status change",
                        params
                    )
                    activity.saveActionForAnalytics(
                        "mg_open_residing_status", "settings",
                        "mg_settingspage"
                    )
                    Log.logger.debug("SettingDetailActivity", "SETTING_TYPE_OCCUPANCY")
                    val flat = activity.flat
                    val fragment: Fragment = FlatStatusChangeFragment()
                    val bundle = Bundle()
                    // The activity's flat is handed to the status fragment under the argument key
                    // "param1".
                    bundle.putParcelable("param1", flat)
                    fragment.arguments = bundle
                    activity.replaceFragment(
                        fragment,
                        "FlatStatusChangeFragment", true
                    )
                } catch (e: IllegalStateException) {
                    Log.logger.error("SettingDetailActivity", e.message, e)
                }
            }

            "move_in" -> {
                // Requests still being drafted reopen the application, all others show the status
                if (activity.flat!!.status == "INPROGRESS" || activity.flat!!.status == "RESUBMITINITIAL"
                ) {
                    activity.startActivity(
                        MoveInApplicationActivity.createIntent(
                            activity, activity.flat!!.tempFlatId,
                            false, activity.flat!!.moveInId, false
                        )
                    )
                } else {
                    // FlatDetails is built from the flat's temp id, name, society id, society name
                    // and building name, leaving the other three fields null.
                    activity.startActivity(
                        MoveInStatusActivity.createIntent(
                            activity,
                            FlatDetails(
                                activity.flat!!.tempFlatId, activity.flat!!.flatName,
                                activity.flat!!.societyid, activity.flat!!.societyName, null,
                                activity.flat!!.buildingName, null, null
                            ), activity.flat!!.moveInId, false
                        )
                    )
                }
            }

            "move_out" -> {
                // This uses the same draft test as move-in, but the application opens with flatId,
                // while the status screen below still uses tempFlatId.
                if (activity.flat!!.status == "INPROGRESS"
                    || activity.flat!!.status == "RESUBMITINITIAL"
                ) {
                    activity.startActivity(
                        MoveOutApplicationActivity.createIntent(
                            activity,
                            activity.flat!!.flatId, false, activity.flat!!.moveInId
                        )
                    )
                } else {
                    activity.startActivity(
                        MoveOutStatusActivity.createIntent(
                            activity,
                            FlatDetails(
                                activity.flat!!.tempFlatId, activity.flat!!.flatName,
                                activity.flat!!.societyid, activity.flat!!.societyName, null,
                                activity.flat!!.buildingName, null, null
                            ), activity.flat!!.moveInId
                        )
                    )
                }
            }

            "delete_move_in" -> {
                // A move-in request can be deleted only when moveStatus is MOVEIN and a moveInId
                // exists. Deletion goes through an alert dialog whose confirm action is
                // DeleteMoveInOutRequest.
                if (activity.flat != null
                    && "MOVEIN" == activity.flat!!.moveStatus && activity.flat!!.moveInId != null
                ) {
                    // The user type label comes from the flat's occupants and goes into the sign
                    // up metric together with the status label.
                    val userType = KotlinUtils.getUserTypeLabel(activity.flat!!.occupants)
                    activity.savePropertyForMetrics(
                        "sign up",
                        CommonUtility.buildOccupancyMap(
                            "delete request", "moving in", userType,
                            "move in application", KotlinUtils.getStatusLabel(activity.flat!!.status)
                        )
                    )
                    activity.showAlertDialog(
                        activity, activity.getString(R.string.dailog_title_delete_request),
                        activity.getString(R.string.dailog_desc_delete_request), "Delete", "Cancel",
                        SettingDetailActivity.DeleteMoveInOutRequest(activity)
                    )
                } else if ("MOVEOUT" == activity.flat!!.moveStatus) {
                    // A move-out request is offered for deletion through DeleteRequestFragment
                    // only when it has a moveInId. Otherwise the tap does nothing.
                    if (activity.flat!!.moveInId != null) {
                        activity.savePropertyForMetrics(
                            "move out delete",
                            CommonUtility.buildMoveOutMap(
                                "delete request",
                                "move out application",
                                KotlinUtils.getStatusLabel(activity.flat!!.status)
                            )
                        )
                        activity.showFragment(
                            DeleteRequestFragment.newInstance(
                                activity.flat!!.flatId,
                                activity.flat!!.moveInId
                            ), "MoveOutPopupFragment"
                        )
                    }

                }
            }

            "delete" -> {
               // The action is logged before any check, so it is recorded even when nothing opens.
               activity.saveActionForMetrics("delete flat")
                // Without a flat, the delete dialog is shown for nonMgFlat's id if nonMgFlat is
                // present. If both are null, nothing happens.
                if (activity.flat == null) {
                    if (activity.nonMgFlat != null) {
                        activity.showDeleteFlatDialog(activity.nonMgFlat!!.id, true)
                    }
                } else if (AppHelpers.isSameFlatId(activity.flat, "-1")) {
                    activity.openFlatActions(activity.flat!!.tempFlatId)
                } else {
                    activity.openFlatActions(activity.flat!!.flatId)
                }
            }

            "privacy" -> {
                // This branch and the admin branch use the flat carried by the setting itself, not
                // the activity's flat.
                activity.startActivity(DataViewedLogsActivity.createIntent(activity, setting.flat))
                activity.savePropertyForMetrics(
                    "flat settings", CommonUtility.buildActionCategoryMap(
                        null,
                        "data privacy"
                    )
                )
            }

            "admin" -> {
                activity.savePropertyForMetrics(
                    "admin dashboard",
                    CommonUtility.buildUserApprovalMap("user approvals", null, null, null, null)
                )
                // The society id from the setting's flat goes in as the "societyId" extra.
                val intent = Intent(activity, AdminManageUsersActivity::class.java)
                intent.putExtra("societyId", setting.flat.societyid)
                activity.startActivity(intent)
            }

            else -> {}
        }
    }
}
