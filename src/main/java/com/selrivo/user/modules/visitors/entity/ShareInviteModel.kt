package com.selrivo.user.modules.visitors.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the invite-share page shows and shares: the guest or host name, the gathering's title and
 * notes, the entry code, whether it is good for several days and for which window (seconds),
 * the card theme, the invite or gathering id, whether it is a pass I asked a host for, and the
 * location, mobile number and time rows.
 */
@Parcelize
data class ShareInviteModel @JvmOverloads constructor(
    val name: String? = null,
    val gatheringTitle: String? = null,
    val notes: String? = null,
    val passcode: String? = null,
    val isMulti: Boolean? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val themeId: Int? = null,
    val gatheringId: String? = null,
    val isSeekInvite: Boolean = false,
    val location: String? = null,
    val mobileNumber: String? = null,
    val time: String? = null
) : Parcelable
