package com.selrivo.user.modules.userprofile.ui.rating

import app.text.AppHelpers

class AppRatingUtil {
    companion object{
        /**
         * The comparison is strictly greater, so a timestamp equal to AppHelpers.currentTimeMillis() is
         * not past.
         */
        fun isPastTimestamp(timestamp: Long): Boolean {
            return AppHelpers.currentTimeMillis() > timestamp
        }
    }
}
