/*
 * Does the same as HouseHelpCloseClickListener on any click: hideKeyboard, then
 * popBackStackImmediate on the fragment; the view is not used.
 */
package app.dorrivan.listeners

import android.view.View
import com.selrivo.user.modules.dorrivan.ui.HouseHelpListAtGatePassFragment

class HouseHelpDoNotDisturbClickListener(private val fragment: HouseHelpListAtGatePassFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.hideKeyboard()
        fragment.popBackStackImmediate()
    }
}
