/*
 * Retrofit converter factory that picks a converter per declared type: request bodies always go
 * through Gson, while responses declared as JSONObject get a raw JSON parser and all other
 * response types use Gson.
 */
package com.selrivo.user.rest.httpconverters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class HttpConverterFactory extends Converter.Factory {
    /**
     * Uses a default Gson with no custom settings.
     */
    public static HttpConverterFactory create() {
        return new HttpConverterFactory(new Gson());
    }

    public final Gson gson;

    public HttpConverterFactory( Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter( Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations,  Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter( Type type,
                                                           Annotation[] annotations,  Retrofit retrofit) {
        // Compared by identity, so only the exact JSONObject type matches; a subclass of it falls
        // through to the Gson path.
        if (JSONObject.class == type)
            return new JsonResponseBodyConverter();

        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
