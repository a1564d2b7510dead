/*
 * Forwards a click on an alertee row to the adapter's listener as onCallClicked, with the row's
 * current adapter position.
 */
package app.dorrivan.listeners

import android.view.View
import com.selrivo.user.modules.dorrivan.ui.AlerteeAdapter

class AlerteeActionClickListener(private val viewHolder: AlerteeAdapter.ViewHolder,
                                 private val adapter: AlerteeAdapter): View.OnClickListener {
  override fun onClick(view: View) {
    if (viewHolder.getAdapterPosition() != -1) {
      adapter.listener.onCallClicked(viewHolder.getAdapterPosition())
    }
  }
}
