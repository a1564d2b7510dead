/*
 * Stores the latest move-in/move-out config on FlatResultFragment. FlatResultSubmitListener reads
 * its revision before posting an initial move-in request.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment
import com.selrivo.user.modules.welvovel.entity.response.MoveInOutConfigResponse

/**
 * Listener for move-in/move-out config response in FlatResultFragment
 */
class FlatResultConfigObserver(private val fragment: FlatResultFragment) : Observer<MoveInOutConfigResponse?> {
    
    override fun onChanged(configResponse: MoveInOutConfigResponse?) {
        // A null value is stored as well. This clears any earlier config, so the move-in submit
        // then silently does nothing.
        fragment.moveInOutConfig = configResponse
    }
}
