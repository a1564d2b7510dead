/*
 * Records a metrics event when the pay button on the move-in application is clicked, then opens
 * the payment page in a web view. The metrics step runs only when the current view state holds
 * move-in data. The payment step runs only when it holds a payment breakdown, a payment URL and a
 * payment token. The payment step builds a URL-encoded form body from the breakdown and the flat
 * and request ids, and hands that body to CustomWebviewActivity, which posts it to the payment
 * URL. Both steps read activity.viewModel.viewState.value again rather than keeping one snapshot,
 * and neither runs while that value is null.
 */
package app.welvovel.listeners

import android.view.View
import app.text.AppHelpers
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selrivo.user.common.ui.CustomWebviewActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class MoveInPaymentClickListener(private val activity: MoveInApplicationActivity) :

    View.OnClickListener {

    override fun onClick(view: View) {
        val appUtils = KotlinUtils.Companion
        activity.viewModel.viewState.value?.let {
            // The !! calls below are reached only after this null check on the same state object.
            if (it.moveInData != null) {
                val propertyMap: Map<String, Any?> = CommonUtility.buildOccupancyMap(
                    "pay now",
                    "moving in",
                    AppHelpers.getUserTypeLabel(it.moveInData!!, appUtils),
                    "move in application",
                    AppHelpers.getMoveInStatusLabel(it.moveInData!!, appUtils)
                )
                activity.savePropertyForMetrics("sign up", propertyMap)
            }
        }
        activity.viewModel.viewState.value?.let {
            // The payment URL becomes the web view's target, and the breakup list becomes the
            // items field. Without either one, nothing is opened.
            if(it.data?.paymentBreakUp != null && it.data?.paymentUrl != null) {
                val token = activity.viewModel.viewState.value?.data?.paymentToken
                if (token != null) {
                    // If encoding throws, this stays empty and the web view is still started with
                    // an empty post body.
                    var postData = ""
                    try {
                        val array = JsonArray()
                        // Each breakup entry becomes one JSON object with type, amt and
                        // description. For example, two entries give a two-element JSON array,
                        // which is serialised to text and sent as the single items field.
                        for (up in activity.viewModel.viewState.value!!.data!!.paymentBreakUp!!) {
                            val `object` = JsonObject()
                            `object`.addProperty("type", up.type)
                            `object`.addProperty("amt", up.amount)
                            `object`.addProperty("description", up.name)
                            array.add(`object`)
                        }
                        // Every value is URL-encoded separately, so characters such as & or =
                        // inside a value cannot split the form into extra fields. When the society
                        // amount is missing, final_amount is sent as an empty value.
                        postData = "items=" + URLEncoder.encode(array.toString(), StandardCharsets.UTF_8.name()) +
                                "&flat_id=" + URLEncoder.encode(activity.flatId, StandardCharsets.UTF_8.name()) +
                                "&type=" + URLEncoder.encode("movein", StandardCharsets.UTF_8.name()) +
                                "&Authorization=" + URLEncoder.encode(activity.viewModel.viewState.value!!.data!!.paymentToken!!, StandardCharsets.UTF_8.name()) +
                                "&final_amount=" + URLEncoder.encode(activity.viewModel.viewState.value?.moveInData?.moveInData?.moveInDetails?.payments?.societyAmount ?: "",
                            StandardCharsets.UTF_8.name()) +
                                "&redirect_to=" + URLEncoder.encode("move_in_out", StandardCharsets.UTF_8.name()) +
                                "&request_id="+URLEncoder.encode(activity.moveInId,StandardCharsets.UTF_8.name())
                    } catch (e: UnsupportedEncodingException) {
                        // UTF-8 is a standard charset that every Java platform must support, so
                        // this branch is not expected to run in practice.
                        Log.error("MoveInApplicationActivity", e.message, e)
                    }

                    // The post data carries the payment token, so it is not logged
                    Log.debug("MoveInApplicationActivity", "starting payment webview")
                    // The payment token travels inside the post body as the Authorization field,
                    // not as a request header.
                    activity.startActivity(
                        CustomWebviewActivity.createIntentWithPostData(
                            activity,
                            it.data!!.paymentUrl!!, postData
                        )
                    )
                }
            }
        }
    }
}
