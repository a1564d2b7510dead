package com.selrivo.user.modules.apartment.ui

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Never scrolls vertically itself (the page scrolls around it). Everything else is inherited from LinearLayoutManager.
 */
class SocietyInfoCentreLayoutManager(context: Context?) : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false){

    override fun canScrollVertically(): Boolean {
        return false
    }

}
