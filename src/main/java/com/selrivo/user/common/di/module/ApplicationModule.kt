/*
 * Declares an empty Dagger module object that holds no bindings itself.
 */
package com.selrivo.user.common.di.module

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn()
object ApplicationModule
