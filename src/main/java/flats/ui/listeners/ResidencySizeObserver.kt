/*
 * Once the society-added flag arrives, hides the progress bar. If the add-home view model still
 * marks progress as visible, it posts a profile refresh task on the event bus.
 */
package flats.ui.listeners

import android.app.Activity
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.flats.ui.fragments.ResidencySizeSelectionFragment
import app.background.tasks2.UserProfileRefreshTask

class ResidencySizeObserver(
    val fragment: ResidencySizeSelectionFragment
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // A null value is ignored; true and false are handled the same way.
        val societyAdded = value as Boolean?
        if (societyAdded != null) {
            fragment.requireView().findViewById<ConstraintLayout>(R.id.progressBar).hide()
            if (fragment.addYourHomeViewModel.isProgressVisible.getValue() == true) {
                fragment.getResidencySizeViewModel().eventBus.post(UserProfileRefreshTask.instance)
                // When opened on top of another screen, return to it and ask it to show a popup
                if (!fragment.requireActivity().isTaskRoot) {
                    // The result carries showPopup=true with RESULT_OK; when the activity is the
                    // task root, it stays open.
                    val resultIntent = Intent()
                    resultIntent.putExtra("showPopup", true)
                    fragment.getActivity()?.setResult(Activity.RESULT_OK, resultIntent)
                    fragment.getActivity()?.finish()
                }
            }
        }
    }
}
