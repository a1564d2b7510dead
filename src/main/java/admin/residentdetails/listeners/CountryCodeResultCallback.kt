/*
 * Applies the country code picked in the country picker.
 */
package admin.residentdetails.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.selrivo.user.modules.admin.ui.AdminResidentDetailsEditActivity

class CountryCodeResultCallback(private val activity: AdminResidentDetailsEditActivity) : ActivityResultCallback<ActivityResult>{
    override fun onActivityResult(result: ActivityResult) {
        // Cancelled results change nothing. An OK result without the extra still calls
        // updateCountryCode, using the activity's current code.
        if(result.resultCode == Activity.RESULT_OK) {
            val cCode = result.data?.getStringExtra("COUNTRY_CODE") ?: activity.countryCode
            activity.updateCountryCode(cCode)
        }
    }
}
