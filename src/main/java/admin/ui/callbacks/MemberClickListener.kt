/*
 * Click listener that passes the clicked view's tag, as BasicDetails, to the adapter's button
 * listener as a call action.
 */
package admin.ui.callbacks

import android.view.View
import com.selrivo.user.modules.admin.entity.BasicDetails
import com.selrivo.user.modules.admin.ui.viewmodel.FlatMemberAdapter

class MemberClickListener(private val adapter: FlatMemberAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        // The tag must be a BasicDetails, or the cast throws.
        adapter.buttonClickListner.onCallClicked(v.tag as BasicDetails)
    }
}
