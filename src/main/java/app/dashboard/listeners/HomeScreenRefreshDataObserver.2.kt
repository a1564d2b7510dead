package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment

class HomeScreenRefreshDataObserver(commonDialogsHelper: HomeScreenFragment) : Observer<Any?> {
    private val fragment: HomeScreenFragment = commonDialogsHelper

    override fun onChanged(obj: Any?) {
        val fragment = this.fragment
        // The payload is only cast. Any emission, including null, hides the shimmer.
        val logM = obj as String?
        fragment.hideShimmer()
    }
}
