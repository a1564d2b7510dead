/*
 * Shows the activity's progress bar only when the observed value is true; false or null hides it.
 */
package app.search.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.search.views.ui.GlobalSearchActivity

class GlobalSearchLoadingObserver(private val activity:GlobalSearchActivity) : Observer<Any> {

    override fun onChanged(obj: Any?) {
        // A value that is not a Boolean throws at this cast.
        val loading = obj as Boolean?
        if (loading != null && loading) {
            show(activity.binding.progressBar)
        } else {
            hide(activity.binding.progressBar)
        }
    }
}
