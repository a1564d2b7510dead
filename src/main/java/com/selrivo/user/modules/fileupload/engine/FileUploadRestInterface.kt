package com.selrivo.user.modules.fileupload.engine

import com.selrivo.user.modules.fileupload.model.PresignedUrlFetchRequestModel
import com.selrivo.user.rest.HttpCall
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The file service: one upload URL (presigned) per file named in the request, addressed by a full
 * URL.
 */
interface FileUploadRestInterface {

    @POST
    fun fetchPresignedUrl(@Url url: String?, @Body request: PresignedUrlFetchRequestModel?): HttpCall<JSONObject?>?
}
