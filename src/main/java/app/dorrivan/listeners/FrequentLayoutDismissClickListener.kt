package app.dorrivan.listeners

import android.view.View
import com.selrivo.user.modules.dorrivan.ui.FrequentLayoutHandler

class FrequentLayoutDismissClickListener(private val frequentLayoutHandler: FrequentLayoutHandler): View.OnClickListener{

  override fun onClick(view: View?) {
    // Only onCompanyClick is invoked; the view is ignored.
    frequentLayoutHandler.callBack.onCompanyClick()
  }

}
