/*
 * Declares a Hilt entry point on the singleton component. Code that Hilt does not inject can use
 * it to get the ClearRecentKeywords interactor and an IBusinessExecutor. The enclosing class
 * itself has no state or behavior.
 */
package com.selrivo.user.modules.search.engine.localrepo.recentkeyword

import com.selrivo.user.modules.search.interactors.ClearRecentKeywords
import com.selrivo.user.utilities.threading.IBusinessExecutor
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

class RecentSearchDbUtil @Inject constructor() {

    /**
     * This entry point is provided to get instances outside the dagger graph
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface IRecentSearchDbUtilEntryPoint {
        fun getClearRecentKeywords(): ClearRecentKeywords
        fun getBusinessExecutor(): IBusinessExecutor
    }
}
