package com.selrivo.adsdk.utils

/** State of a Resource: loaded, failed, or still loading. */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
