package app.dorrivan.listeners

import android.view.View
import com.selrivo.user.modules.dorrivan.ui.PreApproveOnceAdvanceHandler

/**
 * Forwards every click to the handler callback's onHelpClick; the view is not used.
 */
class PreApproveHelpClickListener(private val handler: PreApproveOnceAdvanceHandler) : View.OnClickListener {

    override fun onClick(view: View) {
        handler.callBack.onHelpClick()
    }
}
