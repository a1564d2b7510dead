/*
 * Stores P2P configuration records in an ObjectBox box, looked up by flat id and replaced on each
 * save. The box is assigned in onStart, so onStart must run before any other method; otherwise the
 * lateinit field throws UninitializedPropertyAccessException.
 */
package com.selrivo.user.modules.communication.manager

import com.selrivo.user.common.database.IDatabase
import com.selrivo.user.modules.communication.entity.P2PConfigData
import com.selrivo.user.modules.communication.entity.P2PConfigData_
import com.selrivo.user.utilities.logging.Log
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

/**
 * Only reachable through instance, so every caller shares the same box reference.
 */
class CommunicationDbController private constructor() : IDatabase, ICommunicationDbController {
    private lateinit var p2pConfigBoxstore: Box<P2PConfigData>
    override fun getP2PConfigData(flatId: String): P2PConfigData? {
        Log.debug("CommunicationDbController", "getP2PConfigData")
        // Exact, case-sensitive flat id match; returns null when no record matches and the first
        // one when several do.
        return p2pConfigBoxstore.query()
            .equal(P2PConfigData_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().findFirst()
    }

    override fun saveP2PConfigData(configData: P2PConfigData) {
        Log.debug("CommunicationDbController", "onStart")
        // Removes one earlier record before the put, whichever flat it belonged to.
        clearP2PConfigData()
        p2pConfigBoxstore.put(configData)
    }

    private fun clearP2PConfigData() {
        Log.debug("CommunicationDbController", "clearP2PConfigData")
        // Unfiltered query, so at most one record is removed: the first returned, whatever its
        // flat id.
        val p2pConfigData: P2PConfigData? = p2pConfigBoxstore.query()
            .build().findFirst()
        if (p2pConfigData != null) {
            p2pConfigBoxstore.remove(p2pConfigData)
        }
    }

    override fun clearAll() {
        Log.debug("CommunicationDbController", "clearAll")
        p2pConfigBoxstore.removeAll()
    }

    public override fun onStart(boxStore: BoxStore) {
        Log.debug("CommunicationDbController", "onStart")
        p2pConfigBoxstore = boxStore.boxFor(P2PConfigData::class.java)
    }

    companion object {
        val instance = CommunicationDbController()
    }
}
