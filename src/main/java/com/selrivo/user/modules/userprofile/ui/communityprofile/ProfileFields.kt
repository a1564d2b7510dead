/*
 * A Parcelable sealed hierarchy with one data class per profile field kind. Each class carries the
 * flags autoSuggestion, showChips and textCounter plus an optional ProfileData. Being Parcelable,
 * any instance can travel in a Bundle.
 */
package com.selrivo.user.modules.userprofile.ui.communityprofile

import android.os.Parcelable
import com.selrivo.user.modules.userprofile.entity.ProfileData
import kotlinx.android.parcel.Parcelize

/**
 * Because the class is sealed, a when over these types can be exhaustive without an else branch.
 */
sealed class ProfileFields:Parcelable {
    @Parcelize
    data class Profession(
        val autoSuggestion: Boolean = true,
        val showChips: Boolean = false,
        val textCounter: Boolean = false,
        val profiledata: ProfileData? = null
    ) : ProfileFields()

    @Parcelize
    data class Specialization(
        val autoSuggestion: Boolean = true,
        val showChips: Boolean = false,
        val textCounter: Boolean = false,
        val profiledata: ProfileData? = null
    ) : ProfileFields()
    /**
     * Interests is the only class whose showChips defaults to true.
     */
    @Parcelize
    data class Interests(
        val autoSuggestion: Boolean = true,
        val showChips: Boolean = true,
        val textCounter: Boolean = false,
        val profiledata: ProfileData? = null
    ) : ProfileFields()

    /**
     * About is the only class whose textCounter defaults to true, and its autoSuggestion defaults
     * to false.
     */
    @Parcelize
    data class About(
        val autoSuggestion: Boolean = false,
        val showChips: Boolean = false,
        val textCounter: Boolean = true,
        val profiledata: ProfileData? = null
    ) : ProfileFields()

    /**
     * Website and SocialProfile default every flag to false and differ only by type.
     */
    @Parcelize
    data class Website(
        val autoSuggestion: Boolean = false,
        val showChips: Boolean = false,
        val textCounter: Boolean = false,
        val profiledata: ProfileData? = null
    ) : ProfileFields()

    @Parcelize
    data class SocialProfile(
        val autoSuggestion: Boolean = false,
        val showChips: Boolean = false,
        val textCounter: Boolean = false,
        val profiledata: ProfileData? = null
    ) : ProfileFields()
}
