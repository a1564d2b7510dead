/*
 * Carries one optional attribute, the post_form_submit_text string from JSON, which stays null
 * when that key is missing.
 */
package com.selrivo.adsdk.pojo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Attributes(
    @SerializedName("post_form_submit_text") @Expose val postFormSubmitText : String?
) : Parcelable
