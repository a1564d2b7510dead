/*
 * Reads a subscription status reply from JSON through Gson, holding the "es" string, a message and
 * an integer status code.
 */
package com.selrivo.user.modules.userprofile.entity

import com.google.gson.annotations.SerializedName

data class SubscriptionStatusResponse(

        @SerializedName("es"  ) val es         : String  ,
        @SerializedName("message"   ) val message    : String  ,
        @SerializedName("statusCode") val statusCode : Int

)
