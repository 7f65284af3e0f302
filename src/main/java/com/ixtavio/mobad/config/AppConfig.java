/*
 * Holds ad settings for seven ad formats plus four download-related flags, and converts them to
 * and from the wire library's stream types. Decoding goes through AppConfigAdapter.decode, which
 * feeds each numbered field into an AppConfigBuilder and calls build once the reader reports -1.
 * Encoding goes through the adapter's writer method, and a companion size method walks the same
 * fields. Field numbers 1 to 7 carry the AdConfig values and 8 to 11 the scalars, and all three
 * adapter methods must agree on them. Every field is optional: null means absent, and writing and
 * toString both skip nulls.
 */
package com.ixtavio.mobad.config;

import com.heytap.nearx.protobuff.wire.a_2;
import com.heytap.nearx.protobuff.wire.b;
import com.heytap.nearx.protobuff.wire.e;
import com.heytap.nearx.protobuff.wire.f;
import com.heytap.nearx.protobuff.wire.g;

import java.io.IOException;

import okio.ByteString;

public final class AppConfig extends b<AppConfig, AppConfig.AppConfigBuilder> {
    public static final e<AppConfig> ADAPTER = new AppConfig.AppConfigAdapter();
    private static final long serialVersionUID = 0L;
    /**
     * None of these defaults is filled in by build or by the adapter, so a field missing from the
     * input stays null in the built object.
     */
    public static final Boolean DEFAULT_DEVICE_ID_REQUIRED = false;
    public static final Integer DEFAULT_MAX_DOWNLOAD_NUMS = 3;
    public static final Boolean DEFAULT_SHOW_DOWNLOAD_TOAST_BAR = true;
    public static final Boolean DEFAULT_WIFI_REMIND_DOWNLOAD;
    public final AdConfig interstitialAdConfig;
    public final AdConfig interstitialVideoAdConfig;
    public final AdConfig rewardVideoAdConfig;
    public final AdConfig nativeAdConfig;
    public final AdConfig nativeTemplateAdConfig;
    public final AdConfig bannerAdConfig;
    public final AdConfig splashAdConfig;
    public final Boolean deviceIdRequired;
    public final Integer maxDownloadNums;
    public final Boolean isShowDownloadToastBar;
    public final Boolean isWifiRemindDownload;

    /**
     * Stores every argument as given, with no null checks or defaults, and passes unknownFields to
     * the superclass together with ADAPTER. AppConfigBuilder.build is the caller shown here.
     */
    public AppConfig(AdConfig interstitialAdConfig, AdConfig interstitialVideoAdConfig, AdConfig rewardVideoAdConfig, AdConfig nativeAdConfig, AdConfig nativeTemplateAdConfig, AdConfig bannerAdConfig, AdConfig splashAdConfig, Boolean deviceIdRequired, Integer maxDownloadNums, Boolean isShowDownloadToastBar, Boolean isWifiRemindDownload, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.interstitialAdConfig = interstitialAdConfig;
        this.interstitialVideoAdConfig = interstitialVideoAdConfig;
        this.rewardVideoAdConfig = rewardVideoAdConfig;
        this.nativeAdConfig = nativeAdConfig;
        this.nativeTemplateAdConfig = nativeTemplateAdConfig;
        this.bannerAdConfig = bannerAdConfig;
        this.splashAdConfig = splashAdConfig;
        this.deviceIdRequired = deviceIdRequired;
        this.maxDownloadNums = maxDownloadNums;
        this.isShowDownloadToastBar = isShowDownloadToastBar;
        this.isWifiRemindDownload = isWifiRemindDownload;
    }

    @Override
    public String toString() {
        // Each non-null field is appended with a leading ", ", and the first two characters are
        // then swapped for the class prefix. For example, with only maxDownloadNums = 3 set, the
        // buffer holds ", maxDownloadNums=3" and the result is AppConfig{maxDownloadNums=3}.
        StringBuilder builder = new StringBuilder();
        if (this.interstitialAdConfig != null) {
            builder.append(", interstitialAdConfig=");
            builder.append(this.interstitialAdConfig);
        }
        if (this.interstitialVideoAdConfig != null) {
            builder.append(", interstitialVideoAdConfig=");
            builder.append(this.interstitialVideoAdConfig);
        }
        if (this.rewardVideoAdConfig != null) {
            builder.append(", rewardVideoAdConfig=");
            builder.append(this.rewardVideoAdConfig);
        }
        if (this.nativeAdConfig != null) {
            builder.append(", nativeAdConfig=");
            builder.append(this.nativeAdConfig);
        }
        if (this.nativeTemplateAdConfig != null) {
            builder.append(", nativeTemplateAdConfig=");
            builder.append(this.nativeTemplateAdConfig);
        }
        if (this.bannerAdConfig != null) {
            builder.append(", bannerAdConfig=");
            builder.append(this.bannerAdConfig);
        }
        if (this.splashAdConfig != null) {
            builder.append(", splashAdConfig=");
            builder.append(this.splashAdConfig);
        }
        if (this.deviceIdRequired != null) {
            builder.append(", deviceIdRequired=");
            builder.append(this.deviceIdRequired);
        }
        if (this.maxDownloadNums != null) {
            builder.append(", maxDownloadNums=");
            builder.append(this.maxDownloadNums);
        }
        if (this.isShowDownloadToastBar != null) {
            builder.append(", isShowDownloadToastBar=");
            builder.append(this.isShowDownloadToastBar);
        }
        if (this.isWifiRemindDownload != null) {
            builder.append(", isWifiRemindDownload=");
            builder.append(this.isWifiRemindDownload);
        }
        // If every field is null the buffer is empty. StringBuilder.replace clamps the end index
        // to the length, so the result is AppConfig{} rather than an exception.
        return builder.replace(0, 2, "AppConfig{").append('}').toString();
    }

    static {
        // Java runs static initializers in textual order, so this runs after the field
        // initializers above. DEFAULT_SHOW_DOWNLOAD_TOAST_BAR is already true here, and
        // DEFAULT_WIFI_REMIND_DOWNLOAD becomes the same Boolean, true.
        DEFAULT_WIFI_REMIND_DOWNLOAD = DEFAULT_SHOW_DOWNLOAD_TOAST_BAR;
    }

    /**
     * Maps AppConfig to and from field numbers 1 to 11. The size method, the writer and decode
     * must use the same number and the same sub-adapter for each field.
     */
    private static final class AppConfigAdapter extends e<AppConfig> {
        AppConfigAdapter() {
            super(a_2.c, AppConfig.class);
        }

        @Override
        public int a(AppConfig value) {
            // Adds one term per field, and each term is zero when its field is null. It uses the
            // same order, numbers and sub-adapters as the writer below. The result of
            // value.l().size() is added last, which matches the writer's final writer.a(value.l())
            // call. Changing a number or an adapter here without changing the writer would make
            // the two disagree.
            return (value.interstitialAdConfig != null ? AdConfig.ADAPTER.a(1, value.interstitialAdConfig) : 0) + (value.interstitialVideoAdConfig != null ? AdConfig.ADAPTER.a(2, value.interstitialVideoAdConfig) : 0) + (value.rewardVideoAdConfig != null ? AdConfig.ADAPTER.a(3, value.rewardVideoAdConfig) : 0) + (value.nativeAdConfig != null ? AdConfig.ADAPTER.a(4, value.nativeAdConfig) : 0) + (value.nativeTemplateAdConfig != null ? AdConfig.ADAPTER.a(5, value.nativeTemplateAdConfig) : 0) + (value.bannerAdConfig != null ? AdConfig.ADAPTER.a(6, value.bannerAdConfig) : 0) + (value.splashAdConfig != null ? AdConfig.ADAPTER.a(7, value.splashAdConfig) : 0) + (value.deviceIdRequired != null ? e.c_3.a(8, value.deviceIdRequired) : 0) + (value.maxDownloadNums != null ? e.d_3.a(9, value.maxDownloadNums) : 0) + (value.isShowDownloadToastBar != null ? e.c_3.a(10, value.isShowDownloadToastBar) : 0) + (value.isWifiRemindDownload != null ? e.c_3.a(11, value.isWifiRemindDownload) : 0) + value.l().size();
        }

        @Override
        public void a(g writer, AppConfig value) throws IOException {
            // Fields are written in ascending number order and nulls are skipped, so an absent
            // field produces nothing for its number. The AdConfig fields go through
            // AdConfig.ADAPTER, the Boolean flags through e.c_3 and the Integer through e.d_3.
            if (value.interstitialAdConfig != null) {
                AdConfig.ADAPTER.a(writer, 1, value.interstitialAdConfig);
            }

            if (value.interstitialVideoAdConfig != null) {
                AdConfig.ADAPTER.a(writer, 2, value.interstitialVideoAdConfig);
            }

            if (value.rewardVideoAdConfig != null) {
                AdConfig.ADAPTER.a(writer, 3, value.rewardVideoAdConfig);
            }

            if (value.nativeAdConfig != null) {
                AdConfig.ADAPTER.a(writer, 4, value.nativeAdConfig);
            }

            if (value.nativeTemplateAdConfig != null) {
                AdConfig.ADAPTER.a(writer, 5, value.nativeTemplateAdConfig);
            }

            if (value.bannerAdConfig != null) {
                AdConfig.ADAPTER.a(writer, 6, value.bannerAdConfig);
            }

            if (value.splashAdConfig != null) {
                AdConfig.ADAPTER.a(writer, 7, value.splashAdConfig);
            }

            if (value.deviceIdRequired != null) {
                e.c_3.a(writer, 8, value.deviceIdRequired);
            }

            if (value.maxDownloadNums != null) {
                e.d_3.a(writer, 9, value.maxDownloadNums);
            }

            if (value.isShowDownloadToastBar != null) {
                e.c_3.a(writer, 10, value.isShowDownloadToastBar);
            }

            if (value.isWifiRemindDownload != null) {
                e.c_3.a(writer, 11, value.isWifiRemindDownload);
            }

            // Called after every known field has been written, so whatever l() holds follows them.
            writer.a(value.l());
        }

        /**
         * Reads tags until the reader returns -1 and routes each known number to its builder
         * setter. A number that appears twice calls its setter twice, so the later value replaces
         * the earlier one.
         */
        public AppConfig decode(f reader) throws IOException {
            AppConfigBuilder builder = new AppConfigBuilder();
            // The token taken before the loop is handed back to reader.a when input ends, just
            // before build runs.
            long token = reader.a();

            while(true) {
                int tag = reader.b();
                if (tag == -1) {
                    reader.a(token);
                    return builder.build();
                }

                switch(tag) {
                case 1:
                    builder.setInterstitialAdConfig((AdConfig)AdConfig.ADAPTER.b(reader));
                    break;
                case 2:
                    builder.setInterstitialVideoAdConfig((AdConfig)AdConfig.ADAPTER.b(reader));
                    break;
                case 3:
                    builder.setRewardVideoAdConfig((AdConfig)AdConfig.ADAPTER.b(reader));
                    break;
                case 4:
                    builder.setNativeAdConfig((AdConfig)AdConfig.ADAPTER.b(reader));
                    break;
                case 5:
                    builder.setNativeTemplateAdConfig((AdConfig)AdConfig.ADAPTER.b(reader));
                    break;
                case 6:
                    builder.setBannerAdConfig((AdConfig)AdConfig.ADAPTER.b(reader));
                    break;
                case 7:
                    builder.setSplashAdConfig((AdConfig)AdConfig.ADAPTER.b(reader));
                    break;
                case 8:
                    builder.setDeviceIdRequired((Boolean)e.c_3.b(reader));
                    break;
                case 9:
                    builder.setMaxDownloadNums((Integer)e.d_3.b(reader));
                    break;
                case 10:
                    builder.setShowDownloadToastBar((Boolean)e.c_3.b(reader));
                    break;
                case 11:
                    builder.setWifiRemindDownload((Boolean)e.c_3.b(reader));
                    break;
                default:
                    // Any number outside 1 to 11 is read using the encoding that reader.c()
                    // reports. It is then stored with its tag through builder.a, and build later
                    // passes super.a() as the unknownFields argument.
                    a_2 fieldEncoding = reader.c();
                    builder.a(tag, fieldEncoding, fieldEncoding.a().b(reader));
                }
            }
        }

        // Adapter entry point for reading; delegates to decode.
        @Override
        public Object b(f reader) throws IOException {
            return decode(reader);
        }
    }

    /**
     * Mutable holder filled by decode or by callers through chained setters. Each setter
     * overwrites its field and returns the same builder.
     */
    public static final class AppConfigBuilder extends b.a<AppConfig, AppConfigBuilder> {
        public AdConfig interstitialAdConfig;
        public AdConfig interstitialVideoAdConfig;
        public AdConfig rewardVideoAdConfig;
        public AdConfig nativeAdConfig;
        public AdConfig nativeTemplateAdConfig;
        public AdConfig bannerAdConfig;
        public AdConfig splashAdConfig;
        public Boolean deviceIdRequired;
        public Integer maxDownloadNums;
        public Boolean isShowDownloadToastBar;
        public Boolean isWifiRemindDownload;

        public AppConfigBuilder() {
        }

        public AppConfig.AppConfigBuilder setInterstitialAdConfig(AdConfig interstitialAdConfig) {
            this.interstitialAdConfig = interstitialAdConfig;
            return this;
        }

        public AppConfig.AppConfigBuilder setDeviceIdRequired(Boolean deviceIdRequired) {
            this.deviceIdRequired = deviceIdRequired;
            return this;
        }

        public AppConfig.AppConfigBuilder setMaxDownloadNums(Integer maxDownloadNums) {
            this.maxDownloadNums = maxDownloadNums;
            return this;
        }

        public AppConfig.AppConfigBuilder setInterstitialVideoAdConfig(AdConfig interstitialVideoAdConfig) {
            this.interstitialVideoAdConfig = interstitialVideoAdConfig;
            return this;
        }

        public AppConfig.AppConfigBuilder setShowDownloadToastBar(Boolean isShowDownloadToastBar) {
            this.isShowDownloadToastBar = isShowDownloadToastBar;
            return this;
        }

        public AppConfig build() {
            // Copies the eleven fields into a new AppConfig unchanged, nulls included. No field is
            // required, so an empty builder yields an instance whose fields are all null.
            return new AppConfig(this.interstitialAdConfig, this.interstitialVideoAdConfig, this.rewardVideoAdConfig, this.nativeAdConfig, this.nativeTemplateAdConfig, this.bannerAdConfig, this.splashAdConfig, this.deviceIdRequired, this.maxDownloadNums, this.isShowDownloadToastBar, this.isWifiRemindDownload, super.a());
        }

        public AppConfig.AppConfigBuilder setRewardVideoAdConfig(AdConfig rewardVideoAdConfig) {
            this.rewardVideoAdConfig = rewardVideoAdConfig;
            return this;
        }

        public AppConfig.AppConfigBuilder setWifiRemindDownload(Boolean isWifiRemindDownload) {
            this.isWifiRemindDownload = isWifiRemindDownload;
            return this;
        }

        public AppConfig.AppConfigBuilder setNativeAdConfig(AdConfig nativeAdConfig) {
            this.nativeAdConfig = nativeAdConfig;
            return this;
        }

        public AppConfig.AppConfigBuilder setNativeTemplateAdConfig(AdConfig nativeTemplateAdConfig) {
            this.nativeTemplateAdConfig = nativeTemplateAdConfig;
            return this;
        }

        public AppConfig.AppConfigBuilder setBannerAdConfig(AdConfig bannerAdConfig) {
            this.bannerAdConfig = bannerAdConfig;
            return this;
        }

        public AppConfig.AppConfigBuilder setSplashAdConfig(AdConfig splashAdConfig) {
            this.splashAdConfig = splashAdConfig;
            return this;
        }
    }
}
