/*
 * The property DAO is written directly over SharedPreferences, and selrivoPropertyDao returns that
 * one object, so every read and write lands in the same file.
 */
package com.selrivo.adsdk.database

import android.content.Context
import android.content.SharedPreferences
import com.selrivo.adsdk.database.dao.SelrivoPropertyDao
import com.selrivo.adsdk.database.model.SelrivoProperty

/**
 * The SDK's local store: one key/value table of properties, kept in the app's private preferences
 * file "selrivo_ad_sdk", so the properties outlive the process. One instance per process.
 */
class SelrivoDatabase private constructor(private val prefs: SharedPreferences) {

    private val propertyDao = object : SelrivoPropertyDao {
        // Entries whose value is not a string are skipped.
        override fun getAll(): List<SelrivoProperty> =
            prefs.all.mapNotNull { (key, value) -> (value as? String)?.let { SelrivoProperty(key, it) } }

        override fun getPropertyByKey(key: String): SelrivoProperty? =
            prefs.getString(key, null)?.let { SelrivoProperty(key, it) }

        // Insert and update do the same put, so inserting an existing key overwrites it and
        // updating a missing key creates it.
        override fun insert(property: SelrivoProperty) {
            prefs.edit().putString(property.key, property.value).apply()
        }

        override fun update(property: SelrivoProperty) {
            prefs.edit().putString(property.key, property.value).apply()
        }

        override fun deletePropertyByKey(key: String) {
            prefs.edit().remove(key).apply()
        }

        override fun deleteAllProperties() {
            prefs.edit().clear().apply()
        }
    }

    fun selrivoPropertyDao(): SelrivoPropertyDao = propertyDao

    companion object {
        @Volatile
        private var instance: SelrivoDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside the lock keeps two threads from building two instances.
         */
        fun getDBInstance(context: Context): SelrivoDatabase? =
            instance ?: synchronized(this) {
                // Using the application context means the stored instance keeps no activity alive.
                instance ?: SelrivoDatabase(
                    context.applicationContext.getSharedPreferences("selrivo_ad_sdk", Context.MODE_PRIVATE)
                ).also { instance = it }
            }
    }
}
