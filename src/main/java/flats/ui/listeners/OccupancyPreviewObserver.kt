/*
 * Opens a document preview from the occupancy screen. Image items go to the fragment's image
 * dialog; other items open in a custom tab on the host activity.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.ui.CustomTabHelper
import com.selrivo.user.modules.flats.entity.PreviewItem
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment

/**
 * Shows image previews in a dialog and opens other previews in a custom tab.
 */
internal class OccupancyPreviewObserver(
    private val fragment: OccupancySelectionFragment
) : Observer<PreviewItem?> {
    override fun onChanged(previewItem: PreviewItem?) {
        previewItem?.let { item ->
            if (item.isImage) {
                fragment.showImageDialog(item.image, 2131232140)
            } else {
                // For non-image items, the image field is used as the address to open.
                CustomTabHelper.openCustomTab(item.image, fragment.requireActivity())
            }
        }
    }
}
