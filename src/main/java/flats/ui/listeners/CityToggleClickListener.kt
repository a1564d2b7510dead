package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment
import com.selrivo.user.modules.flats.ui.fragments.FragmentType
import com.selrivo.user.modules.flats.ui.viewmodels.FragmentTransition
import com.selrivo.user.utilities.CommonUtility

/**
 * Click listener for city toggle button.
 * Records the toggle for metrics and navigates back to city selection screen.
 *
 * @param fragment Parent FlatResultFragment containing the toggle button
 */
class CityToggleClickListener(private val fragment: FlatResultFragment) : View.OnClickListener {
    /**
     * Event and detail names passed to the metrics call. Changing them changes what is recorded.
     */
    companion object {
        private const val METRICS_ADD_HOME = "Add Home"
        private const val METRICS_TOGGLE_CITY = "Toggle city"
    }

    /**
     * The type is set to CITY before onBackNavigation() runs, and the CITY transition is handed
     * over last. Keep this order.
     */
    override fun onClick(v: View) {
        // Record the city toggle for metrics
        fragment.postCustomMetricEvent(
            METRICS_ADD_HOME,
            CommonUtility.buildAddressFlatMap(METRICS_TOGGLE_CITY, null, null, null, null)
        )

        // Navigate back to city selection
        fragment.currentFragmentType = FragmentType.CITY
        fragment.onBackNavigation()
        // The CITY transition goes to the shared view model only after the back step.
        fragment.addYourHomeViewModel.fragmentTransition.postValue(
            FragmentTransition(FragmentType.CITY)
        )
    }
}
