/*
 * Loads a batch of native feed ads through TTVfNative and hands them to BaseNativeAdLoader as
 * NativeAdData items. The constructor fixes the slot parameters and builds one logo Material that
 * every item from this loader shares, using a default URL when none is given. doLoad checks SDK
 * init, asks for up to three ads, times the request and, on success, wraps each non-null object.
 * destroy drops the SDK handle.
 */
package com.ixtavio.mobad.pangolin;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfObject;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.mobad.ad.nativead.INativeAdData;
import com.ixtavio.mobad.ad.nativead.Material;
import com.ixtavio.mobad.ad.nativead.MaterialData;
import com.ixtavio.mobad.ad.nativead.NativeAdListener;
import com.ixtavio.mobad.base.BaseNativeAdLoader;
import com.ixtavio.mobad.service.report.ChannelReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class NativeListAd extends BaseNativeAdLoader {
    private static final String TAG = NativeListAd.class.getSimpleName();
    private Context context;
    private TTVfNative vfNative;
    private String posId;
    private String codeId;
    private int imageHeight;
    private int imageWidth;
    private Material logoMaterial;


    public NativeListAd(Context context,
                        String posId,
                        String codeId,
                        TTVfNative vfNative,
                        int imageHeight,
                        int imageWidth,
                        String logoUrl,
                        NativeAdListener listener) {
        super(listener);
        this.context = context;
        this.posId = posId;
        this.codeId = codeId;
        this.vfNative = vfNative;
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
        // An empty or null logoUrl selects the default logo address.
        this.logoMaterial = new MaterialData(TextUtils.isEmpty(logoUrl)
                ? "https://images.example/union/adlogo/tt.png"
                : logoUrl, "");
    }

    @Override
    public boolean doLoad(String adToken) {
        // Without SDK init, -20001 is reported with zero elapsed time, -1 goes to the base, and
        // true marks the request as handled.
        if (!TTVfSdk.isInitSuccess()) {
            ChannelReporter.getInstance().reportLoadFail(this.posId, "pangolin", adToken, -20001, 0L);
            notifyLoadFailed(-1, "tt error not init");
            return true;
        }
        // Width comes before height here, while the constructor takes height first.
        VfSlot vfSlot = new VfSlot.Builder()
                .setCodeId(this.codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(this.imageWidth, this.imageHeight)
                .setDownloadType(1)
                .setAdCount(3)
                .build();
        // Elapsed time is measured with the monotonic clock; starting at 5000 and finishing at
        // 5400 reports 400 ms.
        final long startTime = SystemClock.elapsedRealtime();
        this.vfNative.loadVfList(vfSlot, new TTVfNative.VfListListener() {
            @Override
            public void onError(int code, String msg) {
                LogTool.debug(TAG, "TTNativeAd onError msg=" + msg);
                ChannelReporter.getInstance().reportLoadFail(posId, "pangolin", adToken, code, SystemClock.elapsedRealtime() - startTime);
                // The SDK message is passed on unchanged, with only the code mapped.
                notifyLoadFailed(ErrorCodeMapper.map(code), msg);
            }

            @Override
            public void onVfListLoad(List<TTVfObject> list) {
                LogTool.debug(TAG, "TTNativeAd onFeedAdLoad");
                // Success is reported before the list is checked, so a null list still counts as a
                // load success and yields null data.
                ChannelReporter.getInstance().reportLoadSuccess(posId, "pangolin", adToken, SystemClock.elapsedRealtime() - startTime);
                List<INativeAdData> data = null;
                if (list != null) {
                    data = new ArrayList<>();
                    for (TTVfObject ttVfObject : list) {
                        // Null entries are skipped, so fewer items than the SDK returned may reach
                        // the listener.
                        if (ttVfObject != null) {
                            data.add(new NativeAdData(ttVfObject, posId, logoMaterial, adToken));
                        }
                    }
                }
                notifyLoadSuccess(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        // No setup is needed before delivery; the items were fully built above.
                        return true;
                    }
                }, data);
            }
        });
        return true;
    }

    @Override
    public int getChannel() {
        return 0;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The base cleanup runs first, then the SDK handle is released.
        this.vfNative = null;
    }
}
