/*
 * Handles the pay button of the payment screen in two steps that always run in this order. First
 * it records a metrics event: "sign up" with an occupancy map when the activity's type is
 * "MOVEIN", and "move out delete" with a move-out map for any other type. Then, only if the view
 * state holds an amount break-up, a payment request, and that request's URL and token, it builds a
 * form-encoded body of the items, flat id, move type, token, final amount, redirect target and
 * move-in id. It opens a web view that posts this body to the request URL.
 */
package app.welvovel.listeners

import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selrivo.user.common.ui.CustomWebviewActivity
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class PaymentClickListener(val activity: PaymentActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        if(activity.type=="MOVEIN") {
            // A null user type gives a null label to the map rather than skipping the event.
            val user_type = if(activity.userType!=null) KotlinUtils.getUserTypeLabel(activity.userType!!) else null
            activity.savePropertyForMetrics(
                "sign up",
                CommonUtility.buildOccupancyMap(
                    "pay now",
                    "moving in",
                    user_type,
                    "move in application",
                    KotlinUtils.getStatusLabel(activity.status)
                )
            )
        }
        else{
            activity.savePropertyForMetrics(
                "move out delete",
                CommonUtility.buildMoveOutMap(
                    "pay now",
                    "move out application",
                    KotlinUtils.getStatusLabel(activity.status)
                )
            )
        }
        // If any of these five values is null, only the metrics event is recorded and nothing
        // opens.
        if(activity.viewModel.viewState.value?.data?.amountBreakUp!=null && activity.viewModel.viewState.value?.data?.paymentEntity !=null && activity.viewModel.viewState.value?.data?.paymentEntity!!.paymentRequest!=null && activity.viewModel.viewState.value?.data?.paymentEntity!!.paymentRequest!!.url!=null && activity.viewModel.viewState.value?.data?.paymentEntity!!.paymentRequest!!.token!=null){
            val jsonArray= JsonArray()
            for ( data in  activity.viewModel.viewState.value!!.data!!.amountBreakUp!!) {
                val jsonObject= JsonObject()
                jsonObject.addProperty("type",data.type)
                // The currency symbol is removed and the result trimmed: with a symbol "$", "$
                // 500" becomes "500".
                jsonObject.addProperty("amt",data.amount!!.replace(KotlinUtils.getCurrencySymbol(),"").trim())
                jsonObject.addProperty("description",data.desc)
                jsonArray.add(jsonObject)
            }
            var packageData=""
            try {
                // The type field is derived again from activity.type, so "MOVEIN" sends "movein"
                // and any other value sends "moveout".
                packageData = "items=" + URLEncoder.encode(jsonArray.toString(), StandardCharsets.UTF_8.name()) +
                        "&flat_id=" + URLEncoder.encode(activity.flatId, StandardCharsets.UTF_8.name()) + "&type=" + URLEncoder.encode(if(activity.type=="MOVEIN") "movein" else "moveout", StandardCharsets.UTF_8.name()) + "&Authorization=" + URLEncoder.encode(
                    activity.viewModel.viewState.value!!.data!!.paymentEntity!!.paymentRequest!!.token!!, StandardCharsets.UTF_8.name()
                )+ "&final_amount=" +URLEncoder.encode(
                    activity.viewModel.viewState.value!!.data!!.amount!!.replace("-",""), StandardCharsets.UTF_8.name())+
                        "&redirect_to="+ URLEncoder.encode(
                    "move_in_out", StandardCharsets.UTF_8.name())+"&request_id="+ URLEncoder.encode(
                    activity.moveInId, StandardCharsets.UTF_8.name())
            } catch (e: UnsupportedEncodingException) {
                // On an encoding failure packageData stays empty, but the web view is still
                // opened.
                Log.e("PaymentActivity",e.message,e)
            }
            // the post data carries the authorization token, so it is not logged
            Log.i("PaymentActivity", "starting payment webview")
            activity.startActivity(
                CustomWebviewActivity.createIntentWithPostData(
                    activity,
                    activity.viewModel.viewState.value!!.data!!.paymentEntity!!.paymentRequest!!.url!!,
                    packageData
                )
            )
        }
    }
}
