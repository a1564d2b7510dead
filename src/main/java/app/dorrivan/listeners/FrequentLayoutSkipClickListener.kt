/*
 * Sends a click to the frequent-layout handler's callback as onHelpClick; the clicked view is not
 * used.
 */
package app.dorrivan.listeners

import android.view.View
import com.selrivo.user.modules.dorrivan.ui.FrequentLayoutHandler

class FrequentLayoutSkipClickListener(private val frequentLayoutHandler: FrequentLayoutHandler
): View.OnClickListener {
  override fun onClick(view: View?) {
    frequentLayoutHandler.callBack.onHelpClick()
  }
}
