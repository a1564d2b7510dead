/*
 * Forwards a tap on a place row to the adapter callback, looking the place up by the holder's
 * position at the moment of the click.
 */
package app.places

import android.view.View
import com.selrivo.user.modules.shared.PlacesAdapter
import com.selrivo.user.modules.shared.entity.PlaceData

internal class PlaceClickListener(
        ac: PlacesAdapter.AdapterCallback,
        models: ArrayList<Any>,
        viewHolder: PlacesAdapter.ViewHolder
) : View.OnClickListener {
    private val callback: PlacesAdapter.AdapterCallback = ac
    private val placeModels: ArrayList<Any> = models
    private val holder: PlacesAdapter.ViewHolder = viewHolder

    override fun onClick(view: View?) {
        // A position of -1 or one past the end gives null, so the click is ignored; any entry at a
        // valid position must be PlaceData or the cast throws.
        val place = placeModels.getOrNull(holder.adapterPosition) ?: return
        callback.onPlaceSelected(place as PlaceData)
    }
}
