/*
 * Copies each owner mobile emission into FlatResultFragment.ownerMobile and stores an empty string
 * for null, so the field never holds null.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment

/**
 * Listener for owner mobile changes in FlatResultFragment
 */
class FlatResultOwnerMobileObserver(private val fragment: FlatResultFragment) : Observer<String?> {
    
    override fun onChanged(mobileNumber: String?) {
        if (mobileNumber == null) {
            fragment.ownerMobile = ""
        } else {
            fragment.ownerMobile = mobileNumber
        }
    }
}
