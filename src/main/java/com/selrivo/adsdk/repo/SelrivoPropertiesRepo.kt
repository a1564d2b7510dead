/*
 * Reads and writes key-value properties through the DAO of the shared SelrivoDatabase. It keeps
 * the last list it loaded in memory. The constructor loads that list first, and getAllProperties
 * refreshes it. Upserts swallow runtime errors, but deletes let theirs propagate to the caller.
 */
package com.selrivo.adsdk.repo

import android.content.Context
import com.selrivo.adsdk.database.SelrivoDatabase
import com.selrivo.adsdk.database.dao.SelrivoPropertyDao
import com.selrivo.adsdk.database.model.SelrivoProperty

class SelrivoPropertiesRepo (application: Context) {
    private var selrivoPropertyDao: SelrivoPropertyDao
    /**
     * Holds the result of the last getAll call that succeeded.
     */
    private var allProperties: List<SelrivoProperty>

    /**
     * Runs on the thread that builds the repo. If getDBInstance returns null, the !! throws a
     * NullPointerException.
     */
    init {
        val application = application.applicationContext
        val database: SelrivoDatabase? = SelrivoDatabase.getDBInstance(application)
        selrivoPropertyDao = database!!.selrivoPropertyDao()
        allProperties = selrivoPropertyDao.getAll()

    }

    /**
     * An existing row is looked up by key. That same fetched object gets the new value and is
     * written back; otherwise p is inserted as it is.
     */
    suspend fun upsertProperty(p: SelrivoProperty)  {
        val property = selrivoPropertyDao.getPropertyByKey(p.key)
        if (property != null) {
            var update = property
            update.value = p.value
            try {
                selrivoPropertyDao.update(update)
            }catch (e: RuntimeException){
                // failures are ignored
            }


        }else{
            try {
                selrivoPropertyDao.insert(p)
            }catch (e: RuntimeException){
                // failures are ignored
            }

        }
    }

    /**
     * If the reload fails, the list from the constructor or the last successful call is returned
     * instead.
     */
    suspend fun getAllProperties(): List<SelrivoProperty> {
        try {
            allProperties = selrivoPropertyDao.getAll()
        }catch (e: Exception){
            // on failure the last loaded properties are returned
        }
        return allProperties
    }

    /**
     * Exceptions from the DAO are not caught here.
     */
    suspend fun deleteProperty(key: String)  {
        selrivoPropertyDao.deletePropertyByKey(key)
    }

    suspend fun deleteAllProperty() {
        selrivoPropertyDao.deleteAllProperties()
    }

}
