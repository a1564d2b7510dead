/*
 * Manager-layer result contracts for the society info center, using the same payload types as the
 * engine events. The category list success and failure expose properties instead of getter
 * functions, while the other events keep functions. Suggested categories has a success contract
 * only.
 */
package com.selrivo.user.modules.apartment.events.manager

import com.selrivo.user.modules.apartment.entity.DeleteContactFailure
import com.selrivo.user.modules.apartment.entity.DeleteContactSuccess
import com.selrivo.user.modules.apartment.entity.SaveContactSuccess
import com.selrivo.user.modules.apartment.entity.SaveLikeImpressionFailure
import com.selrivo.user.modules.apartment.entity.SaveLikeImpressionSuccess
import com.selrivo.user.modules.apartment.entity.SocietyHelpListData
import com.selrivo.user.modules.apartment.entity.SuggestedCategoryHelpList

class SocietyInfoCenterManagerEvents {

    interface ISocietyInfoCategoryListSuccessManagerEvent {
        val societyHelpListCategory: SocietyHelpListData?
    }

    interface ISocietyInfoCategoryListFailureManagerEvent {
        /**
         * Nullable, so observers must handle a failure that has no message.
         */
        val societyHelpListFailure: String?
    }

    interface ISuggestedCategoriesSuccessManagerEvent {
        fun getSuggestedCategory(): SuggestedCategoryHelpList?
    }
    interface ISaveContactSuccesssManagerEvent {
        fun saveContact(): SaveContactSuccess
    }
    interface ISaveContactFailureManagerEvent {
        /**
         * The message string is non-null here, unlike the category list failure.
         */
        fun saveContactFailure():String
    }
    interface ISaveLikeImpressionSuccessManagerEvent{
        fun saveLikeImpression(): SaveLikeImpressionSuccess
    }
    interface ISaveLikeImpressionFailureManagerEvent{
        fun saveLikeImpressionFailure():SaveLikeImpressionFailure
    }

    interface IDeleteContactSuccessManagerEvent {
        fun deleteContact(): DeleteContactSuccess
    }
    interface IDeleteContactFailureManagerEvent {
        /**
         * Delivers the typed failure entity rather than a message string.
         */
        fun getDeleteContactFailure(): DeleteContactFailure
    }
}
