// Stand-in for the RxBilling client (Google Play Billing is a store service; the RxBilling library is not served
// here): it answers the product details from the product list beside it (products.json) and answers unpaid: nobody
// owns a product. Only a test's own call to recordPurchase adds a purchase (and reports it as a purchase update). Play Billing's own classes are the real ones.
package com.jalvivo.rxbilling.client;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.jalvivo.rxbilling.lifecycle.Connectable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.processors.PublishProcessor;

public class RxBilling implements Connectable<Boolean> {
    private static final List<Purchase> PURCHASES = new CopyOnWriteArrayList<>();
    private static final PublishProcessor<PurchasesUpdate> UPDATES = PublishProcessor.create();

    /** For tests: the store records a purchase of this product (type "subs" or "inapp"), as if it had been paid. */
    public static void recordPurchase(String productId, String type) throws JSONException {
        JSONObject json = new JSONObject()
                .put("orderId", "GPA.local-" + (PURCHASES.size() + 1))
                .put("packageName", "com.cyrirel.sleep")
                .put("productId", productId)
                .put("type", type)
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0)
                .put("purchaseToken", "token-" + productId)
                .put("acknowledged", false);
        Purchase purchase = new Purchase(json.toString(), "");
        PURCHASES.add(purchase);
        UPDATES.onNext(new PurchasesUpdate(BillingClient.BillingResponseCode.OK, Collections.singletonList(purchase)));
    }

    /** For tests: the store forgets every purchase. */
    public static void clearPurchases() {
        PURCHASES.clear();
    }

    @Override
    public Flowable<Boolean> connect() {
        return Flowable.just(true).concatWith(Flowable.never());
    }

    /** Results of purchase flows, as they come. */
    public Flowable<PurchasesUpdate> observeUpdates() {
        return UPDATES;
    }

    public Single<List<SkuDetails>> getSkuDetails(SkuDetailsParams params) {
        return Single.fromCallable(() -> {
            List<SkuDetails> details = new ArrayList<>();
            JSONArray products = products();
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                if (params.getSkuType().equals(product.getString("type"))
                        && params.getSkusList().contains(product.getString("productId"))) {
                    details.add(new SkuDetails(product.toString()));
                }
            }
            return details;
        });
    }

    public Single<List<Purchase>> getPurchases(String skuType) {
        return Single.fromCallable(() -> {
            List<Purchase> owned = new ArrayList<>();
            for (Purchase purchase : PURCHASES) {
                if (skuType.equals(new JSONObject(purchase.getOriginalJson()).getString("type"))) {
                    owned.add(purchase);
                }
            }
            return owned;
        });
    }

    public Single<List<PurchaseHistoryRecord>> getPurchaseHistory(String skuType) {
        return getPurchases(skuType).map(owned -> {
            List<PurchaseHistoryRecord> history = new ArrayList<>();
            for (Purchase purchase : owned) {
                history.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
            }
            return history;
        });
    }

    /** The purchase dialog: the user pays nothing here, so the flow ends as cancelled. */
    public Completable launchFlow(Activity activity, BillingFlowParams params) {
        return Completable.error(new IllegalStateException("Purchase cancelled: the store stand-in takes no payment"));
    }

    public Completable consumeProduct(ConsumeParams params) {
        return Completable.fromAction(() -> {
            for (Purchase purchase : PURCHASES) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    PURCHASES.remove(purchase);
                }
            }
        });
    }

    public Completable acknowledge(AcknowledgePurchaseParams params) {
        return Completable.complete();
    }

    private static JSONArray products() throws IOException, JSONException {
        try (InputStream in = RxBilling.class.getResourceAsStream("products.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }
}
