/*
 * Handles a tap on the avail-service screen: the fragment is popped off the back stack, and
 * AddYourHomeActivity is started for a resident only when the fragment's content is null.
 */
package flats.ui.listeners

import android.view.View

import com.selrivo.user.modules.flats.ui.fragments.AvailServiceFragment
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType

class AvailServiceClickListener(private val fragment: AvailServiceFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The activity is taken before the pop, which detaches the fragment.
        val activity = fragment.activity
        fragment.popBackStackImmediate()
        if (fragment.content == null) {
            // With a null activity, the tap ends after the pop and nothing starts.
            activity?.let {
                it.startActivity(
                    AddYourHomeActivity.createIntent(
                        it,
                        true,
                        residentType = SocietyType.RESIDENT
                    )
                )
            }
        }
    }
}
