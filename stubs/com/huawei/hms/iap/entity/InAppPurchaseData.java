// Stand-in for Huawei Mobile Services' in-app purchases (com.huawei.hms.iap), which no registry serves:
// one purchase record, read from its JSON text.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    public interface PurchaseState {
        int PURCHASED = 0;
    }

    private final String productId;
    private final String purchaseToken;
    private final int purchaseState;

    /** Throws JSONException when the text is no JSON object or lacks the product id or token. */
    public InAppPurchaseData(String json) throws JSONException {
        if (json == null) {
            throw new JSONException("no purchase data");
        }
        JSONObject object = new JSONObject(json);
        productId = object.getString("productId");
        purchaseToken = object.getString("purchaseToken");
        purchaseState = object.optInt("purchaseState", -1);
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
