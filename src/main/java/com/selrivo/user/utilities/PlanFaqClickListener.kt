/*
 * A (View) -> Unit click callback that opens a fixed privacy-policy page in a custom tab from the
 * given activity, whichever view was clicked.
 */
package com.selrivo.user.utilities

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selrivo.user.common.ui.CustomTabHelper

class PlanFaqClickListener(val activity: FragmentActivity): (View) -> Unit {
    override fun invoke(view: View) {
        CustomTabHelper.openCustomTab("https://acme.example/privacy-policy/", activity)
    }

}
