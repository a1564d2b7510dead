/*
 * Runs a one-shot layout check on the reminder screen. After layout it measures the vertical room
 * between the disclaimer and privacyMatters views. If almost no room is left, it hides
 * privacyMatters and consent and pins the disclaimer to the bottom.
 */
package app.dashboard.listeners

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.dashboard.ui.fragments.ReminderScreenFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class ReminderLayoutListener(private val fragment: ReminderScreenFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val disclaimerLocation = IntArray(2)
        val privacyMattersLocation = IntArray(2)
        fragment.binding.disclaimer.getLocationOnScreen(disclaimerLocation)
        fragment.binding.privacyMatters.getLocationOnScreen(privacyMattersLocation)

        // The room is the distance between the two views' top edges minus the disclaimer's own
        // height. For example, tops at 900 and 1000 with a 98 px disclaimer leave 2 px.
        val height: Int = privacyMattersLocation[1] - disclaimerLocation[1]
        val totalHeight = height - fragment.binding.disclaimer.height

        Log.Companion.log(
            "HEIGHT ",
            "updateUI: $totalHeight ${disclaimerLocation[1]} ${privacyMattersLocation[1]} ${
                CommonUtility.dpToPx(50f, fragment.context)
            }"
        )
        // Removes fragment.globalTreeObserver; for the check to run only once, that field has to
        // hold this listener.
        fragment.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(fragment.globalTreeObserver)
        // Anything under 2 dp counts as no room, including a negative value when the views
        // overlap.
        if (totalHeight < CommonUtility.dpToPx(2f, fragment.context)) {
            Log.Companion.log("HEIGHT ", ": Inside ")
            fragment.binding.privacyMatters.hide()
            fragment.binding.consent.hide()
            val params = fragment.binding.disclaimer.layoutParams as ConstraintLayout.LayoutParams
            // A vertical bias of 1.0 moves the disclaimer to the end of its vertical constraints.
            params.verticalBias = 1.0F
            fragment.binding.disclaimer.layoutParams = params
        }
    }
}
