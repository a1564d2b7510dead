/*
 * Copies the observed flat into SettingsActivity's activeFlat.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.userprofile.ui.SettingsActivity
import com.selrivo.user.utilities.logging.Log

//SettingsFlatObserver
class SettingsFlatObserver(private val activity: SettingsActivity) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        // The cast is to a non-null Flat, so a null emission throws here rather than clearing
        // activeFlat.
        val activeFlat = o as Flat
        Log.debug("SettingsActivity", "activeFlatObserver: onChanged: " + activeFlat)
        activity.activeFlat = activeFlat
    }
}
