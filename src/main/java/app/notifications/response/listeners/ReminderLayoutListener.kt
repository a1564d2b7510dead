/*
 * Global layout callback that measures, in screen pixels, the free space between the disclaimer's
 * bottom and the privacy text's top. When under 2 dp remain, it hides the privacy and consent
 * views and biases the disclaimer to the bottom of its constraints.
 */
package app.notifications.response.listeners

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.notifications.ui.NotificationReminderActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class ReminderLayoutListener(
    private val activity: NotificationReminderActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val location = IntArray(2)
        val location2 = IntArray(2)
        activity.binding.disclaimer.getLocationOnScreen(location)
        activity.binding.privacyMatters.getLocationOnScreen(location2)
        val gap = location2[1]-location[1]
        // Example: disclaimer top at 800 px, privacy top at 900 px and disclaimer height 98 px
        // give a height of 2 px.
        val height = gap-activity.binding.disclaimer.height
        Log.d("HEIGHT ","updateUI: "+height+" "+location[1] +" "+
                location2[1] +" "+ CommonUtility.dpToPx(50f, activity))
        // Removes the observer stored in globalTreeObserver before any view changes. If that
        // observer is this listener, the relayout caused by the hides below does not run this
        // measurement again.
        activity.binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(activity.globalTreeObserver)
        // Too little room below the disclaimer: hide the footer texts and adjust the disclaimer's layout
        if(height<CommonUtility.dpToPx(2f, activity)) {
                activity.binding.privacyMatters.hide()
                activity.binding.consent.hide()
                val params = activity.binding.disclaimer.layoutParams as ConstraintLayout.LayoutParams
                params.verticalBias = 1f
                activity.binding.disclaimer.layoutParams = params
        }
    }
}
