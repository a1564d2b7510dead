/*
 * Submit button of the catalog: it logs a Submit metric, returns the activity's selectedBuilding
 * to the caller under the buildingsData extra with RESULT_OK, and finishes the activity.
 */
package app.apartment.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity
import com.selrivo.user.utilities.CommonUtility

class ResDirCatalogSubmitClickListener(val activity: ResDirCatalogActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.savePropertyForMetrics("notice board", CommonUtility.buildActionAndStatusMap("Submit", null))
        val intent = Intent()
        intent.putExtra("buildingsData", activity.selectedBuilding)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

}
