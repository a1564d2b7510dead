/*
 * Starts payment for a move-out whose request was rejected, choosing the route from the reject
 * reason's payment flag. When that flag is true, it builds a form-encoded body from the view
 * state's amount break-up, the response's flat id and the activity's move-in id, then opens a web
 * view that posts this body to the view state's payment URL. Otherwise it opens the payment
 * activity for a result with request code 100, and the data comes from the response itself. The
 * two routes read payment details from different sources: the view state in the first, the
 * response in the second.
 */
package app.welvovel.listeners

import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selrivo.user.common.ui.CustomWebviewActivity
import com.selrivo.user.modules.welvovel.entity.response.MoveInOutStatusResponse
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log
import app.text.AppHelpers
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class MoveOutRejectedPaymentClickListener(val response: MoveInOutStatusResponse,val activity:MoveOutStatusActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        // A null reject reason, payments object or flag all take the else route.
        if(response.rejectReason?.payments?.isERP == true) {
            var packageData=""
            var url:String?=null
            // Without payment details, a break-up or a payment URL in the view state, the click
            // does nothing at all.
            if(activity.viewModel.viewState.value?.data?.paymentDetailInfo!=null && activity.viewModel.viewState.value?.data?.paymentDetailInfo!!.amountBreakUp!=null) {
                url=activity.viewModel.viewState.value?.data?.paymentUrl
                if (url!=null) {
                    val jsonArray = JsonArray()
                    for (data in activity.viewModel.viewState.value?.data?.paymentDetailInfo!!.amountBreakUp!!) {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("type", data.type)
                        // Only the currency symbol is removed, with no trim: with a symbol "$", "$
                        // 500" becomes " 500".
                        jsonObject.addProperty(
                            "amt",
                            data.amount!!.replace(
                                KotlinUtils.getCurrencySymbol(),
                                ""
                            )
                        )
                        jsonObject.addProperty("description", data.desc)
                        jsonArray.add(jsonObject)
                    }

                    try {
                        // Each value is URL-encoded separately, so the JSON array travels as one
                        // items field; flat_id comes from the response and must be non-null.
                        packageData = "items=" + URLEncoder.encode(
                            jsonArray.toString(),
                            StandardCharsets.UTF_8.name()
                        ) + "&flat_id=" +
                                URLEncoder.encode(
                                    response?.flatId!!,
                                    StandardCharsets.UTF_8.name()
                                ) + "&type=" +
                                URLEncoder.encode(
                                    "moveout", StandardCharsets.UTF_8.name()
                                ) + "&request_id=" + URLEncoder.encode(
                            activity.moveInId, StandardCharsets.UTF_8.name()
                        )
                    } catch (e: UnsupportedEncodingException) {
                        // If encoding fails, packageData stays empty and the web view still starts
                        // with an empty body.
                        Log.e("MoveInApplicationActivity",e.message,e)
                    }
                    Log.i(
                        "MoveOutStatusActivity",
                        AppHelpers.concatTwoStrings("starting payment webview", packageData)
                    )
                    activity.startActivity(
                        CustomWebviewActivity.createIntentWithPostData(
                            activity,
                            url!!,
                            packageData
                        )
                    )
                }
            }
        } else {
            // Request code 100 identifies this result in the activity; paymentDetailInfo and
            // flatId must be non-null, a missing societyId becomes "", and the fourth argument
            // only says whether a payment URL exists.
            activity.startActivityForResult(
                PaymentActivity.createIntent(
                    activity,
                    response?.paymentDetailInfo!!,
                    true,
                    response?.paymentUrl!=null,
                null,
                activity.moveInId,
                    true, response?.flatId!!,response?.societyId?:"","MOVEOUT",response.userType,response.status
                ), 100
            )

        }
    }

}
