/*
 * Applies the result of changing a vehicle's notify setting to HouseholdFragment, acting only when
 * both the vehicle and the household are present. It hides progress and finds the household's
 * matching vehicle. It copies a "0" or "1" setting onto that vehicle and refreshes the list. When
 * a match exists, it saves the household through HouseholdPostTask on the view model's executor,
 * and then it shows a toast.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import app.async.tasks.HouseholdPostTask
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.modules.vehicles.entity.VehicleList
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class VehicleNotifyObserver(private val fragment: HouseholdFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val fragment = fragment
        val vehicleList = o as VehicleList?
        Log.logger.d("HouseholdFragment", "vehNotifSuccessObserver")
        if (vehicleList != null && fragment.household != null) {
            fragment.showProgress(false, null)
            // The household's own copy of this vehicle, kept in step with the new notify setting
            var originalVehicleList: VehicleList? = null
            if (fragment.household!!.vehicleInfo?.vehicleList?.isNotEmpty() == true) {
                // indexOf relies on VehicleList equality, so whether a match is found depends on
                // that type's equals; -1 leaves originalVehicleList null.
                val index = fragment.household!!.vehicleInfo!!.vehicleList!!.indexOf(vehicleList)
                if (index != -1)
                    originalVehicleList = fragment.household!!.vehicleInfo!!.vehicleList!![index]
            }
            if ("0" == vehicleList.notify) {
                vehicleList.notify = "0"
                originalVehicleList?.notify = "0"
                fragment.vehicleAdapter.notifyDataSetChanged()
            } else if ("1" == vehicleList.notify) {
                vehicleList.notify = "1"
                originalVehicleList?.notify = "1"
                fragment.vehicleAdapter.notifyDataSetChanged()
            }
            if (originalVehicleList != null) fragment.householdViewModel.businessExecutor.execute(
                HouseholdPostTask(fragment.household!!)
            )
            // The toast is shown for every non-null result, including notify values other than "0"
            // and "1", which skip the adapter refresh.
            CommonUtility.showGreenToast("Setting is updated successfully")
        }
    }
}
