/*
 * Finishes AdViewActivity on click, whichever view was tapped.
 */
package app.adview.ui

import android.view.View
import com.selrivo.user.modules.adView.ui.AdViewActivity

class AdViewCloseClickListener(private val activity: AdViewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }

}
