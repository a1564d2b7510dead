package app.dorrivan.listeners

import android.view.View
import com.selrivo.user.modules.dorrivan.ui.PreApproveOptionHandler

/**
 * Forwards every click to the handler callback's onFrequentlyClick; the view is not used.
 */
class PreApproveFrequentlyClickListener(private val handler: PreApproveOptionHandler) : View.OnClickListener {

    override fun onClick(view: View) {
        handler.callBack.onFrequentlyClick()
    }
}
