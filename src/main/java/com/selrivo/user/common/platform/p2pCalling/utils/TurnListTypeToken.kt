package com.selrivo.user.common.platform.p2pCalling.utils

import com.google.gson.reflect.TypeToken
import com.selrivo.user.common.platform.p2pCalling.entity.Turn

/** Gson type of the stored TURN server list. */
class TurnListTypeToken : TypeToken<ArrayList<Turn>>()
