/*
 * Does the same as AlerteePendingClickListener: a click on an alertee row calls onItemViewClicked
 * with the row's adapter position and its textViewPending view, and is skipped when the position
 * is -1.
 */
package app.dorrivan.listeners

import android.view.View
import android.widget.TextView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dorrivan.ui.AlerteeAdapter

class AlerteePendingViewClickListener(private val viewHolder: AlerteeAdapter.ViewHolder,
                                      private val adapter: AlerteeAdapter): View.OnClickListener{
  override fun onClick(view: View?) {
    if (viewHolder.getAdapterPosition() != -1) {
      adapter.listener.onItemViewClicked(
        viewHolder.getAdapterPosition(),
        viewHolder.itemView.findViewById<TextView>(R.id.textViewPending)
      )
    }
  }
}
