/*
 * Reacts to view effects from the move-in status screen and turns each one into a toast, the
 * progress or error view, or a fragment or dialog shown through MoveInStatusActivity. The rules
 * and share-gate-pass branches read the current view state's data and do nothing while it is null.
 * The three fragment branches catch IllegalStateException and log it under the
 * MoveInStatusActivity tag instead of letting it propagate.
 */
package app.welvovel.listeners

import app.welvovel.toDisplayDate
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.modules.dashboard.ui.fragments.CalendarBottomDialogFragment
import com.selrivo.user.modules.flats.ui.fragments.AgreeToTermsFragment
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.modules.welvovel.ui.fragment.MIMOGatePassFragment
import com.selrivo.user.modules.welvovel.ui.fragment.MIMOShareGatePassFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log
import java.util.Date

class StatusEffectObserver(
    private val activity: MoveInStatusActivity
) : Observer<ViewEffect> {

    override fun onChanged(effect: ViewEffect) {
        // Effects that match no branch are ignored. ShowFullscreenError reuses showProgress,
        // passing true and the effect's message.
        when (effect) {

            is ParentViewEffect.ShowGreenToast ->
                CommonUtility.showGreenToast(effect.message)

            is ParentViewEffect.ShowRedToast ->
                CommonUtility.showCompleteToast(effect.message)

            is ParentViewEffect.ShowFullscreenError ->
                activity.showProgress(true, effect.message)

            is ParentViewEffect.OpenRulesFragment -> {
                try {
                    activity.viewModel.viewState.value?.data?.let { data ->
                        val rules = arrayListOf<String>()
                        // societyRules must be non-null here, or the !! throws
                        // NullPointerException.
                        rules.addAll(data.societyRules!!)
                        // The rules are copied into a new ArrayList, which newInstance receives
                        // together with false and move_in.
                        val fragment = AgreeToTermsFragment.newInstance(rules, false, "move_in")
                        activity.showFragment(fragment, "AgreeToTermsFragment")
                    }
                } catch (e: IllegalStateException) {
                    Log.error("MoveInStatusActivity", e.message, e)
                }
            }

            is ParentViewEffect.OpenShareGatePass -> {
                try {
                    // data.date is multiplied by 1000, treating it as seconds for java.util.Date's
                    // milliseconds: a date of 1000 becomes Date(1000000). The second argument
                    // joins the building and flat names with " - ", and gatepass is passed as its
                    // string form.
                    activity.viewModel.viewState.value?.data?.let { data ->
                        val fragment: Fragment =
                            MIMOShareGatePassFragment.newInstance(
                                "move_in",
                                Date(data.date * 1000).toDisplayDate(),
                                activity.flatDetails.buildingName + " - " +
                                        activity.flatDetails.flatName,
                                activity.flatDetails.societyName,
                                data.gatepass.toString()
                            )
                        activity.showFragment(fragment, "MIMOShareGatePassFragment")
                    }
                } catch (e: IllegalStateException) {
                    Log.error("MoveInStatusActivity", e.message, e)
                }
            }

            is ParentViewEffect.OpenWhatIsGatePass -> {
                // This branch needs no view state. The fragment is built by hand, with param1 set
                // to move_in in its arguments before it is shown.
                try {
                    val fragment = MIMOGatePassFragment()
                    val args = Bundle()
                    args.putString("param1", "move_in")
                    fragment.arguments = args
                    activity.showFragment(fragment, "MIMOGatePassFragment")
                } catch (e: IllegalStateException) {
                    Log.error("MoveInStatusActivity", e.message, e)
                }
            }

            is ParentViewEffect.OpenCalendarDialog -> {
                // Passes the effect's tag and date straight to the calendar dialog; unlike the
                // fragment branches, this call sits in no try/catch.
                activity.showDialogFragment(
                    CalendarBottomDialogFragment.newInstanceWithDate(effect.tag, effect.date),
                    "CalendarBottomDialogFragment"
                )
            }
        }
    }
}
