/*
 * One FAQ entry: resource title, styled text, mutable expanded flag, default false.
 */
package com.selrivo.user.modules.userprofile.entity

import android.text.SpannableStringBuilder

import androidx.annotation.StringRes

data class FaqModel(
    @StringRes val faqTitle: Int,
    val faqDes: SpannableStringBuilder,
    var isExpanded: Boolean = false
)
