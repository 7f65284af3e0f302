// Stand-in for the in-app purchase helpers (com.huawei.iap.common) the app was built with, which no
// registry serves: the answer of one billing call.
package com.huawei.iap.common;

public interface IapApiCallback<T> {
    void onSuccess(T result);

    void onFail(Exception e);
}
