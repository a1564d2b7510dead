/*
 * Asks for the record-audio runtime permission for the given dialog fragment when the dialog's
 * button is clicked, using request code 115.
 */
package app.elvedex.listeners

import android.Manifest
import android.content.DialogInterface
import com.selrivo.user.modules.elvedex.ui.FlatResidentsDialogFragment

class AudioPermissionListener(private val dialogFragment: FlatResidentsDialogFragment) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        dialogFragment.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 115)
    }
}
