package com.selrivo.user.modules.dashboard.ui.adapters

import com.selrivo.user.modules.dashboard.entity.Widgets

/** A tap on a tile of a home-screen section, or on the store banner. */
interface ISectionHSItemClick {
    fun onEcomRetailClick()
    fun onSectionItemClick(widgets: Widgets?, cardType: SectionHSCardType, position: Int)
}
