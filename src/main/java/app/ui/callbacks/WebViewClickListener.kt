/*
 * Reloads the fragment's web content through loadUrl on any click of the view it is attached to.
 */
package app.ui.callbacks

import android.view.View
import com.selrivo.user.common.ui.CommonWebViewFragment

class WebViewClickListener(private val fragment: CommonWebViewFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.loadUrl()
    }
}
