/*
 * Opens a popup with the fragment's iconInfo and the helpText of its current feedItem, ignoring
 * the clicked view.
 */
package com.selrivo.user.modules.visitors.ui

import android.view.View

class VisitorHelpInfoClickListener(private val fragment: VisitorProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showPopup(fragment.iconInfo,fragment.feedItem.helpText)
    }
}
