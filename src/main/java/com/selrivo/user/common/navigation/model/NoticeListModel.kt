/*
 * Navigation request for a notice list that carries optional society and flat ids, a required
 * NoticeScreenReference, and a non-null source and activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity
import com.selrivo.user.modules.apartment.ui.NoticeScreenReference

data class NoticeListModel @JvmOverloads constructor(
    val societyId: String?,
    val flatId: String?,
    val screenReference: NoticeScreenReference,
    override val source: String,
    override val context: FragmentActivity
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity = context
}
