/*
 * Bundles a source string and host FragmentActivity, which go up to NavigationModel, with a
 * nullable multipleContacts flag.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class AlerteeConsentDialogModel(
    override val source: String,
    override val context: FragmentActivity,
    val multipleContacts: Boolean?
) : NavigationModel(source, context)
