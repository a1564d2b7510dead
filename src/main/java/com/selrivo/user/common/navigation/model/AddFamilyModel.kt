/*
 * Navigation model for adding a family member, optionally pre-filled with an existing member,
 * marked as tenant or not, and tied to a possibly null active flat.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.notifications.entity.FamilyMember
import kotlin.jvm.JvmOverloads

/**
 * Java callers get overloads that drop isTenant, then familyMember as well; activeFlat has no
 * default and is always required.
 */
data class AddFamilyModel @JvmOverloads constructor(
    override val source: String,
    override val context: FragmentActivity,
    val familyMember: FamilyMember? = null,
    val isTenant: Boolean = false,
    val activeFlat: Flat?): NavigationModel(source, context)
{
    override fun getActivity(): FragmentActivity {
        return context
    }
}
