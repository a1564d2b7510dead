/*
 * Sends the "more" click on a skills view to the adapter's callback.
 */
package app.elvedex.listeners2

import android.view.View
import com.selrivo.user.modules.elvedex.ui.adapter.SkillsAdapter

class SkillMoreClickListener(private val adapter: SkillsAdapter) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.callback.onMoreClicked()
    }
}
