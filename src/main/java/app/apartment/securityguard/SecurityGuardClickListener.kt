/*
 * Click handler that takes the guard at the stored adapter position and passes it, with the
 * adapter's gate name, to the adapter's callback.
 */
package app.apartment.securityguard

import android.view.View
import com.selrivo.user.modules.apartment.entity.GuardDetail
import com.selrivo.user.modules.apartment.ui.adapter.SecurityGuardItemAdapter

class SecurityGuardClickListener(val adapter: SecurityGuardItemAdapter, val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val guard: GuardDetail = adapter.list[position]
        adapter.callBack.onGuardSelected(guard, adapter.gateName)
    }
}
