/*
 * Tapping add document posts the fragment's image picker callback to the shared view model's
 * imagePickerCallback LiveData.
 */
package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.UploadDocumentFragment

class UploadAddDocumentClickListener(val uploadDocumentFragment: UploadDocumentFragment)
    : View.OnClickListener{
    override fun onClick(v: View?) {
        uploadDocumentFragment.addYourHomeViewModel.imagePickerCallback.postValue(uploadDocumentFragment.imagePickerCallback)
    }
}
