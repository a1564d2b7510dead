/*
 * Reflects uploaded documents on the occupancy selection screen. When there are URLs it shows an
 * attachment summary, and otherwise it shows the upload controls. It then keeps the documents on
 * the fragment.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.entity.UploadedDocumnents
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment

class OccupancyUploadedDocumentsObserver(private val fragment: OccupancySelectionFragment) : Observer<UploadedDocumnents?> {
    override fun onChanged(t: UploadedDocumnents?) {
        t?.let {
            val count = it.urls.size
            if (count > 0) {
                fragment.binding.attachedCL.show()
                // The count comes from the URL list size, e.g. three URLs show "3 attachments".
                fragment.binding.optionOneText.text = "$count attachments"
                fragment.binding.optionTwoText.text = it.duration
                fragment.binding.uploadFile.hide()
                fragment.binding.icAttachment.hide()
            } else {
                fragment.binding.attachedCL.hide()
                fragment.binding.uploadFile.show()
                fragment.binding.icAttachment.show()
            }
            // duration is cleared after it is shown and before the object is stored, so the stored
            // uploadedDocuments, which is this same object, has no duration.
            it.duration = null
            fragment.uploadedDocuments = it
        }
    }
}
