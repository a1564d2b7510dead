/*
 * Observer that stores each non-null flat on the activity and sets the score layout's visibility
 * from it; a null update changes nothing.
 */
package app.elvedex.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.elvedex.ui.CovidSafetyMeterActivity

class CovidFlatObserver(private val activity: CovidSafetyMeterActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val flat = o as Flat?
        if (flat != null) {
            activity.flat = flat
            // Only the exact string "1" shows the layout; null or any other value hides it.
            val isCovidAddressEnabled = "1" == flat.covidProviderAddressEnabled
            activity.binding.scoreLayout
                .visibility = if (isCovidAddressEnabled) View.VISIBLE else View.GONE
        }
    }
}
