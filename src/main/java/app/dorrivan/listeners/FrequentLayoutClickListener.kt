package app.dorrivan.listeners

import android.view.View
import com.selrivo.user.modules.dorrivan.ui.FrequentLayoutHandler

/**
 * Forwards every click to the handler callback's onDaysClick; the view is not used.
 */
class FrequentLayoutClickListener(private val handler: FrequentLayoutHandler) : View.OnClickListener {

    override fun onClick(view: View) {
        handler.callBack.onDaysClick()
    }
}
