/*
 * Passes the feed item stored in the clicked view's tag, together with that item's first button,
 * to the fragment.
 */
package com.selrivo.user.modules.visitors.ui

import android.view.View
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI

class FeedFirstButtonClickListener(private val fragment: VisitorProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The tag must hold an ActivityFeedUI with at least one button, or the cast or the index
        // throws.
        val feedItem = v!!.tag as ActivityFeedUI
        fragment.handleButtonClick(feedItem, feedItem.buttons[0])
    }
}
