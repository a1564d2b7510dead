/*
 * Labels which kind of section a clicked tile came from.
 */
package com.selrivo.user.modules.dashboard.ui.adapters

enum class SectionHSCardType {
    COMMERCE_ITEM,MY_PAYMENT_ITEM,NEIGBOURHOOD_ITEM,STORES_ITEM
}
