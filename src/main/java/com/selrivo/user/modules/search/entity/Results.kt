/*
 * Gson model for one search hit, with display text, a LaunchPadAction for taps and an unparsed
 * JsonElement payload.
 */
package com.selrivo.user.modules.search.entity

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction

/**
 * Every field defaults to null, so keys absent from the JSON stay null.
 */
data class Results(

	@Expose
	@SerializedName("icon")
	val icon: String? = null,

	@Expose
	@SerializedName("title")
	val title: String? = null,

	@Expose
	@SerializedName("subTitle")
	val subTitle: String? = null,

	@Expose
	@SerializedName("clickAction")
	val clickAction: LaunchPadAction? = null,

	@Expose
	@SerializedName("payload")
	val payload: JsonElement? = null
)
