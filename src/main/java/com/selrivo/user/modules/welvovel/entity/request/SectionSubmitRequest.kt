package com.selrivo.user.modules.welvovel.entity.request

import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData

/**
 * One section of a move-in application to save or delete: the entry (moveInData) of section
 * sectionCode in group groupCode, sent against the form's revision.
 */
data class SectionSubmitRequest(
    val userId: String,
    val flatId: String,
    val revision: String?,
    val delete: Boolean,
    val moveInId: String?,
    val societyId: String,
    val sectionCode: String,
    val groupCode: String,
    val moveInData: MoveInUserFieldData
)
