package app.apartment.listeners

import android.view.View
import android.widget.RelativeLayout
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.apartment.ui.FendeLiaDisableConfirmationFragment
import com.selrivo.user.modules.apartment.ui.viewmodel.ResDirCatalogViewModel

class FendeLiaDisableClickListener(
    private val disableConfirmationFragment: FendeLiaDisableConfirmationFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        (disableConfirmationFragment.findCachedViewById(R.id.progressBarLayout) as RelativeLayout).show()
        // The progress layout is shown before the opt-in task is queued with false for the active
        // flat's society. FendeLiaDisableStatusObserver hides it again.
        disableConfirmationFragment.viewModel.businessExecutor
            .execute(ResDirCatalogViewModel.OptInTask(disableConfirmationFragment.viewModel, disableConfirmationFragment.activeFlat.societyid, false))
    }
}
