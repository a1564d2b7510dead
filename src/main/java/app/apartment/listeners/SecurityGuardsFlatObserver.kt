package app.apartment.listeners

import androidx.lifecycle.Observer
import app.apartment.task.SecurityGuardsTask
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.apartment.ui.SecurityGuardsFragment
import com.selrivo.user.modules.flats.entity.Flat

/**
 * Starts a new security guard load whenever a non-null flat is emitted, and shows the progress bar
 * first.
 */
class SecurityGuardsFlatObserver(private val securityGuardsFragment: SecurityGuardsFragment) : Observer<Flat?> {
    override fun onChanged(flat: Flat?) {
        if (flat != null) {
            val progressBar = securityGuardsFragment.progressBinding.progressBar
            progressBar.show()
            // The flat itself is not passed on; the shared task instance runs on the view model's
            // business executor.
            securityGuardsFragment.securityGuardsViewModel.businessExecutor.execute(SecurityGuardsTask.instance)
        }
    }
}
