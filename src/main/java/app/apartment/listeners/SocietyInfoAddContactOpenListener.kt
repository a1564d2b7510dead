/*
 * Replaces the add-contact confirmation dialog with the add-contact bottom sheet, then posts an
 * info-centre metric for the "contribute more" choice.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreAddContactBottomSheet
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreAddContactConfirmationFragment
import com.selrivo.user.utilities.CommonUtility

internal class SocietyInfoAddContactOpenListener(private val confirmationFragment: SocietyInfoCentreAddContactConfirmationFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = SocietyInfoCentreAddContactBottomSheet()
        confirmationFragment.dismiss()
        // If the dialog has no activity, no sheet is opened, but the metric below is still posted.
        confirmationFragment.getActivity()?.apply {
            supportFragmentManager.let { fragmentManager ->
                val oldFragment = fragmentManager.findFragmentByTag("SocietyInfoCentreAddContactBottomSheet")
                // A sheet is added only when none carries this tag, or the tagged one is neither
                // added nor visible, so repeated taps don't stack duplicate sheets.
                if (oldFragment == null || !(oldFragment.isVisible || oldFragment.isAdded)) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.add(fragment, "SocietyInfoCentreAddContactBottomSheet")
                    transaction.commit()
                }
            }
        }
        // This runs after the sheet transaction is committed, whether or not a sheet was added.
        confirmationFragment.postCustomMetricEvent("info centre",
                CommonUtility.buildAddContactMap(null, "contribute more", null))
    }
}
