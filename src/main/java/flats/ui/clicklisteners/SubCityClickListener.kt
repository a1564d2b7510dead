/*
 * On tap, hands the sub-city at the position captured at construction to the adapter's callback.
 */
package flats.ui.clicklisteners

import android.view.View
import com.selrivo.user.modules.flats.ui.adapters.SubCityAdapter

class SubCityClickListener(
    val adapter: SubCityAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.callback.onSubCitySelected(adapter.subcityList[position])
    }
}
