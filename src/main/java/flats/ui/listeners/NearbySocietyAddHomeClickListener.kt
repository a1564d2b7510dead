/*
 * On click, posts an "Add Home" metric whose address map has a fixed label and four null values,
 * then opens address details with an empty bundle.
 */
package flats.ui.listeners

import android.os.Bundle
import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.NearbySocietySearchFragment
import com.selrivo.user.utilities.CommonUtility

class NearbySocietyAddHomeClickListener (private val fragment: NearbySocietySearchFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.postCustomMetricEvent("Add Home",
            CommonUtility.buildAddressFlatMap("Fill address details",
                null, null, null, null))
        fragment.openAddressDetails(Bundle())
    }
}
