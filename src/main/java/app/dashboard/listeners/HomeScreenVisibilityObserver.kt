/*
 * Ties the fragment's back-press callback to a visibility flag from LiveData: a wrapped true
 * registers the callback, and any other wrapped value removes it.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.entity.ContentWrapper
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment
import com.selrivo.user.utilities.logging.Log

class HomeScreenVisibilityObserver(private val fragment: HomeScreenFragment) : Observer<Any> {
    override fun onChanged(wrapper: Any?) {
        Log.Companion.log(fragment.TAG, "screenVisibilityObserver: $wrapper")
        // The emission is logged before the null check, so null values still appear in the log.
        if (wrapper == null) return
        // Registering with viewLifecycleOwner lets the dispatcher drop the callback by itself when
        // the fragment's view is destroyed.
        if ((wrapper as ContentWrapper<*>).getValue() == true) fragment.requireActivity()
            .onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner, fragment.backPressedCallback)
        else fragment.backPressedCallback.remove()
    }
}
