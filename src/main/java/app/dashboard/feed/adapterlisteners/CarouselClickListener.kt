/*
 * Handles a tap on a carousel view by passing the item at the position captured at construction to
 * the adapter's click callback.
 */
package app.dashboard.feed.adapterlisteners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.adapters.CarouselAdapter

class CarouselClickListener(val adapter: CarouselAdapter, val position: Int):
    View.OnClickListener {


    override fun onClick(view: View) {
        adapter.clickCallback.onItemClick(adapter.items[position])
    }
}
