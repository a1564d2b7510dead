/*
 * Chat and missed-call counts, each 0 when omitted; missedCallsCount is read from the JSON key
 * missedCallCount.
 */
package com.selrivo.user.modules.dashboard.entity

import com.google.gson.annotations.SerializedName

data class ChatAndMissedCallsCountEntity constructor(
    @SerializedName("chatCount")
    val chatCount: Int = 0,
    @SerializedName("missedCallCount")
    val missedCallsCount: Int = 0
)
