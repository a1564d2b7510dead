/*
 * Turns view effects from the gate-pass share screen into a red toast or a dismissal of the
 * fragment; every other effect is ignored.
 */
package app.welvovel.listeners2

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.fragment.MIMOShareGatePassFragment
import com.selrivo.user.utilities.CommonUtility

class ShareGatePassEffectObserver(private val fragment: MIMOShareGatePassFragment) : Observer<ViewEffect> {
    override fun onChanged(effect: ViewEffect?) {
        // A null effect ends handling before the when.
        effect ?: return
        when (effect) {
            is ParentViewEffect.ShowRedToast -> CommonUtility.showCompleteToast(effect.message)
            is ParentViewEffect.Dismiss -> fragment.dismiss()
            else -> {}
        }
    }
}
