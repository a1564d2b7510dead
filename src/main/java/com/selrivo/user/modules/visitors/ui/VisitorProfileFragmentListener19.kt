/*
 * Passes the feed item stored in the clicked view's tag, together with its first top action
 * button, to the fragment.
 */
package com.selrivo.user.modules.visitors.ui

import android.view.View
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI

class VisitorProfileFragmentListener19(private val fragment: VisitorProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null view, a tag that is not an ActivityFeedUI or an empty topActionButtons list
        // throws here.
        val feedItem = v!!.tag as ActivityFeedUI
        fragment.handleButtonClick(feedItem, feedItem.topActionButtons[0])
    }
}
