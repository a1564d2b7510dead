package app.ui.callbacks

import com.selrivo.user.common.ui.CommonWebViewFragment

class ViewVisibilityRunnable(private val fragment: CommonWebViewFragment) : Runnable {
    // Tells the loaded page that the web view is now in view.
    override fun run() {
        fragment.binding.webView.evaluateJavascript("window.mg_in_view = true", null)
        fragment.binding.webView.evaluateJavascript("mg_on_view_toggle(true)", null)
    }
}
