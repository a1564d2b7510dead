package app.dorrivan.listeners

import android.view.View
import com.selrivo.user.modules.dorrivan.ui.FrequentLayoutHandler

/**
 * Retry triggers onValidityClick, the same callback the refresh listener uses.
 */
class FrequentLayoutRetryClickListener(private val frequentLayoutHandler: FrequentLayoutHandler): View.OnClickListener{
  override fun onClick(view: View) {
    frequentLayoutHandler.callBack.onValidityClick()
  }
}
