/*
 * When run, applies the fragment's window animation style to its dialog window. It does nothing if
 * either is null.
 */
package app.profile.ui.listeners

import com.selrivo.user.modules.userprofile.ui.UpgradePlanFragment

internal class UpgradePlanWindowAnimationRunner(
    private val fragment: UpgradePlanFragment
) : Runnable {

    override fun run() {
        fragment.windowAnimations?.let { anim ->
            fragment.dialog?.window?.setWindowAnimations(anim)
        }
    }
}
