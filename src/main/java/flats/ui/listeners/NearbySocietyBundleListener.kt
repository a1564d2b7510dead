/*
 * On click, puts the current search query into a new Bundle under the key "society" and passes it
 * to fragment.openAddressDetails.
 */
package flats.ui.listeners

import android.os.Bundle
import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.NearbySocietySearchFragment

class NearbySocietyBundleListener(private val fragment: NearbySocietySearchFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val b = Bundle()
        b.putString("society", fragment.searchQuery)
        fragment.openAddressDetails(b)
    }
}
