package app.dorrivan.listeners

import android.view.View
import com.selrivo.user.modules.dorrivan.ui.FrequentLayoutHandler

/**
 * Refresh triggers onValidityClick, the same callback the retry listener uses.
 */
class FrequentLayoutRefreshClickListener(private val frequentLayoutHandler: FrequentLayoutHandler): View.OnClickListener {
  override fun onClick(view: View) {
    frequentLayoutHandler.callBack.onValidityClick()
  }
}
