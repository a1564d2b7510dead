/*
 * Returns whatever EventbusImpl.getInstance() gives on each get call, typed only as Any.
 */
package com.selrivo.user.common.di.module

import com.selrivo.user.utilities.eventbus.EventbusImpl

import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
class ApplicationModule_ProvideEventbusFactory : Factory<Any> {
    override fun get(): Any = EventbusImpl.getInstance()

    class InstanceHolder
}
