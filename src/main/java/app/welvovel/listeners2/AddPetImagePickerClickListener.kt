/*
 * Opens the shared image picker dialog with the fragment's callback to receive the chosen image.
 * The activity check and the caught IllegalStateException turn a tap during detach into a log
 * entry instead of a crash.
 */
package app.welvovel.listeners2

import android.view.View
import com.selrivo.user.common.ui.camera.ImagePickerDialog
import com.selrivo.user.modules.welvovel.ui.fragment.AddPetFragment
import com.selrivo.user.utilities.logging.Log

class AddPetImagePickerClickListener(private val fragment: AddPetFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            // The dialog opens only while the fragment has an activity.
            if(null != fragment.activity){
                ImagePickerDialog.show(
                    fragment.requireActivity(),
                    callback = fragment.imagePickerCallback
                )

            }
        } catch (e: IllegalStateException) {
            Log.e("AddPetFragment", e.message, e)
        }
    }
}
