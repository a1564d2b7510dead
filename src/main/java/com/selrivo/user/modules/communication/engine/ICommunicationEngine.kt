/*
 * Contract for an engine whose onStart prepares its dependencies before the asynchronous config
 * and call log requests are fired.
 */
package com.selrivo.user.modules.communication.engine

import com.selrivo.user.app.pojo.AppConfig
import retrofit2.http.Body

interface  ICommunicationEngine {
    fun getP2PConfigFromRAP(userId: String, flatId: String, appConfig: AppConfig, lastExpiry: String?)
    fun sendCallLogToRAP(@Body params: HashMap<String, Any?>, appConfig: AppConfig, isGuard: Boolean?)
    fun onStart()
}
