package app.profile

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.selrivo.user.app.AppController
import com.selrivo.user.common.navigation.model.AppFeedbackModel
import com.selrivo.user.common.navigation.model.AppRatingModel
import com.selrivo.user.common.navigation.model.AppRatingPlayStoreModel
import com.selrivo.user.common.navigation.model.MyProfileModel
import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.common.navigation.model.SubscriptionPlanActionModel
import com.selrivo.user.modules.userprofile.ui.MyProfileFragment
import com.selrivo.user.modules.userprofile.ui.SubscriptionPurchaseActivity
import com.selrivo.user.modules.userprofile.ui.rating.AppFeedbackFragment
import com.selrivo.user.modules.userprofile.ui.rating.AppRatingFragment
import com.selrivo.user.modules.userprofile.ui.rating.AppRatingPlayStoreFragment
import com.selrivo.user.modules.userprofile.ui.rating.AppRatingUtil
import com.selrivo.user.common.navigation.util.FeatureNavigation.Companion.add

/**
 * Opens the user-profile screens for their navigation models (FeatureNavigation hands them here):
 * the own profile, the plans page and the app-rating screens. Fragments go over the activity's
 * content on the back stack (their close buttons pop it); the argument keys are the ones each
 * screen reads in onCreate.
 */
object ProfileNavigator {

    @JvmStatic
    fun open(model: NavigationModel): Boolean {
        val activity: FragmentActivity = model.context ?: return false
        when (model) {
            is MyProfileModel -> add(activity, MyProfileFragment(),
                Bundle().apply { putParcelable("bleSwitchData", model.bleSwitchData) }, "MyProfileFragment")
            is SubscriptionPlanActionModel -> activity.startActivity(
                Intent(activity, SubscriptionPurchaseActivity::class.java).putExtra("param1", model.source))
            // The rating prompt comes when asked for outright (byPass), else once its trigger date
            // (set four months on after each prompt) has passed.
            is AppRatingModel -> {
                if (!model.byPass && !AppRatingUtil.isPastTimestamp(AppController.getInstance().appConfig.ratingTriggerDate)) return false
                add(activity, AppRatingFragment(), Bundle().apply {
                    putString("param1", model.source)
                    putBoolean("param2", model.byPass)
                }, "AppRatingFragment")
            }
            is AppFeedbackModel -> add(activity, AppFeedbackFragment(),
                Bundle().apply { putString("param1", model.sourcePage) }, "AppFeedbackFragment")
            is AppRatingPlayStoreModel -> add(activity, AppRatingPlayStoreFragment(),
                Bundle().apply { putString("param1", model.sourcePage) }, "AppRatingPlayStoreFragment")
            else -> return false
        }
        return true
    }
}
