/*
 * Asks the document fragment's view model to open the file picker on each tap.
 */
package app.welvovel.listeners2

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment

class DocumentPickerClickListener(private val fragment: DocumentFragment): View.OnClickListener {
    override fun onClick(it: View?) {
        fragment.viewModel.postEffect(ParentViewEffect.OpenFilePicker)
    }
}
