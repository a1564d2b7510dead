package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.notifications.entity.FamilyMember

/**
 * Use Whenever Navigate to DependentMember Screen
 * @param source Derived Which Screen Navigate Form
 * @param context Send FragmentActivity
 * @param familyMember FamilyMember data
 */
data class DependentMemberModel(
    override val source:String,
    override val context: FragmentActivity,
    val familyMember: FamilyMember?
):NavigationModel(source,context){
    /**
     * Returns the context given to the constructor, the same activity passed to NavigationModel. A
     * null familyMember does not affect it.
     */
    override fun getActivity(): FragmentActivity {
        return context
    }
}
