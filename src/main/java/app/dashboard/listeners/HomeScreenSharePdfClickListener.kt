/*
 * On click, records a home screen metric with the action Share pdf and then shares the app
 * brochure.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment
import com.selrivo.user.utilities.CommonUtility

class HomeScreenSharePdfClickListener(val fragment: HomeScreenFragment): View.OnClickListener  {
    override fun onClick(view: View?) {
        fragment.apply {
            var context = this.context
            // A fragment that is not attached has a null context. In that case the tap does
            // nothing, not even the metric.
            if (context != null) {
                val propertyValueMap = CommonUtility.buildKeyValueMap(
                    "actions",
                    "Share pdf"
                )
                postCustomMetricEvent("home screen", propertyValueMap)
                CommonUtility.shareAppBrochure(context)
            }
        }
    }
}
