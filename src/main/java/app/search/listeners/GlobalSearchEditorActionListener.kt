/*
 * On Enter or the IME Done action, saves the trimmed query as a recent search if it has at least
 * three characters.
 */
package app.search.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.selrivo.user.modules.search.views.ui.GlobalSearchActivity

class GlobalSearchEditorActionListener(private val activity:GlobalSearchActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            val searchKeyword = v.text
            // Example: "  ab  " trims to length 2, so it is not saved.
            if (searchKeyword.trim().length >= 3) {
                activity.getViewModel().saveRecentSearchKeyword(v.text.trim().toString())

            }
        }
        // Returning false leaves the action unconsumed, so the default handling still runs.
        return false
    }
}
