// Stand-in for Google Play Billing (com.android.billingclient:billing 5+), which no registry here serves.
// There is no Play Store behind it, so it answers UNPAID: a billing flow is refused with
// BILLING_UNAVAILABLE and a purchase query returns no purchases. Product details are made from the
// ids asked for, so that plans can be shown. Only test code in this package may approve payments
// (paymentsApproved); then a flow ends in one purchase that still has to be acknowledged.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Keeps one static purchase list shared by every client: launchBillingFlow appends to it,
 * queryPurchasesAsync filters it by product type and acknowledgePurchase flags its entries, each
 * answering on the main looper.
 */
public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTED = 2;
        public static final int CLOSED = 3;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
    }

    // Set only by tests; while false no purchase can be made.
    static boolean paymentsApproved;
    // Purchases made on this device while payments were approved.
    static final List<Purchase> purchases = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private int connectionState = ConnectionState.DISCONNECTED;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public int getConnectionState() {
        return connectionState;
    }

    /**
     * Play Billing binds to the Play service before it answers, but this stub reports OK at once,
     * and none of its calls checks the connection state.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        connectionState = ConnectionState.CONNECTED;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    /**
     * Gives details for every requested id, where Play returns only products that are set up for
     * the app.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        mainHandler.post(() -> detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> owned = new ArrayList<>();
        synchronized (purchases) {
            for (Purchase purchase : purchases) if (params.productType.equals(purchase.productType)) owned.add(purchase);
        }
        mainHandler.post(() -> purchasesListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), owned));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!paymentsApproved) {
            // As Play Billing does, a flow that can't start is also reported to the purchases listener.
            BillingResult refused = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "No Play Store: payments are unavailable");
            if (listener != null) mainHandler.post(() -> listener.onPurchasesUpdated(refused, null));
            return refused;
        }
        List<Purchase> made = new ArrayList<>();
        try {
            for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
                JSONObject json = new JSONObject()
                        .put("orderId", "order-" + UUID.randomUUID())
                        .put("productId", p.productDetails.getProductId())
                        .put("purchaseToken", UUID.randomUUID().toString())
                        .put("purchaseState", Purchase.PurchaseState.PURCHASED);
                Purchase purchase = new Purchase(json.toString(), "");
                purchase.productType = p.productDetails.productType;
                made.add(purchase);
            }
        } catch (JSONException e) {
            return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, e.toString());
        }
        synchronized (purchases) {
            purchases.addAll(made);
        }
        if (listener != null) mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), made));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                    code = BillingResponseCode.OK;
                }
            }
        }
        BillingResult result = new BillingResult(code, code == BillingResponseCode.OK ? "" : "Purchase not owned");
        mainHandler.post(() -> ackListener.onAcknowledgePurchaseResponse(result));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds even without a listener or enablePendingPurchases, where Play Billing's build
         * throws IllegalArgumentException.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
