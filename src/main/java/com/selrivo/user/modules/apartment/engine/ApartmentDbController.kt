/*
 * Keeps apartment data in local ObjectBox boxes: buildings by society id, emergency contacts and
 * community items by flat id, and community categories that carry their own items. onStart must
 * run first, because until then every box is null, so saves do nothing and reads return empty
 * lists or null. Each save deletes the stored rows for the same key and then puts the new list, so
 * it replaces rather than merges. Community items share one box and are told apart by itemType:
 * "quickActions", "community" and "communityTab".
 */
package com.selrivo.user.modules.apartment.engine

import com.selrivo.user.common.database.IDatabase
import com.selrivo.user.modules.apartment.entity.Buildings
import com.selrivo.user.modules.apartment.entity.Buildings_
import com.selrivo.user.modules.apartment.entity.CommunityCategoryData
import com.selrivo.user.modules.apartment.entity.CommunityCategoryModel
import com.selrivo.user.modules.apartment.entity.CommunityCategoryModel_
import com.selrivo.user.modules.apartment.entity.CommunityItem
import com.selrivo.user.modules.apartment.entity.CommunityItem_
import com.selrivo.user.modules.apartment.entity.EmergencyContacts
import com.selrivo.user.modules.apartment.entity.EmergencyContacts_
import com.selrivo.user.utilities.logging.Log
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

class ApartmentDbController : IApartmentDbController, IDatabase {
    /**
     * INSTANCE and instance point to the same single object, and both are exposed to Java as
     * static fields.
     */
    companion object {
        @JvmField
        val INSTANCE = ApartmentDbController()

        @JvmField
        val instance = INSTANCE
    }

    /**
     * Opens one box per entity from the given store, and every other method reaches the store
     * through these fields.
     */
    override fun onStart(boxStore: BoxStore) {
        Log.d("ApartmentDbController", "onStart")
        this.buildingsBox = boxStore.boxFor(Buildings::class.java)
        this.emergencyContactsBox = boxStore.boxFor(EmergencyContacts::class.java)
        this.communityItemBox = boxStore.boxFor(CommunityItem::class.java)
        this.communityCategoryBox = boxStore.boxFor(CommunityCategoryModel::class.java)
    }

    @JvmField
    var buildingsBox: Box<Buildings>? = null
    @JvmField
    var emergencyContactsBox: Box<EmergencyContacts>? = null
    @JvmField
    var communityItemBox: Box<CommunityItem>? = null
    @JvmField
    var communityCategoryBox: Box<CommunityCategoryModel>? = null

    /**
     * Old buildings for the society are loaded and removed before the new list is put. Society ids
     * match only with the same letter case.
     */
    override fun saveBuildings(buildings: List<Buildings>, societyId: String) {
        val buildRecentsCallLog = buildingsBox?.run {
            query().equal(Buildings_.societyId, societyId, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find()
        }
        // The list is null only when the box is null, and then this call is skipped as well.
        buildingsBox?.remove(buildRecentsCallLog)

        buildingsBox?.put(buildings)
    }

    override fun getBuildings(societyId: String): List<Buildings> {
        Log.d("ApartmentDbController", "getBuildings")
        val buildings = buildingsBox?.run {
            query().equal(Buildings_.societyId, societyId, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find()
        }
        Log.d("ApartmentDbController", "getBuildings: $buildings")
        // Gives an empty list instead of null when onStart has not run yet.
        return buildings ?: emptyList()
    }

    override fun saveEmergencyContacts(emergencyContacts: List<EmergencyContacts>, flatId: String) {
        Log.d("ApartmentDbController", "storeEmergencyContacts")
        emergencyContactsBox?.run {
            // Removes the matching rows straight from the query, without loading them first.
            query().equal(EmergencyContacts_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE).build().remove()
        }
        emergencyContactsBox?.put(emergencyContacts)
    }

    override fun getEmergencyContacts(flatId: String): List<EmergencyContacts> {
        return emergencyContactsBox?.run {
            query().equal(EmergencyContacts_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find()
        } ?: emptyList()
    }

    override fun saveCommunityItems(communities: List<CommunityItem>, flatId: String) {
        // Items stored without a flat id are dropped first, whatever their type.
        clearCommunityItemsWithoutFlat()
        communityItemBox?.run {
            // Only this flat's "quickActions" rows are cleared. The incoming items are put
            // unchanged, so their own itemType decides which reader returns them.
            query().equal(CommunityItem_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE).equal(CommunityItem_.itemType, "quickActions", QueryBuilder.StringOrder.CASE_SENSITIVE).build().remove()
        }
        communityItemBox?.put(communities)
    }

    override fun getCommunityItem(activeFlat: String, tileType: String): CommunityItem? {
        // Finds "communityTab" items, the ones written by saveCommunityCategories. Gives null when
        // nothing matches or the box is not open.
        return communityItemBox?.run { query().equal(CommunityItem_.flatId, activeFlat, QueryBuilder.StringOrder.CASE_SENSITIVE).equal(CommunityItem_.itemType, "communityTab", QueryBuilder.StringOrder.CASE_SENSITIVE).equal(CommunityItem_.type, tileType, QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst() }
    }

    override fun replaceCommunityItems(
        communities: List<CommunityItem>,
        flatId: String
    ) {
        clearCommunityItemsWithoutFlat()
        communityItemBox?.run {
            // Works like saveCommunityItems, but clears the "community" rows that
            // loadCommunityItems reads.
            query().equal(CommunityItem_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE).equal(CommunityItem_.itemType, "community", QueryBuilder.StringOrder.CASE_SENSITIVE).build().remove()
        }
        communityItemBox?.put(communities)
    }

    override fun loadCommunityItems(activeFlat: String): List<CommunityItem> {
        return communityItemBox?.run { query().equal(CommunityItem_.flatId, activeFlat, QueryBuilder.StringOrder.CASE_SENSITIVE).equal(CommunityItem_.itemType, "community", QueryBuilder.StringOrder.CASE_SENSITIVE).build().find() } ?: emptyList()
    }

    override fun queryCommunityItems(activeFlat: String): List<CommunityItem> {
        return communityItemBox?.run {
            query().equal(CommunityItem_.flatId, activeFlat, QueryBuilder.StringOrder.CASE_SENSITIVE).equal(CommunityItem_.itemType, "quickActions", QueryBuilder.StringOrder.CASE_SENSITIVE).build().find()
        } ?: emptyList()
    }

    /**
     * Empties all four boxes, whatever their society or flat.
     */
    override fun clearAll() {
        buildingsBox?.removeAll()
        emergencyContactsBox?.removeAll()
        communityItemBox?.removeAll()
        communityCategoryBox?.removeAll()
    }



    override fun saveCommunityCategories(
        communityCategoryDataList: List<CommunityCategoryData>,
        flatId: String
    ) {
        Log.d("ApartmentDbController", "storeCommunityCategoryItems ")
        val setData = mutableListOf<CommunityCategoryModel>()
        // Categories with no items are skipped, so they are never stored and never come back from
        // getCommunityCategories.
        communityCategoryDataList.forEach { item ->
            if(item.communityItems.isNotEmpty()){
                val communityCategoryModel = CommunityCategoryModel(categoryTitle = item.categoryTitle, flatID = item.flatID)
                communityCategoryModel.communityItems.addAll(item.communityItems.map {
                    // Each item is copied as "communityTab" with the category's own flatID. The
                    // deletes below use the flatId argument instead.
                    it.copy(
                        itemType = "communityTab",
                        flatId = item.flatID
                    )
                })
                setData.add(communityCategoryModel)
            }
        }
        // The deletes run only after setData is fully built. Old categories and old "communityTab"
        // items for the flat both go before the new categories are put.
        clearCommunityItemsWithoutFlat()
        communityCategoryBox?.run {
            query().equal(CommunityCategoryModel_.flatID, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE).build().remove()
        }

        communityItemBox?.run {
            query().equal(CommunityItem_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE).equal(CommunityItem_.itemType, "communityTab", QueryBuilder.StringOrder.CASE_SENSITIVE).build().remove()
        }
        communityCategoryBox?.put(setData)
    }
    override fun getCommunityCategories(activeFlat: String): List<CommunityCategoryData> {
        Log.d("ApartmentDbController", "getCommunityCategoryItems ")
        val list =  communityCategoryBox?.run {
            query().equal(CommunityCategoryModel_.flatID, activeFlat, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find()
        } ?: emptyList()

        // Turns each stored model back into a CommunityCategoryData with its title, its items and
        // its flat id.
        return list.map { CommunityCategoryData(it.categoryTitle ,it.communityItems,it.flatID)  }

    }
    /**
     * Removes community items whose flatId is null. Every community save calls this before its own
     * delete.
     */
    fun clearCommunityItemsWithoutFlat() {
        communityItemBox?.run { query().isNull(CommunityItem_.flatId).build().remove() }
    }

}
