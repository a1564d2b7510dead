/*
 * Leaves the know-more screen at once by popping the back stack when its back control is clicked.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.user.modules.apartment.ui.KnowMoreP2PFragment

class KnowMoreP2PBackClickListener(private val knowMoreFragment: KnowMoreP2PFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        knowMoreFragment.popBackStackImmediate()
    }
}
