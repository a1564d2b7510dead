package app.addhome

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.selrivo.user.common.navigation.model.ApprovalPendingModel
import com.selrivo.user.common.navigation.model.AvailServiceModel
import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.common.navigation.model.SelectFlatFragmentModel
import com.selrivo.user.modules.flats.ui.fragments.ApprovalPendingFragment
import com.selrivo.user.modules.flats.ui.fragments.AvailServiceFragment
import com.selrivo.user.modules.flats.ui.fragments.SelectFlatFragment
import com.selrivo.user.common.navigation.util.FeatureNavigation.Companion.add

/**
 * Opens the flats screens for their navigation models (FeatureNavigation hands them here), with
 * the argument keys each one reads. The pending-approval notice is a dialog; the avail-service promo and the
 * flat switcher go over the activity's content on the back stack.
 */
object FlatNavigator {

    @JvmStatic
    fun open(model: NavigationModel) {
        val activity: FragmentActivity = model.context ?: return
        when (model) {
            is ApprovalPendingModel -> if (activity.supportFragmentManager.findFragmentByTag("ApprovalPendingFragment") == null) {
                ApprovalPendingFragment().apply {
                    arguments = Bundle().apply { putString("title", model.title); putString("desc", model.desc) }
                }.show(activity.supportFragmentManager, "ApprovalPendingFragment")
            }
            is AvailServiceModel -> add(activity, AvailServiceFragment(), model.payload, "AvailServiceFragment")
            // The flat switcher, over the screen until a flat is picked (a sticky one stays on outside taps).
            is SelectFlatFragmentModel -> add(activity, SelectFlatFragment(),
                Bundle().apply { putBoolean("isSticky", model.isSticky) }, "SelectFlatFragment")
        }
    }
}
