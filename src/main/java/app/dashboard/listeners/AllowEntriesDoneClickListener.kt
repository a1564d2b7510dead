package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.AllowEntriesFragment

class AllowEntriesDoneClickListener(private val fragment: AllowEntriesFragment) :
    View.OnClickListener {
    /**
     * The done button does nothing besides calling fragment.dismiss().
     */
    override fun onClick(view: View) {
        fragment.dismiss()
    }
}
