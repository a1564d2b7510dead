/*
 * Sends an HTTP call that returns a JSON object and hands its outcome to the caller as an Either.
 * A server error gives Left Empty. A failure gives Left FeatureError carrying the message. A
 * success gives Right of the transformed JSON, or Left ServerError when the body is null.
 */
package com.selrivo.user.common.base

import com.selrivo.user.common.exception.EitherLeft
import com.selrivo.user.rest.BaseJsonHttpCallBack
import com.selrivo.user.rest.HttpCall
import com.selrivo.user.rest.filters.AuthStatusFilter
import com.selrivo.user.rest.filters.FilterFactory
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class NetworkHandler @Inject constructor(private val filterFactory: FilterFactory){

  fun <R> request(call: HttpCall<JSONObject>, transform: (JSONObject) -> R,
                  callback: (Either<EitherLeft, R>) -> Unit) {
    // Every handler assigns result just before calling callback, so the !! reads never see null.
    var result: Either<EitherLeft, R>? = null

    val callBack = object : BaseJsonHttpCallBack() {
      override fun handleServerError(data: JSONObject?, message: String) {
        result = Either.Left(EitherLeft.Empty)
        callback(result!!)
      }

      override fun handleFailure(message: String?, error: JSONObject?) {
        result = Either.Left(EitherLeft.FeatureError(message))
        callback(result!!)
      }

      override fun handleSuccess(json: JSONObject?, serverTime: Long) {
        result = if (json != null) Either.Right(transform(json)) else Either.Left(EitherLeft.ServerError)
        callback(result!!)
      }
    }
    // Every request goes through the auth status filter.
    callBack.filters.add(AuthStatusFilter.instance)
    // The filter is added before enqueue so it is already in place for the response.
    call.enqueue(callBack)
  }
}
