/*
 * Fills the society list whenever a new AdminSocietyListEntity is observed: loading is turned off
 * and the adapter list is replaced by the entity's userInfoAdminDetails.
 */
package admin.residentdetails.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.admin.entity.AdminSocietyListEntity
import com.selrivo.user.modules.admin.ui.AdminSocietyListActivityKotlin

class SocietyListObserver(
    private val activity: AdminSocietyListActivityKotlin
): Observer<Any?> {
    override fun onChanged(t: Any?) {
        val societyListEntity = t as AdminSocietyListEntity?
        if (societyListEntity !=null){
            val userInfoAdminDetails = societyListEntity.userInfoAdminDetails
            activity.showLoading(false, null)
            // Clearing first keeps rows from duplicating across emissions; notifyDataSetChanged
            // then redraws the whole list.
            activity.adapterList.clear()
            activity.adapterList.addAll(userInfoAdminDetails)
            activity.adapter.notifyDataSetChanged()
        }
    }
}
