/*
 * On click, posts DocumentsViewEffect.ChangeLayout(0) to the fragment's view model; the clicked
 * view is ignored and the argument is always 0.
 */
package app.welvovel.listeners2

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocumentsViewEffect
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment

class LayoutToggleClickListener constructor(private val fragment: DocumentFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.postEffect(DocumentsViewEffect.ChangeLayout(0))
    }
}
