/*
 * Groups the engine-layer result contracts for the society info center: like impressions,
 * help-list categories, suggested categories, and saving or deleting contacts. Most operations
 * pair a success interface with a failure interface, but suggested categories has only a success
 * one. Failure payloads vary: some are plain strings and others are typed entities.
 */
package com.selrivo.user.modules.apartment.events.engine

import com.selrivo.user.modules.apartment.entity.DeleteContactFailure
import com.selrivo.user.modules.apartment.entity.DeleteContactSuccess
import com.selrivo.user.modules.apartment.entity.SaveContactSuccess
import com.selrivo.user.modules.apartment.entity.SaveLikeImpressionFailure
import com.selrivo.user.modules.apartment.entity.SaveLikeImpressionSuccess
import com.selrivo.user.modules.apartment.entity.SocietyHelpListData
import com.selrivo.user.modules.apartment.entity.SuggestedCategoryHelpList

class SocietyInfoCenterEngineEvents {
    interface ISaveLikeImpressionSuccessEngineEvent{
        fun saveLikeImpression(): SaveLikeImpressionSuccess
    }
    interface ISaveLikeImpressionFailureEngineEvent{
        fun saveLikeImpressionFailure():SaveLikeImpressionFailure
    }

    interface ISocietyInfoCategoryListSuccessEngineEvent {
        fun getSocietyHelpListCategory(): SocietyHelpListData?
    }

    interface ISocietyInfoCategoryListFailureEngineEvent {
        /**
         * May return null, unlike the save-contact failure, whose message is non-null.
         */
        fun getSocietyHelpListFailure(): String?
    }

    interface ISuggestedCategoriesSuccessEngineEvent {
        fun getSuggestedCategory(): SuggestedCategoryHelpList?
    }
    interface ISaveContactSuccesssEngineEvent {
        fun saveContact(): SaveContactSuccess
    }
    interface ISaveContactFailureEngineEvent {
        fun saveContactFailure():String
    }

    interface IDeleteContactSuccessEngineEvent {
        fun deleteContact(): DeleteContactSuccess
    }
    interface IDeleteContactFailureEngineEvent {
        /**
         * The failure is a typed entity rather than a string, as with like impressions.
         */
        fun getDeleteContactFailure(): DeleteContactFailure
    }
}
