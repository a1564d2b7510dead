/*
 * Both dialogs go through show. It takes the fragment manager from the model's context, stops when
 * a dialog with the same tag is already added, fills the arguments from the vehicle count, and
 * shows the dialog under its class name.
 */
package app.vehicles

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.selrivo.user.common.navigation.model.AddVehicleModel
import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.common.navigation.model.VehicleDetailModel
import com.selrivo.user.modules.vehicles.entity.VehicleCount
import com.selrivo.user.modules.vehicles.ui.AddVehicleFragment
import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment

/**
 * Opens the vehicle dialogs for their navigation models (FeatureNavigation hands them here), with
 * the argument keys each one reads in onCreate.
 */
object VehicleNavigator {

    @JvmStatic
    fun open(model: NavigationModel) {
        when (model) {
            is AddVehicleModel -> show(model, AddVehicleFragment(), model.vehicleCount, "AddVehicleFragment")
            is VehicleDetailModel -> show(model, VehicleDetailFragment(), model.vehicleCount, "VehicleDetailFragment")
        }
    }

    private fun show(model: NavigationModel, dialog: DialogFragment, count: VehicleCount?, tag: String) {
        val manager = (model.context ?: return).supportFragmentManager
        // Keeps a second copy from opening, for example after a double tap, while the first is
        // still attached.
        if (manager.findFragmentByTag(tag) != null) return
        dialog.arguments = Bundle().apply {
            // With no count, the dialog still gets an arguments bundle, but an empty one.
            if (count != null) {
                putString("Id", count.prai)
                putInt("countCabs", count.countCabs)
                putInt("countBikes", count.countBikes)
                putString("vehicle_type", count.vehicleType)
                putBoolean("showCabs", count.isShowCabs)
                putBoolean("showBikes", count.isShowBikes)
                putBoolean("isShowRFID", count.isShowRFID)
                putString("is_ev", count.is_ev)
            }
        }
        // The tag used here and in the guard above is the same, so the two must stay equal.
        dialog.show(manager, tag)
    }
}
