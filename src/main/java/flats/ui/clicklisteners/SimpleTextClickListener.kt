/*
 * Reports the tapped row's adapter position, not its item, to the adapter's listener.
 */
package flats.ui.clicklisteners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.modules.flats.ui.adapters.SimpleTextAdapter

class SimpleTextClickListener(
    val holder: SimpleTextAdapter.ViewHolder,
    val adapter: SimpleTextAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Taps on a holder without a valid position are ignored.
        if (RecyclerView.NO_POSITION != holder.adapterPosition) {
            adapter.listener.onItemSelected(holder.adapterPosition)
        }
    }
}
