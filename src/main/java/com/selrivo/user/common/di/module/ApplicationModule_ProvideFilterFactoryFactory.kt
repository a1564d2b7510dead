/*
 * Returns whatever FilterFactory.getInstance() gives on each get call, typed only as Any.
 */
package com.selrivo.user.common.di.module

import com.selrivo.user.rest.filters.FilterFactory

import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
class ApplicationModule_ProvideFilterFactoryFactory : Factory<Any> {
    override fun get(): Any = FilterFactory.getInstance()

    class InstanceHolder
}
