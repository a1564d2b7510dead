/*
 * Calls retry on the residents dialog when its retry view is clicked, but only if no load appears
 * to be running.
 */
package app.elvedex.listeners

import android.view.View
import android.widget.ProgressBar
import com.selrivo.user.bah.R
import com.selrivo.user.modules.elvedex.ui.FlatResidentsDialogFragment

class RetryClickListener(private val dialogFragment: FlatResidentsDialogFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        with(dialogFragment) {
            // A null fragment view, a missing progress bar, or a VISIBLE or INVISIBLE one makes
            // the click do nothing.
            dialogFragment.view?.findViewById<ProgressBar>(R.id.progressBarLayout)?.takeIf { it.visibility == View.GONE }?.also {
                retry()
            }
        }
    }
}
