/*
 * Pairs a java.io.File with its FileUploadModel so both travel together as one Parcelable.
 */
package com.selrivo.user.modules.fileupload.model

import android.os.Parcelable

import java.io.File

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TempFileUploadModel constructor(val file: File, val fileUploadModel: FileUploadModel) :
    Parcelable
