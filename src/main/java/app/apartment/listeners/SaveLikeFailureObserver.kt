/*
 * Hides the bottom progress bar whenever a like or impression save failure update arrives and
 * shows the failure message as a toast.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.apartment.entity.SaveLikeImpressionFailure
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreFragment
import com.selrivo.user.utilities.CommonUtility

/**
 * Observer for like/impression save failures.
 * Shows error toast messages.
 */
class SaveLikeFailureObserver(
    private val fragment: SocietyInfoCentreFragment
) : Observer<SaveLikeImpressionFailure?> {

    override fun onChanged(data: SaveLikeImpressionFailure?) {
        // Hidden before the null check, so a null update also clears the progress bar.
        fragment.binding.pbBottom.hide()
        data?.let {
            CommonUtility.showCompleteToast(it.message)
        }
    }
}
