/*
 * Extension functions let the troubleshooting fragment style a row's icon or text in one call;
 * most pass the fragment, a resource id and the receiver view on to AppHelpers.
 */
package com.selrivo.user.modules.testnotification.ui.fragments

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.text.AppHelpers

/**
 * Row styling of the troubleshooting screen: status icon tints and result texts.
 */
fun AppCompatImageView.setTintFromResource(fragment: TestNotificationTroubleshootingFragment, colorId: Int) =
    AppHelpers.setTintFromResource(fragment, colorId, this)

fun AppCompatImageView.setImageTintCompat(fragment: TestNotificationTroubleshootingFragment, colorId: Int) =
    AppHelpers.setImageTintCompat(fragment, colorId, this)

/**
 * Unlike the others, this reads the string through the fragment itself, and Fragment.getString
 * throws if the fragment is not attached to a context.
 */
fun AppCompatTextView.setFragmentStringText(fragment: TestNotificationTroubleshootingFragment, resId: Int) {
    text = fragment.getString(resId)
}

fun AppCompatTextView.setTextColorFragment(fragment: TestNotificationTroubleshootingFragment, colorId: Int) =
    AppHelpers.setTextColorFragment(fragment, colorId, this)
