package com.selrivo.user.common.platform.p2pCalling.utils

import com.google.gson.reflect.TypeToken

/** Gson type of the stored STUN server list. */
class StunListTypeToken : TypeToken<ArrayList<String>>()
