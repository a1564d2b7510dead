/*
 * SelrivoDatabase implements this over its preferences file and hands it out through
 * selrivoPropertyDao; each property is addressed by its key.
 */
package com.selrivo.adsdk.database.dao

import com.selrivo.adsdk.database.model.SelrivoProperty

/** Reads and writes the stored SDK properties. */
interface SelrivoPropertyDao {
    fun getAll(): List<SelrivoProperty>
    fun getPropertyByKey(key: String): SelrivoProperty?
    fun insert(property: SelrivoProperty)
    fun update(property: SelrivoProperty)
    fun deletePropertyByKey(key: String)
    fun deleteAllProperties()
}
