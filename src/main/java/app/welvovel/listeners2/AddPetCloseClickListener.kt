/*
 * Handles the close button by clearing the fragment's fields first and then dismissing the dialog.
 */
package app.welvovel.listeners2

import android.view.View
import com.selrivo.user.modules.welvovel.ui.fragment.AddPetFragment

class AddPetCloseClickListener(private val fragment: AddPetFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.resetFields()
        fragment.dismiss()
    }
}
