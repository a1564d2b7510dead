/*
 * Mirrors each documents view state onto the activity. While the state is loading it shows
 * progress and hides the list; otherwise it hides progress and shows the list.
 */
package app.welvovel.listeners

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.makeInvisible
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocumentsViewState
import com.selrivo.user.modules.welvovel.ui.activity.DocumentsActivity

class DocumentsStateObserver(private val activity: DocumentsActivity) : Observer<DocumentsViewState> {

    override fun onChanged(documentsViewState: DocumentsViewState) {
        if (documentsViewState.loading) {
            activity.showProgress(true, null)
            activity.findViewById<RecyclerView>(R.id.recyclerView).makeInvisible()
        } else {
            activity.showProgress(false, null)
            activity.findViewById<RecyclerView>(R.id.recyclerView).show()
        }
        // The data is submitted in both cases, so the adapter's content also updates while the
        // list is hidden.
        activity.adapter.submitList(documentsViewState.data)
    }
}
