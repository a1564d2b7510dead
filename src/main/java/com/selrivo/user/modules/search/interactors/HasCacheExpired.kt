/*
 * Tells whether a cache timestamp in seconds is now or past, and treats null as unexpired.
 */
package com.selrivo.user.modules.search.interactors

import java.util.Calendar

import javax.inject.Inject

class HasCacheExpired @Inject constructor(){

    // cachedAt is in seconds
    fun isExpired(cachedAt: Long?): Boolean{
        cachedAt ?: return false

        val currentTimeStamp = Calendar.getInstance().timeInMillis

        // For example, cachedAt 5 expires from 5000 ms onward.
        return currentTimeStamp >= cachedAt * 1000
    }

}
