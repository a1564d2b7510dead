/*
 * Runnable that reads the flat list from the FlatManager singleton and posts it, possibly null, to
 * the view model's allFlats.
 */
package app.async.tasks

import com.selrivo.user.modules.dashboard.ui.viewmodels.HomeViewModel
import com.selrivo.user.modules.flats.entity.AllFlat
import com.selrivo.user.modules.flats.manager.FlatManager

class AllFlatLoadTask(private val viewModel: HomeViewModel) : Runnable {
    override fun run() {
        val manager = FlatManager.getInstance()
        val allFlats: AllFlat? = manager.allFlats
        viewModel.allFlats.postValue(allFlats)
    }
}
