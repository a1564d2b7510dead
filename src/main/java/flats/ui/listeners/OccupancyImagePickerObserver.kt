/*
 * Opens the image picker dialog from the occupancy screen each time a non-null callback is
 * emitted, and hands that callback to the dialog.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.ui.camera.ImagePickerDialog
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment
import com.selrivo.user.utilities.logging.Log

/**
 * Opens the image picker dialog with the received callback.
 */
internal class OccupancyImagePickerObserver(
    private val fragment: OccupancySelectionFragment
) : Observer<ImagePickerDialog.ImagePickerCallback?> {
    override fun onChanged(callback: ImagePickerDialog.ImagePickerCallback?) {
        callback?.let {
            try {
                // requireActivity throws IllegalStateException when the fragment is not attached;
                // the catch below logs that case instead of crashing.
                ImagePickerDialog.show(
                    fragment.requireActivity(),
                    callback = it
                )
            } catch (e: IllegalStateException) {
                Log.e("OccupancySelectionFragment", e.message, e)
            }
        }
    }
}
