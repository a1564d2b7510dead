/*
 * Returns whatever BusinessExecutor.getInstance() gives on each get call, exposed to Dagger only
 * as Any.
 */
package com.selrivo.user.common.di.module

import com.selrivo.user.utilities.threading.BusinessExecutor

import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
class ApplicationModule_ProvideExecutorFactory : Factory<Any> {
    override fun get(): Any = BusinessExecutor.getInstance()

    class InstanceHolder
}
