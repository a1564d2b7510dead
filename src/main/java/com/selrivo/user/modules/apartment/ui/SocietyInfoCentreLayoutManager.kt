package com.selrivo.user.modules.apartment.ui

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Overrides p() to always return false. Everything else is inherited from LinearLayoutManager.
 */
class SocietyInfoCentreLayoutManager(context: Context?) : LinearLayoutManager(1,false){

    override fun p(): Boolean {
        return false
    }

}
