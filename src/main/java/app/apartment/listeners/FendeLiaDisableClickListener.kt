package app.apartment.listeners

import android.view.View
import android.widget.RelativeLayout
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.apartment.ui.FendeLiaDisableConfirmationFragment

class FendeLiaDisableClickListener(
    private val disableConfirmationFragment: FendeLiaDisableConfirmationFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        disableConfirmationFragment.requireView().findViewById<RelativeLayout>(R.id.progressBarLayout).show()
        // The progress layout is shown before the opt-in task is queued with false for the active
        // flat's society. FendeLiaDisableStatusObserver hides it again.
        disableConfirmationFragment.viewModel
            .updateR2rCallStatus(disableConfirmationFragment.flat.societyid, false)
    }
}
