/*
 * Caches advertisement campaign data in ObjectBox, storing each whole campaign as a Gson JSON
 * string beside the user id, flat id and a numeric expiry. onStart must run first to open the box.
 * Storing deletes the flat's earlier records before writing, and reading finds a record by user
 * and optional flat and parses the JSON back. One shared instance is exposed through the companion
 * object.
 */
package com.selrivo.user.modules.notifications.entity

import android.text.TextUtils

import com.google.gson.Gson
import com.selrivo.user.common.database.IDatabase
import com.selrivo.user.utilities.logging.Log

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

import kotlin.jvm.JvmStatic

class AdvertisementDbController : IAdvertisementDbController, IDatabase{

    /**
     * Not set until onStart runs; calling any other method earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var advertisementBoxStore: Box<AdvertisementDbEntity>


    override fun onStart(boxStore: BoxStore) {
        Log.d(TAG, "onStart")
        advertisementBoxStore = boxStore.boxFor(AdvertisementDbEntity::class.java)
    }

    /**
     * With a flat id, both flat and user must match exactly; with null, only the user is matched,
     * so the first record from any of that user's flats is returned. Returns null when no record
     * is found or the record holds no JSON.
     */
    override fun getAdvertisementCompaignData(userId: String, flatId: String?): AdvertisementCampaignData? {
       var advertisementDbEntity : AdvertisementDbEntity ?= null


        if (flatId != null) {
            val query = advertisementBoxStore.query()
            query.equal(AdvertisementDbEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            query.equal(AdvertisementDbEntity_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            advertisementDbEntity = query.build().findFirst()
        } else {
            val query = advertisementBoxStore.query()
            query.equal(AdvertisementDbEntity_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            advertisementDbEntity = query.build().findFirst()
        }
        var advertisementCampaignData : AdvertisementCampaignData ?= null
        if(advertisementDbEntity!=null && advertisementDbEntity?.serializedData!=null) {
            advertisementCampaignData  = Gson().fromJson(advertisementDbEntity!!.serializedData,AdvertisementCampaignData::class.java)
        }
        return advertisementCampaignData
    }

    /**
     * The flat's old rows are removed even when the new data is null, so passing null just clears
     * that flat.
     */
    override fun storeAdvertisementCompaignData(advertisementCampaignData: AdvertisementCampaignData?, userId: String, flatId: String) {
        clearAvertisementCompaignData(userId,flatId)
        val gson = Gson()
        if (advertisementCampaignData != null) {
            val serializedData:String = gson.toJson(advertisementCampaignData)
            var expire:String? = advertisementCampaignData.expires_on
            var expiry:Long = if (expire == null || TextUtils.isEmpty(expire)) 0L else expire.toLong()
            var advertisementDbEntity:AdvertisementDbEntity = (AdvertisementDbEntity(userId,NotificationEnums.RESIDENT_APP.toString(),expiry,serializedData))
            advertisementDbEntity.flatId = flatId
            advertisementBoxStore.put(advertisementDbEntity)
        }
    }

    /**
     * Matches on flat id alone, so records of every user for that flat are deleted.
     */
    override fun clearAvertisementCompaignData(userId: String, flatId: String) {
       val advertisementDbData =  advertisementBoxStore.query()
        advertisementDbData.equal(AdvertisementDbEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        val compaignDataList = advertisementDbData.build().find()
        if (compaignDataList.size > 0) {
            Log.d(TAG, "deleting previous Advertisement Campaign data")
            advertisementBoxStore.remove(compaignDataList)
        }
    }


    private val TAG: String = javaClass.simpleName

    companion object {
        @JvmStatic
        val instance = AdvertisementDbController()
    }
}
