/*
 * Opens the info centre screen from the status fragment, then posts an info-centre metric labelled
 * "Local services".
 */
package app.apartment.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreActivity
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreStatusFragment
import com.selrivo.user.utilities.CommonUtility

internal class SocietyInfoCentreStatusClickListener(private val fragment: SocietyInfoCentreStatusFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // `startActivity` goes through the fragment, so the fragment must be attached to an
        // activity or the call throws.
        fragment.startActivity(Intent(fragment.activity, SocietyInfoCentreActivity::class.java))
        fragment.postCustomMetricEvent("info centre",
                CommonUtility.buildAddContactMap(null, null, "Local services"))
    }
}
