/*
 * Holds the session settings that come back in the data field when a session starts.
 */
package com.selrivo.user.modules.metrics.entity

import com.google.gson.annotations.SerializedName

/**
 * When a key is absent, the Kotlin defaults stay: 1200, 120 and 30, the last written as 10*3.
 */
data class SessionInitialiazeData(@SerializedName("sessionId") val sessionId: String? = null,
                                  @SerializedName("expiryTime") val expiryTime: Int? = 1200,
                                  @SerializedName("activePingInterval") val activePingInterval: Int? = 120,
                                  @SerializedName("lookUpDuration") val lookUpDuration: Int? = 10*3)
