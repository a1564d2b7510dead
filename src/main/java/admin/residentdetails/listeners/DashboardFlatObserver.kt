/*
 * Stores a newly emitted flat on the dashboard, then requests the society's flats through the view
 * model's business executor using the logged-in user's id. Nothing is requested when the flat, the
 * user profile or its user id is null. The flat is still stored when only the profile or id is
 * missing.
 */
package admin.residentdetails.listeners

import androidx.lifecycle.Observer
import admin.ui.callbacks.SocietyFlatRequest
import com.selrivo.user.app.AppController
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.admin.ui.AdminDashboardActivityKotlin
import com.selrivo.user.modules.flats.entity.Flat

class DashboardFlatObserver(private val activity: AdminDashboardActivityKotlin) :
    Observer<Any?> {
    override fun onChanged(response: Any?) {
        val flat = response as Flat?
        if (flat != null) {
            activity.flat = flat
            val userProfile = AppController.getInstance().userProfile
            if (userProfile != null) {
                val userid = userProfile.userid
                if (userid != null) {
                    val viewModel: BaseViewModel = activity.viewModel
                    val societyId = activity.societyId
                    viewModel.businessExecutor.execute(SocietyFlatRequest("N", "4.2.0", userid, societyId))
                }
            }
        }
    }
}
