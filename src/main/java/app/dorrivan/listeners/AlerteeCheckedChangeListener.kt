/*
 * Relays a checkbox's new checked state for an alertee row to the adapter's listener as
 * onApprovalChanged, keyed by the row's adapter position.
 */
package app.dorrivan.listeners

import android.widget.CompoundButton
import com.selrivo.user.modules.dorrivan.ui.AlerteeAdapter

class AlerteeCheckedChangeListener(private val viewHolder: AlerteeAdapter.ViewHolder,
                                   private val adapter: AlerteeAdapter):
    CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(compoundButton: CompoundButton?, checked: Boolean
  ) {
    // Changes are dropped while the holder has no position (-1).
    if (viewHolder.getAdapterPosition() != -1) {
      adapter.listener.onApprovalChanged(viewHolder.getAdapterPosition(), checked)
    }
  }
}
