/*
 * Runnable that reads FlatManager's active flat and publishes it, possibly null, to the view
 * model's flat LiveData.
 */
package admin.ui.callbacks

import com.selrivo.user.modules.admin.ui.viewmodel.AdminDashboardViewModel
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.flats.manager.FlatManager

class SelectedFlatTask(private val viewModel: AdminDashboardViewModel) : Runnable {
    override fun run() {
        val flat: Flat? = FlatManager.instance.activeFlat
        // postValue may run off the main thread; observers receive the value later on the main
        // thread.
        viewModel.flat.postValue(flat)
    }
}
