/*
 * Observer that, when a non-null flat arrives, stores it on the fragment and queues the shared
 * emergency contacts task on the view model's business executor.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.apartment.ui.AllContactsFragment
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.logging.Log
import app.apartment.task.EmergencyContactsTask

class AllContactsFlatObserver(private val fragment: AllContactsFragment) : Observer<Flat?> {
    override fun onChanged(flat: Flat?) {
        // A null flat is ignored, so the fragment keeps its previous flat and no task is queued.
        if (flat != null) {
            // The flat is stored before the task is queued, so it is already set when the task
            // runs.
            fragment.flat = flat
            val viewModel = fragment.allContactsViewModel
            Log.debug("EmergencyContactsViewModel", "getAllContacts")
            viewModel.businessExecutor.execute(EmergencyContactsTask.instance)
        }
    }
}
