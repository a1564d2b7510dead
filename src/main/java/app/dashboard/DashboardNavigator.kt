/*
 * Maps each dashboard navigation model to one of three actions: starting an activity, adding a
 * fragment through FeatureNavigation.add, or showing a dialog through FeatureNavigation.show. Each
 * fragment branch packs the model's fields into a Bundle under its screen's keys, and the method
 * then reports true. A missing context, a calendar model without data, or any unlisted model type
 * gives false instead.
 */
package app.dashboard

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.selrivo.user.common.navigation.model.ActivityFeedModel
import com.selrivo.user.common.navigation.model.AddFamilyModel
import com.selrivo.user.common.navigation.model.AllowEntriesModel
import com.selrivo.user.common.navigation.model.CalendarModel
import com.selrivo.user.common.navigation.model.CardTypeBottomDialogModel
import com.selrivo.user.common.navigation.model.DependentMemberModel
import com.selrivo.user.common.navigation.model.FamilyDetailModel
import com.selrivo.user.common.navigation.model.FeedbackModel
import com.selrivo.user.common.navigation.model.FrequentEntryLogModel
import com.selrivo.user.common.navigation.model.HouseholdModel
import com.selrivo.user.common.navigation.model.MemberDeleteModel
import com.selrivo.user.common.navigation.model.MultipleVisitorModel
import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.common.navigation.model.PreApprovalResultModel
import com.selrivo.user.modules.dashboard.ui.ActivityFeedActivity
import com.selrivo.user.modules.dashboard.ui.HouseHoldActivity
import com.selrivo.user.modules.dashboard.ui.MultipleVisitorFragment
import com.selrivo.user.modules.dashboard.ui.fragments.AddFamilyFragment
import com.selrivo.user.modules.dashboard.ui.fragments.AllowEntriesFragment
import com.selrivo.user.modules.dashboard.ui.fragments.CalendarBottomDialogFragment
import com.selrivo.user.modules.dashboard.ui.fragments.CardTypeBottomDialogFragment
import com.selrivo.user.modules.dashboard.ui.fragments.DependentDetailFragment
import com.selrivo.user.modules.dashboard.ui.fragments.FamilyDetailFragment
import com.selrivo.user.modules.dashboard.ui.fragments.FeedbackFragment
import com.selrivo.user.modules.dashboard.ui.fragments.MemberDeleteFragment
import com.selrivo.user.modules.dashboard.ui.fragments.PreApprovalPopUpFragment
import com.selrivo.user.modules.dorrivan.ui.FrequentEntryLogActivity
import com.selrivo.user.common.navigation.util.FeatureNavigation.Companion.add
import com.selrivo.user.common.navigation.util.FeatureNavigation.Companion.show

/**
 * Opens the dashboard's screens for their navigation models (FeatureNavigation hands them here).
 * Full-screen fragments go over the activity's content on the back stack; dialogs are shown once
 * per tag. The argument keys are the ones each screen reads in onCreate.
 */
object DashboardNavigator {

    /** True when the model is a dashboard screen's and that screen was opened. */
    @JvmStatic
    fun open(model: NavigationModel): Boolean {
        // Without a context nothing can be opened, so false reports the model as not handled.
        val activity: FragmentActivity = model.context ?: return false
        // Each branch only opens its screen; the single true at the end covers every branch that
        // does not return first.
        when (model) {
            is ActivityFeedModel -> activity.startActivity(Intent(activity, ActivityFeedActivity::class.java))
            is HouseholdModel -> activity.startActivity(
                Intent(activity, HouseHoldActivity::class.java).putExtra("scrollTo", model.scrollTo)
            )
            is FrequentEntryLogModel -> activity.startActivity(
                FrequentEntryLogActivity.createIntent(activity, model.inviteId, model.gmID, model.shareInviteModel)
            )
            is FamilyDetailModel -> add(activity, FamilyDetailFragment(),
                Bundle().apply { putParcelable("param1", model.familyMember) }, "FamilyDetailFragment")
            is MemberDeleteModel -> add(activity, MemberDeleteFragment(),
                Bundle().apply { putParcelable("param1", model.familyMember) }, "MemberDeleteFragment")
            is DependentMemberModel -> add(activity, DependentDetailFragment(),
                Bundle().apply { putParcelable("param1", model.familyMember) }, "DependentDetailFragment")
            is FeedbackModel -> add(activity, FeedbackFragment(), Bundle().apply {
                // The feedback screen gets two keys. A null flat or source is still put, as null,
                // rather than left out.
                putParcelable("flatData", model.flat)
                putString("source", model.source)
            }, "FeedbackFragment")
            is MultipleVisitorModel -> add(activity, MultipleVisitorFragment(), model.payload ?: Bundle(),
                "MultipleVisitorFragment")
            // After a delivery / cab / visiting-help pre-approval: the scratch-card pop-up.
            is PreApprovalResultModel -> add(activity, PreApprovalPopUpFragment(), Bundle().apply {
                // Key and field names differ here: model.source goes under "type", model.isMulti
                // under "isFrequent" and model.preApprovalType under "visitorType". Renaming
                // either side breaks the pop-up's lookup.
                putString("type", model.source)
                // isMulti is stored as a String, so it must be read with getString; getBoolean on
                // this key would give false.
                putString("isFrequent", model.isMulti)
                putString("visitorType", model.preApprovalType)
            }, "PreApprovalPopUpFragment")
            is AddFamilyModel -> show(activity, AddFamilyFragment(), Bundle().apply {
                // The member goes under param1, the same key the detail, delete and dependent
                // screens use.
                putParcelable("param1", model.familyMember)
                // isTenant travels as a boolean under param2.
                putBoolean("param2", model.isTenant)
            }, "AddFamilyFragment")
            is AllowEntriesModel -> show(activity, AllowEntriesFragment(), Bundle().apply {
                // The allow-entries dialog gets five values, and each key must match its reader
                // exactly.
                putParcelable("flat", model.flat)
                // This key contains spaces and holds parcelPlace; any change in spelling or
                // spacing loses the value.
                putString("open future entry place", model.parcelPlace)
                putString("source", model.source)
                // hideGuest and isFreq are booleans, so a reader that misses the key would fall
                // back to false.
                putBoolean("hideGuest", model.hideGuest)
                putBoolean("isFreq", model.isFreq)
            }, "AllowEntriesFragment")
            is CalendarModel -> {
                // A calendar model without dialog data opens nothing and returns false rather than
                // showing an empty calendar.
                val data = model.calendarDialogData ?: return false
                // newInstanceWithDate builds this dialog's own arguments from the data's source
                // and selected date, so the bundle passed to show is null.
                show(activity, CalendarBottomDialogFragment.newInstanceWithDate(data.source, data.selectedDate),
                    null, "CalendarBottomDialogFragment")
            }
            is CardTypeBottomDialogModel -> show(activity, CardTypeBottomDialogFragment(), Bundle().apply {
                // A null types list becomes an empty ArrayList, so param1 is present even when the
                // model has no types.
                putParcelableArrayList("param1", model.types ?: ArrayList())
            }, "CardTypeBottomDialogFragment")
            else -> return false
        }
        // Reached by every branch that opened a screen; the only false results are the missing
        // context, the missing calendar data and the else branch.
        return true
    }
}
