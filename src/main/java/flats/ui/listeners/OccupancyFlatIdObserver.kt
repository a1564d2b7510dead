/*
 * Copies the flatId of each non-null FlatListPojo into the fragment's countryCode, which
 * OccupancyUploadClickListener passes to UploadDocumentFragment. A null emission keeps the
 * previous value.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.FlatListPojo
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment

class OccupancyFlatIdObserver(private val fragment: OccupancySelectionFragment) : Observer<FlatListPojo?> {
    override fun onChanged(flatListPojo: FlatListPojo?) {
        if (flatListPojo != null) {
            fragment.countryCode = flatListPojo.flatId
        }
    }
}
