/*
 * Reacts to a building-load error message by hiding the building progress bar and showing the
 * message in a toast.
 */
package flats.ui.listeners

import android.widget.ProgressBar

import androidx.lifecycle.Observer

import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.flats.ui.fragments.BuildingSelectionFragment
import com.selrivo.user.utilities.CommonUtility

class BuildingProgressObserver(private val fragment: BuildingSelectionFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val errorMessage = value as String?
        fragment.mView.findViewById<ProgressBar>(R.id.pBarBuild).hide()
        // The message is passed as it is, including null.
        CommonUtility.showCompleteToast(errorMessage)
    }
}
