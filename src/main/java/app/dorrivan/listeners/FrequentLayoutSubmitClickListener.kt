/*
 * Sends a click to the handler's callback as onHelpClick, the same call the skip listener makes.
 */
package app.dorrivan.listeners

import android.view.View
import com.selrivo.user.modules.dorrivan.ui.FrequentLayoutHandler

class FrequentLayoutSubmitClickListener(private val frequentLayoutHandler: FrequentLayoutHandler
): View.OnClickListener {
  override fun onClick(view: View?) {
    frequentLayoutHandler.callBack.onHelpClick()
  }
}
