/*
 * Keeps the resident profile activity's flat in step with a LiveData of Flat: each emitted flat is
 * logged and stored on the activity's flat property.
 */
package app.profile.ui.listeners.community

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileActivity
import com.selrivo.user.utilities.logging.Log

class ActiveFlatObserver(private val activity: ResidentProfileActivity) : Observer<Flat> {
    override fun onChanged(flat: Flat) {
        Log.d("CommonBaseActivity", "activeFlat")
        activity.flat = flat
    }

}
