/*
 * After each back-stack change, lets accessibility services reach only the last fragment that has
 * a view, and hides every other fragment's view tree from them.
 */
package app.fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class AccessibilityBackStackListener(
    private val fragmentManager: FragmentManager): FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        // Only the topmost fragment that has a view stays visible to accessibility services.
        val topFragment: Fragment = fragmentManager.fragments.lastOrNull { it.view != null } ?: return
        val fragments: List<Fragment> = fragmentManager.fragments

        // Fragments without a view are skipped, so they get no setting. The rest get YES for the
        // top fragment and NO_HIDE_DESCENDANTS otherwise, which also hides their children.
        fragments.forEach {
            val fragmentView: View = if (it == topFragment) {
                it.view ?: return@forEach
            } else {
                it.view ?: return@forEach
            }
            fragmentView.importantForAccessibility =
                if (it == topFragment) {
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                } else {
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                }
        }
    }
}
