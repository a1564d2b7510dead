/*
 * Reports a row click to the adapter's settingCallback, with the flat looked up in adapter.flats
 * by position when the click happens.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.FlatsAdapter

class FlatsAdapterPositionClickListener(val adapter: FlatsAdapter, val position: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // If settingCallback is null, the safe call skips the whole call, so flats[position] is
        // never read; otherwise a position out of range throws.
        adapter.settingCallback?.onSettingSelected(adapter.flats[position])
    }
}
