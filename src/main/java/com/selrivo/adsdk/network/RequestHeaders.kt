package com.selrivo.adsdk.network

/** Headers of a request carrying the user's access key (ad and metrics calls). */
class AuthenticatedAccessKeyHeaders : HashMap<String, String>()

/** Headers of a request carrying a bearer token. */
class AuthenticatedHeaders : HashMap<String, String>()

/** Headers of a request that needs no credentials. */
class PublicHeaders : HashMap<String, String>()
