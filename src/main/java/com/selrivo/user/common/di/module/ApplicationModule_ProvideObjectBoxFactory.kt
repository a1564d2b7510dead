/*
 * Supplies the ObjectBox BoxStore held by the application controller, reading it again on each get
 * call and returning it as Any.
 */
package com.selrivo.user.common.di.module

import com.selrivo.user.app.AppController

import dagger.internal.DaggerGenerated
import dagger.internal.Factory

import io.objectbox.BoxStore

@DaggerGenerated
class ApplicationModule_ProvideObjectBoxFactory : Factory<Any> {
    override fun get(): Any {
        val store: BoxStore = AppController.getInstance().boxStore
        return store
    }

    class InstanceHolder
}
