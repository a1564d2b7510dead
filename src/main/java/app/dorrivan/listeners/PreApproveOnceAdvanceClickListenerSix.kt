package app.dorrivan.listeners

import android.view.View
import com.selrivo.user.modules.dorrivan.ui.PreApproveOnceAdvanceHandler

/**
 * Same close action as PreApproveOnceAdvanceClickListenerTwo; the clicked view is not used.
 */
class PreApproveOnceAdvanceClickListenerSix(private val handler: PreApproveOnceAdvanceHandler) : View.OnClickListener {

    override fun onClick(view: View) {
        handler.callBack.onCompanyClick()
    }
}
