/*
 * Manager-layer community data contracts; unlike the engine success event, the success event here
 * carries no flat id.
 */
package com.selrivo.user.modules.apartment.events.manager

import com.selrivo.user.modules.apartment.entity.CommunityCategoryData

class GetCommunityDataV2ManagerEvents {
    interface IGetCommunityDataV2SuccessManagerEvent {
        val communityCategoryData: List<CommunityCategoryData?>?
    }

    interface IGetCommunityDataFailureManager {
        val message: String?
    }
}
