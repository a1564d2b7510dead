/*
 * Passes each non-null observed message to showLoading(true, message) on the society list screen;
 * null values are ignored.
 */
package admin.residentdetails.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.admin.ui.AdminSocietyListActivityKotlin

class SocietyListToastObserver(private val activity: AdminSocietyListActivityKotlin): Observer<Any?> {
    override fun onChanged(t: Any?) {
        val message = t as String?
        message?.let {
            activity.showLoading(true, it)
        }
    }
}
