/*
 * Starts payment for a move-in request on MoveInStatusActivity. When the status response marks the
 * rejected payment as ERP, it builds a URL-encoded form body from the view state's amount
 * breakdown and opens the payment URL in a web view that posts that body. Otherwise it launches
 * PaymentActivity for a result with request code 100. In the ERP branch nothing happens unless the
 * current view state holds both the amount breakdown and the payment URL.
 */
package app.welvovel.listeners

import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selrivo.user.common.ui.CustomWebviewActivity
import com.selrivo.user.modules.welvovel.entity.response.MoveInOutStatusResponse
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log
import app.text.AppHelpers
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class MoveInPaymentListener(
    private val response: MoveInOutStatusResponse,
    private val activity: MoveInStatusActivity
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        var data = "";
        // The flag is compared with true, so a null rejectReason, payments or isERP falls through
        // to the PaymentActivity branch.
        if (response.rejectReason?.payments?.isERP == true) {
            val amountBreakUpList = activity.viewModel.viewState.value?.data?.paymentDetailInfo?.amountBreakUp
            if (amountBreakUpList != null) {
                val paymentUrl =
                    activity.viewModel.viewState.value
                        ?.data
                        ?.paymentUrl
                if (paymentUrl != null) {
                    // ERP payments are posted to the payment web page as form data
                    val itemsArray = JsonArray()
                    // The !! operators repeat the null checks made above on the same LiveData
                    // value, so they rely on that value not changing between reads.
                    activity.viewModel.viewState.value!!
                        .data!!
                        .paymentDetailInfo!!
                        .amountBreakUp!!
                        .forEach { amountBreakUp ->
                            val items = JsonObject()
                            items.addProperty(
                                "type",
                                amountBreakUp.type
                            )
                            // The currency symbol is stripped so only the number is sent; for
                            // example, the symbol followed by 500 becomes 500.
                            items.addProperty(
                                "amt",
                                amountBreakUp.amount.replace(
                                    KotlinUtils.getCurrencySymbol(), ""
                                )
                            )
                            items.addProperty("description", amountBreakUp.desc)
                            itemsArray.add(items)
                        }

                    try {
                        // The body has the form items=<JSON
                        // array>&flat_id=...&type=movein&request_id=..., and each value is
                        // URL-encoded as UTF-8.
                        data = "items=" + URLEncoder.encode(
                            itemsArray.toString(),
                            StandardCharsets.UTF_8.name()
                        ) + "&flat_id=" + URLEncoder.encode(
                            response.flatId,
                            StandardCharsets.UTF_8.name()
                        ) + "&type=" + URLEncoder.encode(
                            "movein",
                            StandardCharsets.UTF_8.name()
                        ) + "&request_id=" + URLEncoder.encode(
                            activity.moveInId,
                            StandardCharsets.UTF_8.name()
                        )
                    } catch (e: UnsupportedEncodingException) {
                        // If encoding fails, the error is logged and data stays empty, so the web
                        // view is still opened, with an empty body.
                        Log.error(
                            "MoveInStatusActivity",
                            e.message,
                            e
                        )
                    }
                    Log.debug("MoveInStatusActivity", AppHelpers.concatTwoStrings("starting payment webview", data))

                    activity.startActivity(
                        CustomWebviewActivity.createIntentWithPostData(
                            activity,
                            activity.viewModel.viewState.value!!
                                .data!!
                                .paymentUrl!!,
                            data
                        )
                    )
                }
            }
        } else {
            // paymentDetailInfo and flatId must be non-null here or !! throws, while a missing
            // societyId is passed as an empty string.
            activity.startActivityForResult(
                PaymentActivity.createIntent(
                    activity,
                    response.paymentDetailInfo!!,
                    true,
                    response.paymentUrl != null,
                    null,
                    activity.moveInId,
                    true,
                    response.flatId!!,
                    response.societyId ?: "",
                    "MOVEIN",
                    response.userType,
                    response.status
                ), 100
            )
        }
    }
}
