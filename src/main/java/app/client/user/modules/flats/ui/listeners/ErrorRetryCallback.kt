package app.client.user.modules.flats.ui.listeners

import com.selrivo.user.common.ui.ErrorScreenHandler
import com.selrivo.user.modules.flats.ui.fragments.SelectFlatFragment

/**
 * Retrying from the switch-flat error screen loads the homes again.
 */
class ErrorRetryCallback(private val fragment: SelectFlatFragment) : ErrorScreenHandler.ErrorScreenCallBack {
    override fun onRetry() {
        fragment.refreshFlats()
    }
}
