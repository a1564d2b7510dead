/*
 * Resets user state when run. It re-dispatches the app config to the manager lifecycle controller
 * and re-initializes its rest layer and managers. It then starts clearing recent search keywords,
 * removes every ad SDK property, and asks Flutter to clear its data. The Flutter step gets or
 * creates the engine keyed home_act, attaches a new MethodChannelHelper with an
 * AppControllerCallback, and posts a ChannelClearTask to the main looper. Any exception from that
 * step is swallowed, so run does not throw from it.
 */
package app.startup

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.selrivo.adsdk.SelrivoAdSdk
import com.selrivo.user.app.AppController
import com.selrivo.user.app.AppControllerCallback
import com.selrivo.user.common.base.UseCase
import com.selrivo.user.lifecycle.ManagerLifeCycleController
import com.selrivo.user.modules.search.engine.localrepo.recentkeyword.RecentSearchDbUtil
import com.selrivo.user.utilities.flutterUtils.FlutterEngineManager
import com.selrivo.user.utilities.flutterUtils.MethodChannelHelper
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher

class LogoutResetTask(private val appController: AppController) : Runnable {
    override fun run() {
        putAnalyticsConfig(appController);
        clearDbData();
        SelrivoAdSdk.removeAllProperty(AppController.getContext())
        try {
            // Ask the Flutter side to clear its stored data
            val flutterEngine = FlutterEngineManager.getOrCreateEngine("home_act", null)
            val channelHelper = MethodChannelHelper()
            val handler = Handler(Looper.getMainLooper())
            channelHelper.attach(flutterEngine, AppControllerCallback(appController))
            // The channel call runs on a later main-thread pass, after attach above has returned.
            handler.post(ChannelClearTask(channelHelper))
        } catch (ignored: java.lang.Exception) {}
    }

    private fun putAnalyticsConfig(appController: AppController) {
        appController.managerLifeCycleController.dispatchConfig(appController.appConfig)
        // The rest layer is initialized before every manager in the list below.
        appController.managerLifeCycleController.restLayer.initialize()
        for (abstractRestManager in appController.managerLifeCycleController.managers) {
            abstractRestManager.initialize()
        }
    }

    // Clears the recent search keywords on the business executor once the DB util is available
    private fun clearDbData() {
        val appController: AppController = appController;
        val managerLifeCycleController: ManagerLifeCycleController = appController.managerLifeCycleController
        val appContext = AppController.getContext()
        // Resolves the DB util through the Hilt application entry point and stores it on the
        // controller, so the let below skips only when that getter returns null.
        managerLifeCycleController.recentSearchDbUtil = EntryPointAccessors.fromApplication(
            appContext,
            ManagerLifeCycleController.IDbUtilEntryPoint::class.java
        ).getRecentSearchDbUtil()
        managerLifeCycleController.recentSearchDbUtil?.let { recentSearchDbUtil ->
            val application: Context = AppController.getContext()
            EntryPointAccessors.fromApplication(
                application,
                RecentSearchDbUtil.IRecentSearchDbUtilEntryPoint::class.java
            ).getBusinessExecutor().getExecutor()
                ?.let {
                    // The use case runs on the business executor's threads; a null executor means
                    // nothing is cleared.
                    val dispatcher = it.asCoroutineDispatcher()
                    val context: Context = AppController.getContext()
                    // Invokes the clear-keywords use case with GlobalScope, an empty UseCase.None
                    // parameter and the executor-backed dispatcher.
                    EntryPointAccessors.fromApplication(
                        context,
                        RecentSearchDbUtil.IRecentSearchDbUtilEntryPoint::class.java
                    ).getClearRecentKeywords()
                        .invoke(
                            GlobalScope,
                            UseCase.None(),
                            dispatcher
                        )
                }
        }
    }
}
