package flats.ui.clicklisteners

import android.view.View
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.flats.ui.adapters.LayoutChangeAdapter

/**
 * Passes the [Flat] stored in the clicked view's tag to the adapter's callback.
 */
class LayoutChangeClickListener(
    val adapter: LayoutChangeAdapter,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The clicked view's tag must hold a Flat; a null or other tag throws ClassCastException.
        val flatItem = view.tag as Flat
        adapter.callback.onFlatSelected(flatItem)
    }
}
