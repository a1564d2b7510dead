/*
 * Observer that reloads the fragment's society info on every emission, whatever the Boolean value,
 * even false or null.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreFragment

class SocietyInfoRefreshObserver(private val fragment: SocietyInfoCentreFragment) :
    Observer<Boolean?> {
    override fun onChanged(shouldRefresh: Boolean?) {
        fragment.loadSocietyInfo()
    }
}
