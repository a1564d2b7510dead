/*
 * Starts the move-out payment flow. After an optional metrics event, it turns the payment break-up
 * into a JSON array of type, amount and description items. It URL-encodes that array with the flat
 * id, payment token, total amount, move id and fixed type and redirect values into a form body. It
 * then opens CustomWebviewActivity to post that body to the payment URL. Nothing opens unless the
 * break-up, payment URL and token are all present.
 */
package app.welvovel.listeners

import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selrivo.user.common.ui.CustomWebviewActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class MoveOutPayNowClickListener(private val activity: MoveOutApplicationActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Holds the encoded form body; if encoding fails, it stays empty and the webview is still
        // opened with it.
        var data=""
        // Metrics are recorded only when state, data and status are all non-null, and they do not
        // block the payment step.
        if (activity.viewModel.viewState?.value != null && activity.viewModel.viewState?.value?.data != null && activity.viewModel.viewState?.value?.data?.status != null) {
            activity.savePropertyForMetrics(
                "move out delete",
                CommonUtility.buildMoveOutMap(
                    "pay now",
                    "move out application",
                    KotlinUtils.getStatusLabel(activity.viewModel.viewState?.value?.data?.status!!)
                )
            )

        }

        if (activity.viewModel.viewState?.value?.data?.paymentBreakUp != null && activity.viewModel.viewState?.value?.data?.paymentUrl != null && activity.viewModel.viewState?.value?.data?.paymentToken != null) {
            // Each break-up entry becomes one object, for example type fee, amount 500 and name
            // deposit give an object with type, amt and description set to those values.
            val items = JsonArray()
            for (paymentBreakUp in activity.viewModel.viewState?.value?.data?.paymentBreakUp!!) {
                val item = JsonObject()
                item.addProperty("type", paymentBreakUp!!.type)
                item.addProperty("amt", paymentBreakUp.amount)
                item.addProperty("description", paymentBreakUp.name)
                items.add(item)
            }
            // Minus signs are stripped from totalAmount, so -1200 is sent as 1200, and a null
            // total is sent as an empty value.
            val url: String
            try {
                // Form data posted to the payment page
                url = ("items=" + URLEncoder.encode(
                    items.toString(),
                    StandardCharsets.UTF_8.name()
                )
                        + "&flat_id=" + URLEncoder.encode(
                    activity?.flatId,
                    StandardCharsets.UTF_8.name()
                )
                        + "&type=" + URLEncoder.encode("moveout", StandardCharsets.UTF_8.name())
                        + "&Authorization=" + URLEncoder.encode(
                    activity.viewModel.viewState?.value!!.data!!.paymentToken!!,
                    StandardCharsets.UTF_8.name()
                )
                        + "&final_amount=" + URLEncoder.encode(
                    activity.viewModel.viewState?.value!!.data!!.totalAmount?.replace(
                        "-",
                        ""
                    ) ?: "",
                    StandardCharsets.UTF_8.name()
                )
                        + "&redirect_to=" + URLEncoder.encode(
                    "move_in_out",
                    StandardCharsets.UTF_8.name()
                )
                        + "&request_id=" + URLEncoder.encode(
                    activity?.moveId,
                    StandardCharsets.UTF_8.name()
                ))
                data = url
            } catch (e: UnsupportedEncodingException) {
                // The failure is only logged, and data keeps its empty value.
                Log.error("MoveOutApplicationActivity",e.message,e)
            }
                Log.debug("MoveOutApplicationActivity","starting payment webview")
                // The payment URL comes from the same view state, and the check above has already
                // made sure it is not null.
                activity.startActivity(
                    CustomWebviewActivity.createIntentWithPostData(
                        activity,
                        activity.viewModel.viewState?.value!!.data!!.paymentUrl!!,
                        data
                    )
                )

        }


    }


}
