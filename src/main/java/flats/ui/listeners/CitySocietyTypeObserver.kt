/*
 * Starts a city list load each time a society type is chosen. The type's name is stored on the
 * fragment as the user role, the progress spinner is shown, and a CityListTask with the user id,
 * that role and the selected country id goes to the view model's business executor. A null value
 * does nothing.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.app.AppController
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.ui.fragments.CitySelectionFragment
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType
import app.background.tasks2.CityListTask

class CitySocietyTypeObserver(val citySelectionFragment: CitySelectionFragment)
    : Observer<SocietyType>{
    override fun onChanged(society: SocietyType?) {
        if (society != null) {
            // Set before the task is built, because the task reads the role back from this
            // fragment field.
            citySelectionFragment.userRole = society.name
            citySelectionFragment.binding.progressBar.root.show()
            // User id and country id fall back to null without a profile or country; the spinner
            // stays until CityGridErrorObserver receives a result.
            citySelectionFragment.viewModel.businessExecutor.execute(CityListTask(if (AppController.getInstance().userProfile != null) AppController.getInstance().userProfile.userid else null,
                    citySelectionFragment.userRole, if (citySelectionFragment.addYourHomeViewModel.countryModel.value != null) citySelectionFragment.addYourHomeViewModel.countryModel.value!!.countryId else null))
        }
    }

}
