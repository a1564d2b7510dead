/*
 * Keeps SettingDetailActivity's activeFlat in step with the observed flat.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity
import com.selrivo.user.utilities.logging.Log

//SettingDetailFlatObserver
class SettingDetailFlatObserver(private val activity: SettingDetailActivity) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val flat = o as Flat?
        Log.debug("SettingDetailActivity", "activeFlatObserver: onChanged: " + flat)
        // The cast is nullable, so a null emission clears activeFlat.
        activity.activeFlat = flat
    }
}
