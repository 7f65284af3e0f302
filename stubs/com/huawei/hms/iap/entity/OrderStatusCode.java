// Stand-in for Huawei Mobile Services' in-app purchases (com.huawei.hms.iap), which no registry serves:
// the result codes of a purchase or a billing call. The values are this stand-in's own.
package com.huawei.hms.iap.entity;

public final class OrderStatusCode {
    public static final int ORDER_STATE_SUCCESS = 0;
    public static final int ORDER_STATE_FAILED = -1;
    public static final int ORDER_STATE_CANCEL = 1;
    public static final int ORDER_PRODUCT_OWNED = 2;

    private OrderStatusCode() {
    }
}
