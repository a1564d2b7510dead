/*
 * Forwards each ViewEffect that the observed LiveData emits straight to the activity's
 * handleEffect, doing no filtering or transformation of its own.
 */
package app.welvovel.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class MoveInApplicationEffectObserver(private val activity: MoveInApplicationActivity) :
    Observer<ViewEffect> {
    override fun onChanged(t: ViewEffect) {
        activity.handleEffect(t)
    }

}
