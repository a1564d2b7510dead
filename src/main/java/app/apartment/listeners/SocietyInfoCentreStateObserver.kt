/*
 * Switches SocietyInfoCentreActivity between an empty layout and a content layout from a Boolean
 * state; null values are ignored. True sets a 500dp app bar with NoDragCallback as its drag
 * callback, hides the scroll container and animates to the emptyData state. False sets a 300dp app
 * bar, reruns setupMotionLayout, shows the content and animates to the end state.
 */
package app.apartment.listeners

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreActivity
import com.selrivo.user.utilities.CommonUtility

class SocietyInfoCentreStateObserver(val activity: SocietyInfoCentreActivity) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        val hasFlat = value as Boolean?
        if (hasFlat != null) {
            if (hasFlat == true) {
                // empty state: taller app bar and the content list hidden
               val lp = CoordinatorLayout.LayoutParams(
                    CoordinatorLayout.LayoutParams.MATCH_PARENT,
                    CommonUtility.dpToPx(500f, activity)
                )
                activity.binding.appBar.layoutParams = lp
                // The activity's offset listener is detached in the empty state, and nothing in
                // this file attaches it again.
                activity.binding.appBar.removeOnOffsetChangedListener(activity.offsetListener)
                (activity.binding.appBar.layoutParams as CoordinatorLayout.LayoutParams).apply {
                    // The fresh LayoutParams set above carry no behavior, so one is created before
                    // its drag callback is set.
                    if (this.behavior == null){
                        this.behavior = AppBarLayout.Behavior()
                    }
                    (behavior as AppBarLayout.Behavior).setDragCallback(SocietyInfoCentreActivity.NoDragCallback())
                }
                activity.binding.scrollContainer.hide()
                activity.binding.headerBinding.apply {
                    tvSubDescriptions.text =
                        activity.getString(R.string.contribute_and_help_empty)
                }
                activity.animateTransition(R.id.start, R.id.emptyData, 500)
            } else {
                // The content switch runs only while the scroll container is GONE, so a false that
                // arrives when the content is already shown changes nothing. For example, the
                // sequence true, false, false animates twice, not three times.
                if (activity.binding.scrollContainer.visibility == View.GONE) {
                    val lp = CoordinatorLayout.LayoutParams(
                        CoordinatorLayout.LayoutParams.MATCH_PARENT,
                        CommonUtility.dpToPx(300f, activity)
                    )
                    activity.binding.appBar.layoutParams = lp
                    activity.setupMotionLayout()

                    activity.binding.scrollContainer.show()
                    activity.binding.headerBinding.apply {
                        tvSubDescriptions.text =
                            activity.getString(R.string.contribute_and_help_database)
                    }
                    activity.animateTransition(R.id.start, R.id.end, 1000)
                    // After the transition to end has started, the title layout is set straight to
                    // progress 1f.
                    activity.binding.headerBinding.titleLayout.progress = 1f
                }
            }
        }
    }

}
