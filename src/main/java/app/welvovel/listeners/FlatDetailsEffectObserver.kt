/*
 * Observes view effects for FlatDetailsActivity and turns each matched effect into a UI action: a
 * green or red toast, a calendar bottom sheet, or the terms fragment. Null values return at once,
 * and effect types not listed in the when block are ignored.
 */
package app.welvovel.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.modules.dashboard.ui.fragments.CalendarBottomDialogFragment
import com.selrivo.user.modules.flats.ui.fragments.AgreeToTermsFragment
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.FlatDetailsActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class FlatDetailsEffectObserver(private val activity: FlatDetailsActivity) : Observer<ViewEffect?> {
    override fun onChanged(value: ViewEffect?) {
        val data = value ?: return
        when (data) {
            is ParentViewEffect.ShowGreenToast -> {
                CommonUtility.showGreenToast(data.message)
            }

            is ParentViewEffect.ShowRedToast -> {
                CommonUtility.showCompleteToast(data.message)
            }

            is ParentViewEffect.OpenCalendarDialog -> {
                // The calendar gets the effect's tag and date unchanged, so the date must already
                // be in milliseconds, as ChangeMoveInDateListener sends it.
                activity.addDialogFragment(
                    CalendarBottomDialogFragment.newInstanceWithDate(
                        data.tag,
                        data.date
                    ), "CalendarBottomDialogFragment"
                )
            }

            is ParentViewEffect.OpenRulesFragment -> {
                try {
                    // The fragment is built before the visibility check, so a new instance is
                    // created even when it ends up not being added.
                    val agreeToTermsFragment =
                        AgreeToTermsFragment.newInstance(
                            activity.rules,
                            false,
                            "move_in"
                        )
                    // A fragment that already exists under this tag but is not visible does not
                    // stop the add.
                    val prev =
                        activity.supportFragmentManager.findFragmentByTag("AgreeToTermsFragment")
                    // Only add the terms fragment when it is not already showing
                    if (prev == null || !prev.isVisible) {
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        transaction.add(
                            agreeToTermsFragment,
                            "AgreeToTermsFragment"
                        )
                        transaction.commit()
                    }
                } catch (e: IllegalStateException) {
                    // An IllegalStateException thrown while building or committing the
                    // transaction, such as a commit after the activity state is saved, is logged
                    // as a warning instead of crashing the screen.
                    Log.warn(
                        "FlatDetailsActivity",
                        e.message,
                        e
                    )
                }


            }
        }
    }
}
