/*
 * Contract for reading, replacing and wiping stored P2P config records, keyed by flat id.
 */
package com.selrivo.user.modules.communication.manager

import com.selrivo.user.modules.communication.entity.P2PConfigData

interface ICommunicationDbController {
    fun saveP2PConfigData(configData: P2PConfigData)
    fun getP2PConfigData(flatId: String): P2PConfigData?
    fun clearAll()
}
