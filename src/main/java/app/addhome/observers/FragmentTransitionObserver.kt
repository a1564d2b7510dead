package app.addhome.observers

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity
import com.selrivo.user.modules.flats.ui.viewmodels.FragmentTransition

/**
 * Observer that listens for fragment navigation events in [AddYourHomeActivity].
 * Replaces the shown fragment with the one each transition describes.
 */
class FragmentTransitionObserver(private val activity: AddYourHomeActivity) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The cast is non-null, so a null transition throws. Whether the fragment goes on the back
        // stack is decided by each transition.
        val transition = value as FragmentTransition
        activity.replaceFragment(
            activity.createFragment(transition.toFragment, transition.params),
            transition.addToBackStack
        )
    }
}
