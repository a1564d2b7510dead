/*
 * Makes the given view emit a TYPE_VIEW_FOCUSED accessibility event each time the task runs.
 */
package ui.accessibility

import android.view.View
import android.view.accessibility.AccessibilityEvent

class AccessibilityFocusTask(private val view: View) : Runnable {
    override fun run() {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
