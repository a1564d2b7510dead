/*
 * Forwards a user's checkbox toggle in a checklist row to the adapter's listener as onItemChecked,
 * with the row's current position and new checked state.
 */
package app.welvovel.ui.listeners

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.modules.welvovel.ui.adapter.ChecklistAdapter

class ChecklistCheckedChangeListener(private val holder: ChecklistAdapter.ViewHolder,
                                     private val adapter: ChecklistAdapter) :
        CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // isPressed is false when the state is set from code, such as when a row is rebound, so
        // only real taps are reported.
        if (button.isPressed &&
                holder.adapterPosition != RecyclerView.NO_POSITION) {
            adapter.listener.onItemChecked(holder.adapterPosition, isChecked)
        }
    }
}
