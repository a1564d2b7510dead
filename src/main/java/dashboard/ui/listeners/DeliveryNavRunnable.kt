/*
 * Defers delivery navigation: running it builds a DeliveryModel tagged HomeActivity and hands it
 * to FeatureNavigation with default options.
 */
package dashboard.ui.listeners

import com.selrivo.user.common.navigation.model.DeliveryModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.dashboard.ui.HomeActivity

/**
 * Runnable for delivery navigation
 */
class DeliveryNavRunnable(private val homeActivity: HomeActivity) : Runnable {
    
    override fun run() {
        FeatureNavigation.performFeatureNavigationWithDefaults(DeliveryModel("HomeActivity", homeActivity))
    }
}
