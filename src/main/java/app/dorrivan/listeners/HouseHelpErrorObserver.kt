/*
 * Observes error values for the house-help list. A non-null value is shown as a toast, the
 * fragment's progress bar is hidden and the do-not-disturb state is shown.
 */
package app.dorrivan.listeners

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dorrivan.ui.HouseHelpListAtGatePassFragment
import com.selrivo.user.utilities.CommonUtility

class HouseHelpErrorObserver(private val houseHelpListAtGatePassFragment: HouseHelpListAtGatePassFragment
):
  Observer<Any?> {
  override fun onChanged(data: Any?) {
    // A null value leaves the UI unchanged.
    if (data != null) {
      // The value is cast to String?, so a value of any other type throws here.
      CommonUtility.showCompleteToast(data as String?)
      houseHelpListAtGatePassFragment.mView.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
      houseHelpListAtGatePassFragment.showDoNotDisturbState()
    }
  }
}
