package com.selrivo.user.modules.apartment.ui.viewholder

/** A tap on the "view all" item of a home or community list; type names the list. */
interface OnViewAllClick {
    fun onViewAllClick(type: String)
}
