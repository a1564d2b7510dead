/*
 * Reports a delete click on an alertee row to the adapter's listener through onDeleteClicked,
 * passing the row's adapter position.
 */
package app.dorrivan.listeners

import android.view.View
import com.selrivo.user.modules.dorrivan.ui.AlerteeAdapter

class AlerteeDeleteClickListener(private val viewHolder: AlerteeAdapter.ViewHolder,
                                 private val adapter: AlerteeAdapter): View.OnClickListener{
  override fun onClick(view: View) {
    // -1 means the holder has no adapter position
    if (viewHolder.getAdapterPosition() != -1) {
      adapter.listener.onDeleteClicked(viewHolder.getAdapterPosition())
    }
  }
}
