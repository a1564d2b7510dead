/*
 * Opens the voice assistant from the allow-entries dialog. It posts a VoiceAssistantModel tagged
 * with AllowEntriesFragment's simple class name and carrying the fragment's flat, then dismisses
 * the dialog.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.common.navigation.model.VoiceAssistantModel
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.modules.dashboard.ui.fragments.AllowEntriesFragment

class AllowEntriesVoiceAssistantClickListener(private val fragment: AllowEntriesFragment) :
    View.OnClickListener {
    /**
     * Navigation is
     * posted before fragment.dismiss() runs.
     */
    override fun onClick(view: View) {
        // requireActivity throws if the fragment is detached, so the activity is read here, before
        // dismiss runs.
        fragment.navigationViewModel.navigationLiveData
            .postValue(
                VoiceAssistantModel(
                    AllowEntriesFragment::class.java.simpleName,
                    fragment.requireActivity(),
                    fragment.flat
                )
            )
        fragment.dismiss()
    }
}
