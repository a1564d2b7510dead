/*
 * Opens the fragment's image dialog for its mainPicUrl with a fixed arrow drawable, ignoring which
 * view was clicked.
 */
package com.selrivo.user.modules.visitors.ui

import android.view.View
import com.selrivo.user.bah.R

class VisitorMainPicClickListener(private val fragment: VisitorProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showImageDialog(fragment.mainPicUrl,R.drawable.ic_myvisitors_arrow_right)
    }
}
