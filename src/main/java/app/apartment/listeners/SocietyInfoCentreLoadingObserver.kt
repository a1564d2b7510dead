package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreFragment

/**
 * Observer for refresh UI triggers.
 * Reloads society info when refresh is triggered.
 */
class SocietyInfoCentreLoadingObserver(
    private val fragment: SocietyInfoCentreFragment
) : Observer<Boolean?> {

    override fun onChanged(refresh: Boolean?) {
        // Shown on every emission. Only true triggers a reload, so false or null leaves the bar
        // visible.
        fragment.binding.pbBottom.show()
        if (refresh == true) {
            fragment.loadSocietyInfo()
        }
    }
}
