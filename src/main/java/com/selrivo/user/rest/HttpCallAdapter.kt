/*
 * Wraps a Retrofit Call behind the HttpCall interface and turns each outcome into HttpCallBack
 * callbacks. enqueue starts the request and moves every result onto the supplied executor before
 * calling back. When no executor is supplied, the shared background executor is used instead.
 * handleResponse sorts responses by status code: 2xx delivers the body with the server's Date time
 * and timings, and 401 goes to onUnauthorized. Other codes under 400 are read for an "es" field,
 * and the rest get a busy message.
 */
package com.selrivo.user.rest

import com.selrivo.user.rest.httpconverters.JsonResponseBodyConverter
import com.selrivo.user.utilities.ServerResponseException
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.BusinessExecutor
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Executor

/**
 * A null executor is allowed, and every callback then falls back to BusinessExecutor's background
 * executor.
 */
open class HttpCallAdapter<T>(val call: Call<T>, val executor: Executor?, val tag: String) : HttpCall<T> {

    /* Creates a copy of this adapter around a clone of the current Call instance. */
    @Throws(CloneNotSupportedException::class)
    override fun clone() = HttpCallAdapter(call.clone(), executor, tag)

    override fun enqueue(back: HttpCallBack<T>) {

        call.enqueue(object : Callback<T> {

            override fun onFailure(call: Call<T>, e: Throwable) {
                // Retrofit reports connection and timeout failures as IOException, so those get
                // the network hint, and any other throwable gets the broader message.
                val message: String = when (e) {
                    is IOException -> "Please check your network connection."
                    else -> "Please check your network connection or try after sometime."
                }

                if (null != executor) {
                    executor.execute { back.onError(message) }
                } else {
                    BusinessExecutor.instance.backgroundExecutor.execute { back.onError(message) }
                }
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (null != executor) {
                    executor.execute { handleResponse(response, back) }
                } else {
                    BusinessExecutor.instance.backgroundExecutor.execute { handleResponse(response, back) }
                }
            }
        })
    }

    /**
     * Logs status code, method, host plus path (URL.path drops the query string) and reason phrase
     * at error level with a ServerResponseException. A malformed URL is logged with only the code.
     */
    fun logHttpError(response: Response<T>) {
        var message = ""
        try {
            val url = URL(response.raw().request.url.toString())
            val hostAndPath = url.host + url.path

            message = "Server Responded: " + response.code() +
                    "; Request: " + response.raw().request.method +
                    "; Url: '" + hostAndPath + "'" +
                    "; Message: '" + response.raw().message + "';"

            val serverException = ServerResponseException(message)
            Log.instance.error("HttpCallAdapter", message, serverException)
        } catch (e: MalformedURLException) {
            val message2 = "MalformedURLException: " + e.message
            val serverException2 = ServerResponseException("Server Responded: " +
                    response.code() +
                    ". MalformedURLException: " +
                    e.message)

            Log.instance.error("HttpCallAdapter", message2, serverException2)
        }
    }

    fun handleResponse(response: Response<T>, back: HttpCallBack<T>) {
        when (response.code()) {
            in 200..299 -> {
                // serverTime is the Date header in epoch milliseconds, or -1 when the header is
                // absent or unparseable.
                val date = response.headers().getDate("Date")
                val serverTime: Long = when (date) {
                    null -> -1
                    else -> date.time
                }
                back.onResponse(response.body(), serverTime)

                // networkTime spans OkHttp's sent-to-received stamps, while totalTime runs from
                // the callback's startTime to now and so includes executor queueing. For example,
                // sent at 1000, received at 1250, startTime 900 and now 1400 give 250 and 500.
                val networkTime = response.raw().receivedResponseAtMillis - response.raw().sentRequestAtMillis
                val totalTime = System.currentTimeMillis() - back.startTime
                val httpUrl = response.raw().request.url
                val requestHost = httpUrl.host
                back.onNetworkLog(networkTime, totalTime, back.startTime, requestHost)
            }

            401 -> {
                logHttpError(response)
                back.onUnauthorized(response)
            }

            // Any other code below 400: read the error body
            in Int.MIN_VALUE..399 -> {
                // Because 200..299 matched earlier, this branch sees codes such as 1xx or 3xx. An
                // unreadable error body leaves jsonResponse empty, so no es is found.
                var message: String? = null
                logHttpError(response)
                var esCode: String? = null
                var jsonResponse = JSONObject()
                try {
                    jsonResponse = JsonResponseBodyConverter().convert(response.errorBody()) ?: JSONObject()
                } catch (e: IOException) {
                    message = e.message
                    Log.instance.debug("HttpCallAdapter", message)
                }

                if (jsonResponse.keys().hasNext() && jsonResponse.has("es") && !jsonResponse.isNull("es")) {
                    try {
                        esCode = jsonResponse.getString("es")
                        if (null == esCode || esCode.isEmpty() || Integer.parseInt(esCode) == 0) {
                            esCode = null
                        }
                    } catch (ex: JSONException) {
                        esCode = null
                    }
                }

                // An "es" that is missing, empty or 0 gives the network message, and es 1 reports
                // a non-empty "message" or the busy text. es 2 hands the whole object to
                // onJsonResponse. For example, {"es":"1","message":"Invalid flat"} calls
                // onError("Invalid flat").
                if (null != esCode) {
                    if (Integer.parseInt(esCode) == 1) {
                        var errorMessage: String? = null
                        if (jsonResponse.keys().hasNext() && jsonResponse.has("message") && !jsonResponse.isNull("message")) {
                            try {
                                errorMessage = jsonResponse.getString("message")
                                if (null == errorMessage || errorMessage.isEmpty()) {
                                    errorMessage = null
                                }
                            } catch (ex: JSONException) {
                                errorMessage = null
                            }
                        }

                        if (null != errorMessage) {
                            back.onError(errorMessage)
                        } else {
                            back.onError("Acme servers are busy, please wait for a moment and try again.")
                        }
                    } else if (Integer.parseInt(esCode) == 2) {
                        back.onJsonResponse(jsonResponse)
                    }
                } else {
                    back.onError("Please check your network connection or try after sometime.")
                }
            }

            else -> {
                // Codes of 400 and above other than 401, such as 404 or 500, are logged and get
                // the busy message.
                logHttpError(response)
                back.onError("Acme servers are busy, please wait for a moment and try again.")
            }
        }
    }
}
