/*
 * Routes view effects from the move-out status view model to the activity: a calendar bottom
 * sheet, the society rules screen, a full-screen error, the gate-pass share and explanation
 * screens, and green or red toasts. The rules and share screens are built from the view state
 * current when the effect arrives, and they are skipped when its data is null. Each of the three
 * fragment-adding branches catches only IllegalStateException and logs it under TAG. Any other
 * exception propagates to the caller. Effects not listed in the when are ignored.
 */
package app.welvovel.listeners

import app.welvovel.toDisplayDate
import android.os.Bundle
import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.modules.dashboard.ui.fragments.CalendarBottomDialogFragment
import com.selrivo.user.modules.flats.ui.fragments.AgreeToTermsFragment
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity
import com.selrivo.user.modules.welvovel.ui.fragment.MIMOGatePassFragment
import com.selrivo.user.modules.welvovel.ui.fragment.MIMOShareGatePassFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log
import java.util.ArrayList
import java.util.Date

class MoveOutStatusEffectObserver(private val activity: MoveOutStatusActivity): Observer<ViewEffect> {
    override fun onChanged(t: ViewEffect) {
        when(t) {
            is ParentViewEffect.OpenCalendarDialog -> {
                    // The effect's tag and date go straight into the calendar fragment; the second
                    // argument is only the fragment manager tag.
                    activity.showDialogFragment(CalendarBottomDialogFragment.newInstanceWithDate(t.tag, t.date), "CalendarBottomDialogFragment")
            }
            is ParentViewEffect.OpenRulesFragment -> {
                try {
                    val data = activity.viewModel.viewState.value?.data
                    data?.let {
                        // The rules are copied into a new ArrayList before being handed over;
                        // false and "move_out" are passed unchanged.
                        activity.addFragment(AgreeToTermsFragment.newInstance(ArrayList(data.societyRules!!), false, "move_out"),
                            "AgreeToTermsFragment")
                    }
                } catch (e:IllegalStateException) {
                    Log.logger.error(TAG, e.message, e)
                }
            }
            is ParentViewEffect.ShowFullscreenError -> {
                // The error is shown through showProgress with true and the message, not as a
                // toast.
                activity.showProgress(true, t.message)
            }
            is ParentViewEffect.OpenShareGatePass -> {
                try{
                    val data = activity.viewModel.viewState.value?.data
                    data?.let {
                        // The date is multiplied by 1000, so it is read as seconds and turned into
                        // milliseconds: 1,700,000,000 becomes 1,700,000,000,000 ms. The location
                        // label joins building and flat, for example "B2" and "304" give "B2 -
                        // 304".
                        activity.addFragment(MIMOShareGatePassFragment.newInstance("move_out", Date(it.date * 1000).toDisplayDate(), activity.flatDetails.buildingName + " - " + activity.flatDetails.flatName,
                            activity.flatDetails.societyName, it.gatepass.toString()), "AgreeToTermsFragment")
                    }
                } catch (e: IllegalStateException) {
                    Log.logger.error(TAG, e.message, e)
                }
            }
            is ParentViewEffect.OpenWhatIsGatePass -> {
                try {
                    val fragment = MIMOGatePassFragment()
                    val args = Bundle()
                    // The only argument is "param1" set to "move_out"; no newInstance factory is
                    // used here.
                    args.putString("param1", "move_out")
                    fragment.arguments = args
                    activity.addFragment(fragment, "AgreeToTermsFragment")
                } catch (e: IllegalStateException) {
                    Log.logger.error(TAG, e.message, e)
                }
            }

            is ParentViewEffect.ShowGreenToast -> {
                CommonUtility.showGreenToast(t.message)
            }

            is ParentViewEffect.ShowRedToast -> {
                CommonUtility.showCompleteToast(t.message)
            }
        }
    }

    companion object {
        /**
         * Log tag shared by all three error handlers in this observer.
         */
        private const val TAG = "MoveOutStatusActivity"
    }
}
