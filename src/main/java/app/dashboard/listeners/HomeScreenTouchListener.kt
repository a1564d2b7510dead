/*
 * Shows the home screen nudge on any touch and returns true. That consumes the event, so the view
 * does not handle it further.
 */
package app.dashboard.listeners

import android.view.MotionEvent
import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment

class HomeScreenTouchListener(val fragment: HomeScreenFragment): View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        fragment.showNudge(true)
        return true
    }
}
