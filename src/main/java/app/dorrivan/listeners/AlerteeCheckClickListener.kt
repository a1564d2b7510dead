/*
 * Handles a click on an alertee row by reporting an approval change of false for that position,
 * then setting the row's checkbox to checked.
 */
package app.dorrivan.listeners

import android.view.View
import android.widget.CheckBox
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dorrivan.ui.AlerteeAdapter

class AlerteeCheckClickListener(private val viewHolder: AlerteeAdapter.ViewHolder,
                                private val adapter: AlerteeAdapter): View.OnClickListener{
  override fun onClick(view: View) {
    if (viewHolder.getAdapterPosition() != -1) {
      adapter.listener.onApprovalChanged(viewHolder.getAdapterPosition(), false)
      // The checkbox is looked up in the holder's item view on each click.
      val checkBox = viewHolder.itemView.findViewById<CheckBox>(R.id.checkbox)
      checkBox.isChecked = true
    }
  }
}
