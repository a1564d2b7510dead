package app.dorrivan.listeners

import android.view.View
import com.selrivo.user.modules.dorrivan.ui.PreApproveOnceAdvanceHandler

/**
 * Same company action as PreApproveSecondCompanyClickListener; the clicked view is not used.
 */
class PreApproveFirstCompanyClickListener(private val handler: PreApproveOnceAdvanceHandler) : View.OnClickListener {

    override fun onClick(view: View) {
        handler.callBack.onCompanyClick()
    }
}
