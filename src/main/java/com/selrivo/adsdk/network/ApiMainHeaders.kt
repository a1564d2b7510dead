package com.selrivo.adsdk.network

import java.util.HashMap

/**
 * Mutable String-to-String map type, left open for named header-map subclasses.
 */
open class ApiMainHeaders : HashMap<String, String>()
