/*
 * Selects a HomeActivity tab by the emitted string, ignoring null emissions.
 */
package dashboard.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.HomeActivity

class StringObserver(private val homeActivity: HomeActivity) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        // Though held as socialUrl, the string goes unchanged to selectTabByName.
        val socialUrl = o as String?
        if (socialUrl != null) {
            homeActivity.selectTabByName(socialUrl)
        }

    }
}
