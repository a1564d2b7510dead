/*
 * Two kinds of society: residential or business.
 */
package com.selrivo.user.modules.flats.ui.viewmodels

enum class SocietyType {
    RESIDENT, BUSINESS
}
