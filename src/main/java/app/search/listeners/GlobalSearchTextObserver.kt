/*
 * Copies each non-null observed string into the search field.
 */
package app.search.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.search.views.ui.GlobalSearchActivity

class GlobalSearchTextObserver(private val activity:GlobalSearchActivity) : Observer<Any> {

    override fun onChanged(obj: Any?) {
        val text = obj as String?
        if (text != null) {
            activity.binding.searchView.setText(text)
            // Moves the cursor to the end; this comes after setText so the index fits the new
            // text.
            activity.binding.searchView.setSelection(text.length)
        }
    }
}
