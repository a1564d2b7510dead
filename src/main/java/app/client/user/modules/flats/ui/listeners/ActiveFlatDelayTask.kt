package app.client.user.modules.flats.ui.listeners

import com.selrivo.user.modules.flats.ui.fragments.SelectFlatFragment

/**
 * Closes the switch-flat sheet a moment after the new active flat is shown in it.
 */
class ActiveFlatDelayTask(private val fragment: SelectFlatFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded) fragment.popBackStackImmediate()
    }
}
