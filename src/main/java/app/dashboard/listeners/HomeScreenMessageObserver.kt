package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment

class HomeScreenMessageObserver(commonDialogsHelper: HomeScreenFragment) : Observer<Any?> {
    private val fragment: HomeScreenFragment = commonDialogsHelper

    override fun onChanged(obj: Any?) {
        val logM = obj as String?
        if (logM != null) {
            fragment.loadHomeData(true)
        }
    }
}
