/*
 * Declares an empty Dagger module class with no provider methods here.
 */
package com.selrivo.user.common.di.module

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn()
class RemoteRepoModule
