// Stand-in for Huawei Mobile Services' in-app purchases (com.huawei.hms.iap), which no registry serves:
// the billing client. Nothing is ever paid here: products and owned purchases exist only as a test puts
// them in (putProduct, addOwnedPurchase), and the purchase screen's answer is handed in by the test
// (purchaseResult). Owned purchases are served page by page.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IapClient {
    public interface PriceType {
        int IN_APP_CONSUMABLE = 0;
    }

    /** The action of the purchase screen's intent; the product id rides along as an extra. */
    public static final String ACTION_PURCHASE = "com.huawei.hms.iap.action.PURCHASE";
    public static final String EXTRA_PRODUCT_ID = "productId";
    /** Owned purchases served per page. */
    public static final int PAGE_SIZE = 2;

    private static final String EXTRA_RETURN_CODE = "returnCode";
    private static final String EXTRA_DATA = "inAppPurchaseData";
    private static final String EXTRA_SIGNATURE = "inAppDataSignature";
    private static final String TOKEN_PREFIX = "page:";

    private static final Map<String, ProductInfo> products = new LinkedHashMap<>();
    private static final List<String[]> owned = new ArrayList<>();

    /** Test-only: puts a product on sale. */
    public static synchronized void putProduct(ProductInfo product) {
        products.put(product.getProductId(), product);
    }

    /** Test-only: the player owns this purchase (its JSON data and signature) until it is consumed. */
    public static synchronized void addOwnedPurchase(String purchaseData, String signature) {
        owned.add(new String[] {purchaseData, signature});
    }

    /** Test-only: empties the service. */
    public static synchronized void reset() {
        products.clear();
        owned.clear();
    }

    /** Test-only: the result intent the purchase screen hands back. */
    public static Intent purchaseResult(int returnCode, String purchaseData, String signature) {
        return new Intent().putExtra(EXTRA_RETURN_CODE, returnCode)
                .putExtra(EXTRA_DATA, purchaseData)
                .putExtra(EXTRA_SIGNATURE, signature);
    }

    /**
     * Always succeeds in this stub, unlike the real call, which fails with an ApiException when no
     * account is signed in or billing is unavailable.
     */
    public Task<IsEnvReadyResult> isEnvReady() {
        return Task.forResult(new IsEnvReadyResult());
    }

    /**
     * priceType is ignored here, unlike the real service, which returns only products of the asked
     * type.
     */
    public Task<ProductInfoResult> obtainProductInfo(List<String> productIds, int priceType) {
        List<ProductInfo> found = new ArrayList<>();
        synchronized (IapClient.class) {
            for (String id : productIds) {
                if (products.containsKey(id)) {
                    found.add(products.get(id));
                }
            }
        }
        return Task.forResult(new ProductInfoResult(found));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(int priceType, String continuationToken) {
        int start = 0;
        if (continuationToken != null) {
            try {
                start = Integer.parseInt(continuationToken.substring(TOKEN_PREFIX.length()));
            } catch (RuntimeException e) {
                return Task.forException(failure(OrderStatusCode.ORDER_STATE_FAILED, "bad continuation token"));
            }
        }
        List<String> data = new ArrayList<>();
        List<String> signatures = new ArrayList<>();
        String next = null;
        synchronized (IapClient.class) {
            int end = Math.min(owned.size(), start + PAGE_SIZE);
            for (int i = start; i < end; i++) {
                data.add(owned.get(i)[0]);
                signatures.add(owned.get(i)[1]);
            }
            if (end < owned.size()) {
                next = TOKEN_PREFIX + end;
            }
        }
        return Task.forResult(new OwnedPurchasesResult(data, signatures, next));
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(String productId, int priceType) {
        synchronized (IapClient.class) {
            if (!products.containsKey(productId)) {
                return Task.forException(failure(OrderStatusCode.ORDER_STATE_FAILED, "no such product: " + productId));
            }
            for (String[] purchase : owned) {
                if (productId.equals(field(purchase[0], true))) {
                    return Task.forException(failure(OrderStatusCode.ORDER_PRODUCT_OWNED, "already owned: " + productId));
                }
            }
        }
        Intent screen = new Intent(ACTION_PURCHASE).putExtra(EXTRA_PRODUCT_ID, productId);
        return Task.forResult(new PurchaseIntentResult(new Status(0, "purchase screen", screen)));
    }

    public Task<String> consumeOwnedPurchase(String purchaseToken) {
        synchronized (IapClient.class) {
            for (int i = 0; i < owned.size(); i++) {
                if (purchaseToken != null && purchaseToken.equals(field(owned.get(i)[0], false))) {
                    owned.remove(i);
                    return Task.forResult(purchaseToken);
                }
            }
        }
        return Task.forException(failure(OrderStatusCode.ORDER_STATE_FAILED, "not owned: " + purchaseToken));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data.getIntExtra(EXTRA_RETURN_CODE, OrderStatusCode.ORDER_STATE_FAILED),
                data.getStringExtra(EXTRA_DATA), data.getStringExtra(EXTRA_SIGNATURE));
    }

    private static ApiException failure(int code, String message) {
        return new ApiException(new Status(code, message));
    }

    /** The product id or purchase token of a purchase's JSON data, null when it can't be read. */
    private static String field(String purchaseData, boolean productId) {
        try {
            InAppPurchaseData parsed = new InAppPurchaseData(purchaseData);
            return productId ? parsed.getProductId() : parsed.getPurchaseToken();
        } catch (JSONException e) {
            return null;
        }
    }
}
