package com.selrivo.user.modules.dashboard.ui.adapters

import com.selrivo.user.modules.dashboard.entity.HomeScreenWidget

/** What the spotlight strip reports: a widget tapped, closed or seen. */
interface ISpotLightClick {
    fun onWidgetClick(widget: HomeScreenWidget?, widgetType: WidgetType, position: Int)
    fun onWidgetCloseClick(homeScreenWidget: HomeScreenWidget)
    fun onWidgetImpression(widget: HomeScreenWidget, position: Int)
}
