/*
 * Runnable that reads the active flat from the FlatManager singleton and posts it to
 * HomeViewModel's selectedFlat.
 */
package app.async.tasks

import com.selrivo.user.modules.dashboard.ui.viewmodels.HomeViewModel
import com.selrivo.user.modules.flats.manager.FlatManager

class HomeViewFlatLoadTask(private val viewModel: HomeViewModel) : Runnable {
    override fun run() {
        val flatManager = FlatManager.getInstance()
        val flat = flatManager.activeFlat
        viewModel.selectedFlat.postValue(flat)
    }
}
