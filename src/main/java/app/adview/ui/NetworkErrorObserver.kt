/*
 * Any observed value, null included, shows the same fixed network message through
 * configureActionBar(true, ...); the cast throws if a non-String value is emitted.
 */
package app.adview.ui

import androidx.lifecycle.Observer
import com.selrivo.adsdk.R
import com.selrivo.user.modules.adView.ui.AdViewActivity

class NetworkErrorObserver(private val activity: AdViewActivity): Observer<Any?> {
    override fun onChanged(t: Any?) {
        val message = t as String?
        activity.configureActionBar(true, "Please check your network connection.", R.color.white)
    }
}
