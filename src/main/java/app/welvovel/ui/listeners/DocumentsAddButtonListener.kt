/*
 * Forwards an add-button click to the adapter's listener as onAddClick, with no row position
 * involved.
 */
package app.welvovel.ui.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.ui.adapter.DocumentsAddAdapter

class DocumentsAddButtonListener(private val adapter: DocumentsAddAdapter) :
        View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener.onAddClick()
    }
}
