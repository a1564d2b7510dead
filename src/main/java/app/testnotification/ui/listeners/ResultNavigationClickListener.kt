/*
 * Chooses the result sheet after troubleshooting. If the fragment's skipStartChecks is set, it
 * opens the "done" bottom sheet; otherwise it opens the "failed" one. Both get the activity and
 * the "source" argument.
 */
package app.testnotification.ui.listeners

import android.view.View
import com.selrivo.user.common.navigation.model.TestNotificationDoneBottomSheetModel
import com.selrivo.user.common.navigation.model.TestNotificationFailedBottomSheetModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTroubleshootingFragment

class ResultNavigationClickListener
    (private val fragment: TestNotificationTroubleshootingFragment): View.OnClickListener
{
    override fun onClick(view: View)
    {
        val activity = fragment.requireActivity()
        val arguments = fragment.arguments
        if (fragment.skipStartChecks)
        {
            // Source falls back to 0 when the fragment has no arguments, and getInt also gives 0
            // for a missing key. A fragment opened with source 2 passes 2 through.
            val source = if (arguments != null) arguments.getInt("source") else 0
            FeatureNavigation.performFeatureNavigationWithDefaults(TestNotificationDoneBottomSheetModel("TestNotificationTroubleshootingFragment", activity, source, false))
        }
        else
        {
            val source = if (arguments != null) arguments.getInt("source") else 0
            FeatureNavigation.performFeatureNavigationWithDefaults(TestNotificationFailedBottomSheetModel("TestNotificationTroubleshootingFragment", activity, source))
        }
    }
}
