package app.dorrivan.listeners

import android.view.View
import com.selrivo.user.modules.dorrivan.ui.PreApproveOnceAdvanceHandler

/**
 * Forwards every click to the handler callback's onStartTimeClick; the view is not used.
 */
class PreApproveStartTimeClickListener(private val handler: PreApproveOnceAdvanceHandler) : View.OnClickListener {

    override fun onClick(view: View) {
        handler.callBack.onStartTimeClick()
    }
}
