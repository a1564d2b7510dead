/*
 * Records a metrics property for the residents tap, then opens the profile by posting
 * OpenProfileRunnable to the main looper.
 */
package app.apartment.listeners

import android.os.Handler
import android.os.Looper
import android.view.View
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity
import com.selrivo.user.utilities.CommonUtility

class ResidentsClickListener(private val activity: ResDirCatalogActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.savePropertyForMetrics("residents", CommonUtility.buildPlaceMap(null, "resident directory"))
        // Posting runs the launch after the current click handling returns.
        Handler(Looper.getMainLooper()).post(OpenProfileRunnable(activity))
    }
}
