/*
 * Three upload categories whose toString gives their type string, so MOVEIN becomes MOVEINOUT.
 */
package com.selrivo.user.modules.fileupload.model

enum class UploadType(private val type: String) {
    ADDFLAT("ADMINAPPROVALDOC"), MOVEIN("MOVEINOUT"), HOUSEHOLD("HOUSEHOLD");

    override fun toString(): String {
        return type
    }
}
