/*
 * Handles the error string observed by NearbySocietySearchFragment. The progress bar is hidden on
 * every update. A non-null error is shown as a toast, and the nearby-society section is replaced
 * by the city selection section.
 */
package flats.ui.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.ui.fragments.NearbySocietySearchFragment
import com.selrivo.user.utilities.CommonUtility

class NearbySocietySearchObserver(
    val fragment: NearbySocietySearchFragment
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val error = value as String?
        fragment.mView.findViewById<ConstraintLayout>(R.id.progressBar).hide()
        if (error != null) {
            CommonUtility.showCompleteToast(error)
            fragment.mView.findViewById<ConstraintLayout>(R.id.nearBySocietyCL).hide()
            fragment.mView.findViewById<ConstraintLayout>(R.id.selectCityCL).show()
        }
    }
}
