/*
 * Routes each gate-related navigation model either to a dialog through FeatureNavigation.show or
 * to a back-stack fragment through FeatureNavigation.add, building the argument Bundle each screen
 * expects. The delivery, cab and visiting-help forms share their keys through preApproval, and the
 * delivery form adds its parcel flag on top. Where a model carries its own Bundle, that Bundle is
 * used directly, or replaced by an empty or default one when null. The message-to-guard branch
 * writes the flat into that same Bundle, and the consent dialog treats a null multipleContacts as
 * false.
 */
package app.dorrivan

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.selrivo.user.common.navigation.model.AlerteeConsentDialogModel
import com.selrivo.user.common.navigation.model.CallToSecurityModel
import com.selrivo.user.common.navigation.model.DeliveryModel
import com.selrivo.user.common.navigation.model.DorriVanCabModel
import com.selrivo.user.common.navigation.model.EditFrequentGuestModel
import com.selrivo.user.common.navigation.model.GatepassModel
import com.selrivo.user.common.navigation.model.KidPreApprovalModel
import com.selrivo.user.common.navigation.model.MessageToGuardModel
import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.common.navigation.model.SecurityAlertModel
import com.selrivo.user.common.navigation.model.SecurityAlertNotificationStatusModel
import com.selrivo.user.common.navigation.model.SecurityAlertRatingModel
import com.selrivo.user.common.navigation.model.TimeBottomDialogModel
import com.selrivo.user.common.navigation.model.VisitingHelpApprovalModel
import com.selrivo.user.modules.dorrivan.ui.AlerteeConsentDialogFragment
import com.selrivo.user.modules.dorrivan.ui.DeliveryFragment
import com.selrivo.user.modules.dorrivan.ui.DorriVanCabFragment
import com.selrivo.user.modules.dorrivan.ui.DorriVanKidFragment
import com.selrivo.user.modules.dorrivan.ui.EditFrequentGuestFragment
import com.selrivo.user.modules.dorrivan.ui.GatepassFragment
import com.selrivo.user.modules.dorrivan.ui.MainGateCallAlertFragment
import com.selrivo.user.modules.dorrivan.ui.MessageGuardFragment
import com.selrivo.user.modules.dorrivan.ui.SecurityAlertFragment
import com.selrivo.user.modules.dorrivan.ui.SecurityAlertNotificationStatusFragment
import com.selrivo.user.modules.dorrivan.ui.SecurityAlertRatingFragment
import com.selrivo.user.modules.dorrivan.ui.TimeBottomDialogFragment
import com.selrivo.user.modules.dorrivan.ui.VisitingHelpApprovalFragment
import com.selrivo.user.common.navigation.util.FeatureNavigation.Companion.add
import com.selrivo.user.common.navigation.util.FeatureNavigation.Companion.show

/**
 * Opens the gate pre-approval, gate pass and security alert screens for their navigation models
 * (FeatureNavigation hands them here), with the argument keys each screen reads in onCreate.
 * Dialogs are shown once per tag; the kid and gate pass screens go over the activity's content on
 * the back stack. Without a screen name, a security alert opens to raise one ("1192") and a
 * message to the guard opens its message form ("1189"), as ScreenRedirection opens them.
 */
object DorriVanNavigator {

    /**
     * Static so Java callers can call DorriVanNavigator.open(model) directly.
     */
    @JvmStatic
    fun open(model: NavigationModel) {
        // With no context there is nothing to attach a screen to, so the call quietly does
        // nothing.
        val activity: FragmentActivity = model.context ?: return
        // There is no else branch, so a model of any other type opens nothing.
        when (model) {
            is DeliveryModel -> show(activity, DeliveryFragment(), preApproval(model.source, model.preApproveData, model.isFreq)
                .apply { putBoolean("parcel", model.isWithParcel) }, "DeliveryFragment")
            is DorriVanCabModel -> show(activity, DorriVanCabFragment(),
                preApproval(model.source, model.preApproveData, model.isFreq), "DorriVanCabFragment")
            is VisitingHelpApprovalModel -> show(activity, VisitingHelpApprovalFragment(),
                preApproval(model.source, model.preApproveData, model.isFreq), "VisitingHelpApprovalFragment")
            is KidPreApprovalModel -> add(activity, DorriVanKidFragment(),
                Bundle().apply { putString("gmid", model.gmid) }, "DorriVanKidFragment")
            is TimeBottomDialogModel -> show(activity, TimeBottomDialogFragment(), Bundle().apply {
                // days goes in as a parcelable list. Without time-select data the list is empty
                // rather than missing.
                putParcelableArrayList("param1", model.timeSelectData?.days ?: ArrayList())
                // Null when either timeSelectData or its time is null.
                putString("param2", model.timeSelectData?.time)
            }, "TimeBottomDialogFragment")
            is GatepassModel -> add(activity, GatepassFragment(), model.gatePassData ?: Bundle(), "GatepassFragment")
            is EditFrequentGuestModel -> show(activity, EditFrequentGuestFragment.newPreApprovedInstance(
                model.startDate, model.endDate, model.source, model.preApproveData, model.gatheringId
            ), null, "EditFrequentGuestFragment")
            is SecurityAlertModel -> show(activity, SecurityAlertFragment(),
                model.data ?: Bundle().apply { putString("screenName", "1192") }, "SecurityAlertFragment")
            is SecurityAlertRatingModel -> show(activity, SecurityAlertRatingFragment(), model.data ?: Bundle(),
                "SecurityAlertRatingFragment")
            is SecurityAlertNotificationStatusModel -> {
                // The status pop-up's text fields come from data, and all of them are null when
                // data is null.
                val data = model.data
                // The whole response is passed along, and it also backs up the gate message id.
                val response = model.alertNotificationResponse
                // Example: data with a null gateMessageId and a response with an id set uses the
                // response's id. newInstance builds the arguments itself, so show gets a null
                // bundle.
                show(activity, SecurityAlertNotificationStatusFragment.newInstance(
                    data?.title, data?.desc, data?.timestamp, data?.actionBy, data?.resolvedBy,
                    data?.gateMessageId ?: response?.gateMessageId, response
                ), null, "SecurityAlertNotificationStatusFragment")
            }
            is AlerteeConsentDialogModel -> show(activity, AlerteeConsentDialogFragment(),
                Bundle().apply { putBoolean("param1", model.multipleContacts == true) }, "AlerteeConsentDialogFragment")
            is MessageToGuardModel -> show(activity, MessageGuardFragment(),
                (model.data ?: Bundle().apply { putString("screenName", "1189") })
                    .apply { model.flat?.let { putParcelable("flat", it) } }, "MessageGuardFragment")
            is CallToSecurityModel -> show(activity, MainGateCallAlertFragment(),
                Bundle().apply { putString("KEY_MAINGATE_SECURITY_NUM", model.flat?.mainGateSecurityNum) },
                "MainGateCallAlertFragment")
        }
    }

    /** The keys the delivery, cab and visiting-help forms read: the pre-approval to edit and its frequency. */
    private fun preApproval(source: String, data: com.selrivo.user.modules.dorrivan.entity.PreApproveData?, isFreq: String?) =
        Bundle().apply {
            // The pre-approval being edited may be null; it is then stored as null.
            putParcelable("preApprove", data)
            // The frequency is a String under sourceFreq, so the forms must read it with
            // getString.
            putString("sourceFreq", isFreq)
            // source is non-null in this signature, so every form receives a value under this key.
            putString("source", source)
        }
}
