package com.selrivo.user.rest;

import android.text.TextUtils;

import com.selrivo.user.rest.httpconverters.HttpConverterFactory;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit services of the engines for a base URL (ServerAddresses, which the test
 * environment setting changes). Every request carries the signed-in user's key in the
 * "access-key" header and a "timestamp" header; the services return HttpCall.
 */
public final class ServiceGenerator {

    /** The signed-in user's key; set by the REST layer on sign-in, null when signed out. */
    public static volatile String accessKey;

    public static final HttpLoggingInterceptor.Logger logger = message -> Log.instance.debug("OkHttp", message);

    private ServiceGenerator() {
    }

    public static <S> S createService(Class<S> serviceClass, String baseUrl) {
        return build(baseUrl, null, null).create(serviceClass);
    }

    /** As createService, with one more fixed header on every request. */
    public static <S> S createServiceWithHeader(Class<S> serviceClass, String baseUrl, String headerName, String headerValue) {
        return build(baseUrl, headerName, headerValue).create(serviceClass);
    }

    private static Retrofit build(String baseUrl, String headerName, String headerValue) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(logger);
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new TimestampInterceptor())
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    String key = accessKey;
                    if (!TextUtils.isEmpty(key) && chain.request().header("access-key") == null) {
                        request.header("access-key", key);
                    }
                    if (headerName != null && headerValue != null) {
                        request.header(headerName, headerValue);
                    }
                    return chain.proceed(request.build());
                })
                .addInterceptor(logging);
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addCallAdapterFactory(new ErrorHandlingCallAdapterFactory<>())
                .addConverterFactory(HttpConverterFactory.create())
                .callbackExecutor(BusinessExecutor.INSTANCE.executor)
                .client(client.build())
                .build();
    }

    /** Stamps each request with the device time it was sent at. */
    public static class TimestampInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request().newBuilder()
                    .header("timestamp", String.valueOf(System.currentTimeMillis()))
                    .build();
            return chain.proceed(request);
        }
    }

    /**
     * Turns the Retrofit Call of a service method that returns HttpCall into an HttpCallAdapter,
     * which sorts the answer into success, error body and failure.
     */
    public static class ErrorHandlingCallAdapterFactory<T> extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != HttpCall.class) {
                return null;
            }
            if (!(returnType instanceof ParameterizedType)) {
                throw new IllegalStateException("HttpCall must be HttpCall<Foo>");
            }
            Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            Executor executor = retrofit.callbackExecutor();
            return new CallAdapter<Object, HttpCall<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public HttpCall<Object> adapt(Call<Object> call) {
                    return new HttpCallAdapter<>(call, executor, call.request().url().encodedPath());
                }
            };
        }
    }
}
