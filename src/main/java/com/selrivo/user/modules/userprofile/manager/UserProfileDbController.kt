/*
 * Reads static lookup lists from the ObjectBox CommunityProfileEntity box. onStart must run first
 * to bind the box. getStaticData then takes the first entity whose staticType matches the enum
 * name and parses its staticItemList JSON into strings.
 */
package com.selrivo.user.modules.userprofile.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrivo.user.common.database.IDatabase
import com.selrivo.user.modules.userprofile.entity.CommunityProfileEntity
import com.selrivo.user.modules.userprofile.entity.CommunityProfileEntity_
import com.selrivo.user.utilities.logging.Log
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder
import java.lang.reflect.Type

class UserProfileDbController : IDatabase, IUserDbController {
    /**
     * Set only in onStart; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var boxStoreData: Box<CommunityProfileEntity>

    companion object {
        // Shared instance, created when the companion object is first accessed.
        val instance: UserProfileDbController = UserProfileDbController()
    }

    override fun onStart(boxStore: BoxStore) {
        Log.d("UserProfileDbController", "onStart")
        boxStoreData = boxStore.boxFor(CommunityProfileEntity::class.java)
    }

    fun getStaticData(staticDataType: RStaticDataType): List<String>? {
        val builder = boxStoreData.query()
        // The match ignores case, so SPECIALIZATION also finds a stored staticType of
        // "specialization".
        builder.equal(CommunityProfileEntity_.staticType, staticDataType.name, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        val entity = builder.build().findFirst()
        // Stays an empty list when no entity matches. Otherwise Gson's result replaces it, and
        // that result can be null for a JSON null.
        var stringList: List<String>? = emptyList()
        if (entity != null) {
            // The anonymous TypeToken subclass keeps the List<String> element type at runtime for
            // Gson.
            val collectionType: Type = object : TypeToken<List<String>>() {}.type
            stringList = Gson().fromJson(entity.staticItemList, collectionType)
        }
        return stringList
    }

}
