/*
 * Engine-layer result contracts for fetching community data: success carries category data plus
 * the flat id, and failure carries an optional message.
 */
package com.selrivo.user.modules.apartment.events.engine

import com.selrivo.user.modules.apartment.entity.CommunityCategoryData

class GetCommunityDataV2EngineEvents {
    interface IGetCommunityDataSuccessEngine {
        val communityCategoryData: List<CommunityCategoryData?>?
        val flatId: String
    }

    interface IGetCommunityDataFailureEngine {
        val message: String?
    }
}
