package app.dorrivan.listeners

import android.view.View
import com.selrivo.user.modules.dorrivan.ui.PreApproveOnceAdvanceHandler

/**
 * Forwards every click to the handler callback's onDateClick; the view is not used.
 */
class PreApproveDateClickListener(private val handler: PreApproveOnceAdvanceHandler) : View.OnClickListener {

    override fun onClick(view: View) {
        handler.callBack.onDateClick()
    }
}
