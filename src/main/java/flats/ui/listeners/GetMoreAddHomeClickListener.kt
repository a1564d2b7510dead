/*
 * On a tap, refreshes the fragment's content and then pops the fragment off the back stack, in
 * that order.
 */
package flats.ui.listeners

import android.view.View

import com.selrivo.user.modules.flats.ui.fragments.GetMoreAddHomeFragment

class GetMoreAddHomeClickListener(private val fragment: GetMoreAddHomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.refreshContent()
        fragment.popBackStackImmediate()
    }
}
