package com.selrivo.user.modules.notifications.entity

/**
 * Stores the campaign data of a user's flat.
 */
interface IAdvertisementDbController {
    fun getAdvertisementCompaignData(userId: String, flatId: String?): AdvertisementCampaignData?
    fun storeAdvertisementCompaignData(advertisementCampaignData: AdvertisementCampaignData?, userId: String, flatId: String)
    fun clearAvertisementCompaignData(userId: String, flatId: String)
}
