package com.selrivo.user.modules.shared.rest;

import com.selrivo.user.rest.HttpCall;

import org.json.JSONObject;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Multipart uploads addressed by a full URL: text fields as parts plus one file part.
 * Used by the flat (family photo), DorriVan (message photo) and vehicle (vehicle photo) engines.
 */
public interface FileRestInterface {

    @Multipart
    @POST
    HttpCall<JSONObject> uploadFile(
            @Url String url,
            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part file);

    @Multipart
    @POST
    HttpCall<JSONObject> uploadMultipart(
            @Url String url,
            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part file);
}
