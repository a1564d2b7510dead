/*
 * Reacts to admin society list updates by toggling the admin notification dot on HomeActivity's
 * binding and recording which single admin society, if any, HomeActivity keeps in
 * adminSocietyListItem for the admin console click.
 */
package dashboard.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.app.AppController
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.admin.entity.AdminSocietyListEntity
import com.selrivo.user.modules.dashboard.ui.HomeActivity

class AdminSocietyObserver(private val homeActivity: HomeActivity) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        // The nullable cast lets a null emission through, and it then changes nothing; a non-null
        // value of another type throws ClassCastException.
        val adminSocietyListEntity = o as AdminSocietyListEntity?
        if (adminSocietyListEntity != null) {
            val userProfile = AppController.getInstance().userProfile
            // The dot shows only for admins with pending items and an adminNewCount of at
            // least 2; otherwise it is hidden.
            if (userProfile != null && userProfile.isAdmin == 1 && adminSocietyListEntity.totalPendingCount > 0) {
                // Example: an admin with 3 pending items and adminNewCount 1 still gets the dot
                // hidden; with adminNewCount 2 it shows.
                if (AppController.getInstance().appConfig.adminNewCount < 2) {
                    homeActivity.binding.adminNotifyDot.hide()
                } else {
                    homeActivity.binding.adminNotifyDot.show()
                }
            } else {
                homeActivity.binding.adminNotifyDot.hide()
            }
            // Several societies clear the item to null, exactly one stores it, and an empty list
            // leaves the previous value untouched.
            if (adminSocietyListEntity.userInfoAdminDetails.size > 1) {
                homeActivity.adminSocietyListItem = null
            } else if (adminSocietyListEntity.userInfoAdminDetails.size == 1) {
                homeActivity.adminSocietyListItem = adminSocietyListEntity.userInfoAdminDetails[0]
            }
        }
    }
}
