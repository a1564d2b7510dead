/*
 * Forwards a tap on a grid-style country row to the adapter's callback, with the item at the
 * holder's current binding position cast to CountryCityModel.
 */
package flats.ui.clicklisteners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.modules.flats.entity.CountryCityModel
import com.selrivo.user.modules.flats.ui.adapters.CountryCityAdapter

class GridHolderClickListener(
    val holder: CountryCityAdapter.ViewHolderGrid,
    val adapter: CountryCityAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Taps that arrive while the holder has no binding position are dropped.
        if (RecyclerView.NO_POSITION != holder.bindingAdapterPosition) {
            adapter.callback.onCountrySelected(adapter.getItem(holder.bindingAdapterPosition) as CountryCityModel)
        }
    }
}
