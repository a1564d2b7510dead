package com.selrivo.user.modules.communication.event

import com.selrivo.user.modules.communication.entity.P2PConfigData

/** The server sent the P2P config of a flat. */
interface IGetConfigEngineSuccessEvent {
    val data: P2PConfigData
}
