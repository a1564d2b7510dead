/*
 * Stores each uploaded documents value on the flat result fragment, including null, replacing the
 * one held before.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.UploadedDocumnents
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment

class FlatResultDocsObserver(private val fragment: FlatResultFragment) : Observer<Any?> {
    override fun onChanged(uploadedDocuments: Any?) {
        // A non-null value of any other type throws ClassCastException.
        fragment.uploadedDocuments = uploadedDocuments as UploadedDocumnents?
    }
}
