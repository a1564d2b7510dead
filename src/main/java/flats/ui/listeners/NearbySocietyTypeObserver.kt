/*
 * Starts a nearby societies lookup each time a non-null society type arrives. It stores the type
 * on the fragment, shows the progress bar, and submits a NearBySocietiesTask to the view model's
 * business executor.
 */
package flats.ui.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.ui.fragments.NearbySocietySearchFragment
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType
import app.background.tasks2.NearBySocietiesTask

class NearbySocietyTypeObserver(private val fragment: NearbySocietySearchFragment) : Observer<Any?> {
    override fun onChanged(societyType: Any?) {
        if (societyType != null) {
            // This must be stored first because the task below reads the type's name back from
            // fragment.societyType.
            fragment.societyType = societyType as SocietyType
            val progressBar = fragment.mView.findViewById<ConstraintLayout>(R.id.progressBar)
            progressBar.show()
            // The task gets the user id, which is null when no user profile is loaded, along with
            // the fragment's latitude and longitude.
            fragment.viewModel.businessExecutor
                .executor()
                .execute(
                    NearBySocietiesTask(
                        AppController.getInstance().userProfile?.userid,
                        fragment.latitude,
                        fragment.longitude,
                        fragment.societyType.name
                    )
                )
        }
    }
}
