/*
 * Groups an invite id, gmID and share-invite model, each nullable, with source and activity into
 * one navigation request.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.visitors.entity.ShareInviteModel

data class FrequentEntryLogModel(
    override val source: String, override val context: FragmentActivity,
    val inviteId: String?, val gmID: String?, val shareInviteModel: ShareInviteModel?,
) :
    NavigationModel(source, context)
