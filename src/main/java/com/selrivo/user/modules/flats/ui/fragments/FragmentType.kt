/*
 * Lists the fragment kinds as thirteen constants, from COUNTRY through DOCUMENT_UPLOAD.
 */
package com.selrivo.user.modules.flats.ui.fragments

enum class FragmentType {
    COUNTRY,SOCIETY_TYPE,CITY,RESULT_FRAGMENT,
    SOCIETY_SELECTION,FLAT_SELECTION,BUILDING_SELECTION,OWNER_SHIP_SELECTION,
    OCCUPANCY_SELECTION,NEARBY_SOCIETIES,RESIDENCY_SIZE,ADDRESS_DETAILS,DOCUMENT_UPLOAD
}
