/*
 * Mirrors the rules agreement checkbox into the shared isUploading value and logs a metric, but
 * only for changes the user makes by pressing.
 */
package flats.ui.listeners

import android.widget.CompoundButton
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class RulesAgreeCheckListener(val occupancyFragment: OccupancySelectionFragment)
    : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(it: CompoundButton?, isChecked: Boolean) {
        // isPressed filters out changes made from code through setChecked, which leave it false. A
        // null button throws on the unwrap.
        if(it!!.isPressed) {
            occupancyFragment.postCustomMetricEvent("sign up", CommonUtility.buildOccupancyMap("i agree to rules", "moving in", KotlinUtils.getUserTypeLabel(occupancyFragment.getOccupancyCode()), "add flat page", null))
            occupancyFragment.addYourHomeViewModel.isUploading.postValue(isChecked)
        }
    }
}
