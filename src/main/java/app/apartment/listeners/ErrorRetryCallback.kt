/*
 * Retry first calls showErrorScreen with false and the network message on the fragment, then
 * reloads society info.
 */
package app.apartment.listeners

import com.selrivo.user.common.ui.ErrorScreenHandler
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreFragment

/**
 * Callback for the error screen retry action.
 */
class ErrorRetryCallback(private val fragment: SocietyInfoCentreFragment) :
    ErrorScreenHandler.ErrorScreenCallBack {

    override fun onRetry() {
        fragment.showErrorScreen(false, "Please check your network connection or try after sometime.")
        fragment.loadSocietyInfo()
    }
}
