/*
 * On tap, sends the society at the position fixed at construction in the adapter's filtered list
 * to its callback.
 */
package flats.ui.clicklisteners

import android.view.View
import com.selrivo.user.modules.flats.ui.adapters.NearbySocietySearchAdapter

class NearbySocietyClickListener(
    val adapter: NearbySocietySearchAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val selectedSociety = adapter.filteredSocieties[position]
        adapter.callback.onSocietySelected(selectedSociety)
    }
}
