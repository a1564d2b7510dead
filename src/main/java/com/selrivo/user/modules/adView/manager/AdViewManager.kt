/*
 * Turns ad view engine results into manager-level events on the shared event bus and keeps the
 * latest user profile. onStart must run first. It fetches the bus, registers this object so its
 * two @Subscribe handlers receive engine failure and success events, and then starts the engine.
 * Each handler wraps the engine event in an anonymous manager event and posts it on the same bus.
 */
package com.selrivo.user.modules.adView.manager

import com.selrivo.user.app.pojo.AppConfig
import com.selrivo.user.common.interfaces.business.IManager
import com.selrivo.user.modules.adView.engine.AdViewEngine
import com.selrivo.user.modules.adView.engine.IAdViewEngine
import com.selrivo.user.modules.adView.events.engine.IAdViewFailureEngineEvent
import com.selrivo.user.modules.adView.events.engine.IAdViewSuccessEngineEvent
import com.selrivo.user.modules.adView.events.manager.IAdSuccessManagerEvent
import com.selrivo.user.modules.adView.events.manager.IAdViewFailureManagerEvent
import com.selrivo.user.modules.userprofile.entity.UserProfile
import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.BusinessExecutor
import org.greenrobot.eventbus.Subscribe

class AdViewManager : IAdViewManager, IManager {
    var userProfile : UserProfile? = null

    var engine: IAdViewEngine = AdViewEngine()
    /**
     * Set only in onStart. Because the property is lateinit, posting before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mEventBus: IEventbus

    companion object{
         @JvmField
         val  INSTANCE = AdViewManager()
    }

    override fun initialize() {
        // Drops any held profile. The load and update callbacks below replace it, and either of
        // them may pass null.
        userProfile=null
    }

    override fun onUserProfileLoaded(userProfile: UserProfile?) {
        Log.d("AdViewManager", "onAuthenticated")
         this.userProfile=userProfile
    }

    override fun onUserProfileUpdated(userProfile: UserProfile?) {
        Log.d("AdViewManager", "onUserProfileUpdated")
         this.userProfile=userProfile
    }

    override fun applyConfig(config: AppConfig?) {
        Log.d("AdViewManager", "onAppConfigUpdated")
    }

    @Subscribe
    fun onAdViewManagerFailure(event: IAdViewFailureEngineEvent) {
        mEventBus.post(object : IAdViewFailureManagerEvent {
            override val message: String
                get() = event.message ?: ""

        })
    }
    @Subscribe
    fun onAdViewManagerSuccess(event: IAdViewSuccessEngineEvent) {
        Log.d("AdViewManager", "onAdViewManagerSuccess..1")
        mEventBus.post(object : IAdSuccessManagerEvent {
            override val url: String?
                get() {
                    Log.d("AdViewManager", "onAdViewManagerSuccess..2")
                    // The value is computed when read, so the second log line appears only when a
                    // subscriber reads url. A null engine url stays null.
                    return event.url?.toString()
                }
        })
    }


    override fun onStart() {
        Log.d("AdViewManager", "onStart")
        mEventBus = EventbusImpl.getInstance()
        val businessExecutor = BusinessExecutor.getInstance()
        // Registration comes before engine.onStart, so an engine event posted while the engine
        // starts already reaches the handlers above.
        mEventBus.register(this)
        engine.onStart()

    }


}
