/*
 * Forwards a tap on a normal country row to the adapter's callback, casting the item at the
 * holder's current binding position to CountryCityModel.
 */
package flats.ui.clicklisteners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.modules.flats.entity.CountryCityModel
import com.selrivo.user.modules.flats.ui.adapters.CountryCityAdapter

class NormalHolderClickListener(
    val holder: CountryCityAdapter.ViewHolderNormal,
    val adapter: CountryCityAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        // NO_POSITION means the holder has no item bound, so the tap is ignored instead of
        // indexing with -1.
        if (RecyclerView.NO_POSITION != holder.bindingAdapterPosition) {
            adapter.callback.onCountrySelected(adapter.getItem(holder.bindingAdapterPosition) as CountryCityModel)
        }
    }
}
