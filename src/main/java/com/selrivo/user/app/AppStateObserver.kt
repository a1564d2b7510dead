/*
 * Turns app lifecycle callbacks into event-bus posts. On start it posts a session-initialize
 * event, an active-session-ping start event and the app-launch metric event. On stop it posts a
 * ping stop event.
 */
package com.selrivo.user.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.startup.AppLaunchMetricEvent
import com.selrivo.user.modules.metrics.manager.ISendInitializeSessionEvent
import com.selrivo.user.modules.metrics.manager.IStartActiveSessionPing
import com.selrivo.user.modules.metrics.manager.IStopActiveSessionPing
import com.selrivo.user.utilities.eventbus.IEventbus

open class AppStateObserver(private var eventBus: IEventbus) : DefaultLifecycleObserver {

  /**
   * onCreate, onDestroy and onResume do nothing; the class is open, so subclasses can override
   * them.
   */
  override fun onCreate(owner: LifecycleOwner) {

  }

  override fun onStart(owner: LifecycleOwner) {
    // Each marker event is a fresh anonymous object implementing its interface.
    eventBus.postAsync(object: ISendInitializeSessionEvent {})
    eventBus.postAsync(object: IStartActiveSessionPing {})
    eventBus.postAsync(AppLaunchMetricEvent.instance)
  }

  override fun onStop(owner: LifecycleOwner) {
    eventBus.postAsync(object: IStopActiveSessionPing {})
  }

  override fun onDestroy(owner: LifecycleOwner) {

  }

  override fun onResume(owner: LifecycleOwner) {

  }
}
