/*
 * Lists the two dashboard widget kinds: visual launcher and informational.
 */
package com.selrivo.user.modules.dashboard.ui.adapters

enum class WidgetType {
    VISUAL_LAUNCHER_ITEM,INFORMATIONAL_ITEM
}
