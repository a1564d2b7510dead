package com.selrivo.user.common.di.module

import com.selrivo.user.rest.filters.FilterFactory

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ApplicationModule_ProvideFilterFactoryFactory : Factory<Any> {
    /**
     * Delegates to FilterFactory.getInstance(); this factory keeps no instance of its own.
     */
    override fun get(): Any = FilterFactory.getInstance()

    class InstanceHolder
}
