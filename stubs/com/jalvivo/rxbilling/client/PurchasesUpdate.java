// Stand-in for the RxBilling client's purchase update (see RxBilling): the billing response code of a purchase flow
// and the purchases it brought.
package com.jalvivo.rxbilling.client;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.List;

public class PurchasesUpdate {
    private final int code;
    private final List<Purchase> purchases;

    public PurchasesUpdate(int code, List<Purchase> purchases) {
        this.code = code;
        this.purchases = purchases;
    }

    public int getCode() {
        return code;
    }

    public List<Purchase> getPurchases() {
        return purchases;
    }

    public boolean isSuccess() {
        return code == BillingClient.BillingResponseCode.OK;
    }

    @Override
    public String toString() {
        return "PurchasesUpdate(code=" + code + ", purchases=" + purchases + ")";
    }
}
