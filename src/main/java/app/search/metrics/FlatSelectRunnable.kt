/*
 * Copies the flat currently held by FlatManager into the search view model's activeFlat; postValue
 * lets run() execute off the main thread, and a null flat is posted as is.
 */
package app.search.metrics

import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.flats.manager.FlatManager
import com.selrivo.user.modules.search.views.viewmodels.GlobalSearchViewModel

class FlatSelectRunnable(globalSearchViewModel: GlobalSearchViewModel) :
        Runnable {
    private val mViewModel: GlobalSearchViewModel = globalSearchViewModel
    override fun run() {
        val flat: Flat? = FlatManager.getInstance().activeFlat
        mViewModel.activeFlat.postValue(flat)
    }

}
