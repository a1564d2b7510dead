package com.selrivo.user.common.platform.p2pCalling.entity

/** A TURN server of the P2P config. */
data class Turn(val url: String = "", val username: String = "", val credential: String = "")
