/*
 * A name and value pair that Gson fills from the matching JSON keys.
 */
package com.selrivo.user.modules.apartment.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so callers must handle a missing name or value.
 */
data class Dimensions(@Expose
                      @SerializedName("name")
                      val name: String?,

                      @Expose
                      @SerializedName("value")
                      val value: String?)
