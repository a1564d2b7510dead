/*
 * Loads each observed URL into the ad view, but only once the activity reports pageFinished;
 * values that arrive earlier are dropped, not queued.
 */
package app.adview.ui

import androidx.lifecycle.Observer
import com.selrivo.user.modules.adView.ui.AdViewActivity

class AdViewStatusObserver(private val activity: AdViewActivity): Observer<Any?> {
    override fun onChanged(t: Any?) {
        val url = t as String?
        if (activity.pageFinished){
            // A null value while pageFinished is set throws from the !! operator.
            activity.loadScrollableUrl(url!!)
        }
    }
}
