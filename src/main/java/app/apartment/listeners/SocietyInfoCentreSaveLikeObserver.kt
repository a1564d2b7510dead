/*
 * Hides the info centre's bottom progress indicator once a like is saved. The cast only checks the
 * type, and a mismatch throws before the indicator is hidden.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.apartment.entity.SaveLikeImpressionSuccess
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreFragment

internal class SocietyInfoCentreSaveLikeObserver(private val fragment: SocietyInfoCentreFragment) : Observer<Any?> {
    override fun onChanged(impressionSuccess: Any?) {
        impressionSuccess as SaveLikeImpressionSuccess?
        fragment.binding.pbBottom.hide()
    }
}
