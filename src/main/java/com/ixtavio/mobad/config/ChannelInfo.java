/*
 * Describes one ad channel: a required Channel value and app id, an optional logo URL, and
 * optional ChannelAdConfig entries for seven ad formats. It also converts them to and from the
 * wire library's stream types. ChannelInfoAdapter.decode reads numbered fields into a
 * ChannelInfoBuilder and calls build at the end of input, and build rejects the result when
 * channel or appId is missing. Field 1 is the channel, 2 the app id, 3 the logo URL and 4 to 10
 * the per-format configs, and the size, write and decode methods must use the same numbers. The
 * size and write methods treat fields 1 and 2 as always present.
 */
package com.ixtavio.mobad.config;

import com.heytap.nearx.protobuff.wire.a_2;
import com.heytap.nearx.protobuff.wire.b;
import com.heytap.nearx.protobuff.wire.e;
import com.heytap.nearx.protobuff.wire.f;
import com.heytap.nearx.protobuff.wire.g;

import java.io.IOException;

import okio.ByteString;

public final class ChannelInfo extends b<ChannelInfo, ChannelInfo.ChannelInfoBuilder> {
    public static final e<ChannelInfo> ADAPTER = new ChannelInfo.ChannelInfoAdapter();
    private static final long serialVersionUID = 0L;
    /**
     * Assigned Channel.UNKNOWN in the static block. build does not fall back to it, so a missing
     * channel still makes build throw.
     */
    public static final Channel DEFAULT_CHANNEL;
    public final Channel channel;
    public final String appId;
    public final String logoUrl;
    public final ChannelAdConfig bannerAdConfig;
    public final ChannelAdConfig interstitialAdConfig;
    public final ChannelAdConfig interstitialVideoAdConfig;
    public final ChannelAdConfig rewardVideoAdConfig;
    public final ChannelAdConfig nativeAdConfig;
    public final ChannelAdConfig nativeTemplateAdConfig;
    public final ChannelAdConfig splashAdConfig;

    /**
     * Stores the arguments as given. It does not check channel or appId itself; that check lives
     * in ChannelInfoBuilder.build.
     */
    public ChannelInfo(Channel channel, String appId, String logoUrl, ChannelAdConfig bannerAdConfig, ChannelAdConfig interstitialAdConfig, ChannelAdConfig interstitialVideoAdConfig, ChannelAdConfig rewardVideoAdConfig, ChannelAdConfig nativeAdConfig, ChannelAdConfig nativeTemplateAdConfig, ChannelAdConfig splashAdConfig, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.channel = channel;
        this.appId = appId;
        this.logoUrl = logoUrl;
        this.bannerAdConfig = bannerAdConfig;
        this.interstitialAdConfig = interstitialAdConfig;
        this.interstitialVideoAdConfig = interstitialVideoAdConfig;
        this.rewardVideoAdConfig = rewardVideoAdConfig;
        this.nativeAdConfig = nativeAdConfig;
        this.nativeTemplateAdConfig = nativeTemplateAdConfig;
        this.splashAdConfig = splashAdConfig;
    }

    @Override
    public String toString() {
        // Unlike the optional fields, channel and appId are appended unconditionally, so the
        // buffer is never empty and a null shows as "null". For example, with appId "42" and no
        // optional fields, the output is ChannelInfo{channel= followed by the channel's string
        // form and then , appId=42}.
        StringBuilder builder = new StringBuilder();
        builder.append(", channel=");
        builder.append(this.channel);
        builder.append(", appId=");
        builder.append(this.appId);
        if (this.logoUrl != null) {
            builder.append(", logoUrl=");
            builder.append(this.logoUrl);
        }

        if (this.bannerAdConfig != null) {
            builder.append(", bannerAdConfig=");
            builder.append(this.bannerAdConfig);
        }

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

        if (this.splashAdConfig != null) {
            builder.append(", splashAdConfig=");
            builder.append(this.splashAdConfig);
        }

        return builder.replace(0, 2, "ChannelInfo{").append('}').toString();
    }

    static {
        DEFAULT_CHANNEL = Channel.UNKNOWN;
    }

    private static final class ChannelInfoAdapter extends e<ChannelInfo> {
        ChannelInfoAdapter() {
            super(a_2.c, ChannelInfo.class);
        }

        @Override
        public int a(ChannelInfo value) {
            // Fields 1 and 2 are counted without null checks, matching the writer, which also
            // writes them unconditionally. The other fields contribute zero when null, and
            // l().size() is added last because the writer emits l() last.
            return Channel.ADAPTER.a(1, value.channel) + e.p_2.a(2, value.appId) + (value.logoUrl != null ? e.p_2.a(3, value.logoUrl) : 0) + (value.bannerAdConfig != null ? ChannelAdConfig.ADAPTER.a(4, value.bannerAdConfig) : 0) + (value.interstitialAdConfig != null ? ChannelAdConfig.ADAPTER.a(5, value.interstitialAdConfig) : 0) + (value.interstitialVideoAdConfig != null ? ChannelAdConfig.ADAPTER.a(6, value.interstitialVideoAdConfig) : 0) + (value.rewardVideoAdConfig != null ? ChannelAdConfig.ADAPTER.a(7, value.rewardVideoAdConfig) : 0) + (value.nativeAdConfig != null ? ChannelAdConfig.ADAPTER.a(8, value.nativeAdConfig) : 0) + (value.nativeTemplateAdConfig != null ? ChannelAdConfig.ADAPTER.a(9, value.nativeTemplateAdConfig) : 0) + (value.splashAdConfig != null ? ChannelAdConfig.ADAPTER.a(10, value.splashAdConfig) : 0) + value.l().size();
        }

        @Override
        public void a(g writer, ChannelInfo value) throws IOException {
            // Channel and appId are written first and without a null check; build refuses to
            // create an instance when either one is null.
            Channel.ADAPTER.a(writer, 1, value.channel);
            e.p_2.a(writer, 2, value.appId);
            if (value.logoUrl != null) {
                e.p_2.a(writer, 3, value.logoUrl);
            }

            if (value.bannerAdConfig != null) {
                ChannelAdConfig.ADAPTER.a(writer, 4, value.bannerAdConfig);
            }

            if (value.interstitialAdConfig != null) {
                ChannelAdConfig.ADAPTER.a(writer, 5, value.interstitialAdConfig);
            }

            if (value.interstitialVideoAdConfig != null) {
                ChannelAdConfig.ADAPTER.a(writer, 6, value.interstitialVideoAdConfig);
            }

            if (value.rewardVideoAdConfig != null) {
                ChannelAdConfig.ADAPTER.a(writer, 7, value.rewardVideoAdConfig);
            }

            if (value.nativeAdConfig != null) {
                ChannelAdConfig.ADAPTER.a(writer, 8, value.nativeAdConfig);
            }

            if (value.nativeTemplateAdConfig != null) {
                ChannelAdConfig.ADAPTER.a(writer, 9, value.nativeTemplateAdConfig);
            }

            if (value.splashAdConfig != null) {
                ChannelAdConfig.ADAPTER.a(writer, 10, value.splashAdConfig);
            }

            writer.a(value.l());
        }

        /**
         * Reads tags until the reader returns -1, and a repeated tag overwrites the earlier value.
         * build at the end throws when field 1 or field 2 never produced a value.
         */
        public ChannelInfo decode(f reader) throws IOException {
            ChannelInfo.ChannelInfoBuilder builder = new ChannelInfo.ChannelInfoBuilder();
            long token = reader.a();

            while(true) {
                int tag = reader.b();
                if (tag == -1) {
                    reader.a(token);
                    return builder.build();
                }

                switch(tag) {
                case 1:
                    // If the Channel adapter throws e.a, channel is left unset and the number from
                    // ex.a is stored under tag 1 on the builder. Unless a later field 1 decodes to
                    // a known Channel, build then throws because channel is still null.
                    try {
                        builder.setChannel((Channel)Channel.ADAPTER.b(reader));
                    } catch (e.a ex) {
                        // Unknown enum values are kept as unknown varint fields
                        builder.a(tag, a_2.a, (long)ex.a);
                    }
                    break;
                case 2:
                    builder.setAppId((String)e.p_2.b(reader));
                    break;
                case 3:
                    builder.setLogoUrl((String)e.p_2.b(reader));
                    break;
                case 4:
                    builder.setBannerAdConfig((ChannelAdConfig)ChannelAdConfig.ADAPTER.b(reader));
                    break;
                case 5:
                    builder.setInterstitialAdConfig((ChannelAdConfig)ChannelAdConfig.ADAPTER.b(reader));
                    break;
                case 6:
                    builder.setInterstitialVideoAdConfig((ChannelAdConfig)ChannelAdConfig.ADAPTER.b(reader));
                    break;
                case 7:
                    builder.setRewardVideoAdConfig((ChannelAdConfig)ChannelAdConfig.ADAPTER.b(reader));
                    break;
                case 8:
                    builder.setNativeAdConfig((ChannelAdConfig)ChannelAdConfig.ADAPTER.b(reader));
                    break;
                case 9:
                    builder.setNativeTemplateAdConfig((ChannelAdConfig)ChannelAdConfig.ADAPTER.b(reader));
                    break;
                case 10:
                    builder.setSplashAdConfig((ChannelAdConfig)ChannelAdConfig.ADAPTER.b(reader));
                    break;
                default:
                    // Any number outside 1 to 10 is read using the encoding that reader.c()
                    // reports. It is then kept on the builder with its tag, and build later passes
                    // super.a() as the unknownFields argument.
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
     * Mutable holder filled by decode or by chained setter calls. Each setter overwrites one field
     * and returns this builder.
     */
    public static final class ChannelInfoBuilder extends b.a<ChannelInfo, ChannelInfo.ChannelInfoBuilder> {
        public Channel channel;
        public String appId;
        public String logoUrl;
        public ChannelAdConfig bannerAdConfig;
        public ChannelAdConfig interstitialAdConfig;
        public ChannelAdConfig interstitialVideoAdConfig;
        public ChannelAdConfig rewardVideoAdConfig;
        public ChannelAdConfig nativeAdConfig;
        public ChannelAdConfig nativeTemplateAdConfig;
        public ChannelAdConfig splashAdConfig;

        public ChannelInfoBuilder() {
        }

        public ChannelInfo.ChannelInfoBuilder setChannel(Channel channel) {
            this.channel = channel;
            return this;
        }

        public ChannelInfo.ChannelInfoBuilder setBannerAdConfig(ChannelAdConfig bannerAdConfig) {
            this.bannerAdConfig = bannerAdConfig;
            return this;
        }

        public ChannelInfo.ChannelInfoBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public ChannelInfo.ChannelInfoBuilder setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
            return this;
        }

        public ChannelInfo.ChannelInfoBuilder setInterstitialAdConfig(ChannelAdConfig interstitialAdConfig) {
            this.interstitialAdConfig = interstitialAdConfig;
            return this;
        }

        public ChannelInfo.ChannelInfoBuilder setInterstitialVideoAdConfig(ChannelAdConfig interstitialVideoAdConfig) {
            this.interstitialVideoAdConfig = interstitialVideoAdConfig;
            return this;
        }

        public ChannelInfo.ChannelInfoBuilder setRewardVideoAdConfig(ChannelAdConfig rewardVideoAdConfig) {
            this.rewardVideoAdConfig = rewardVideoAdConfig;
            return this;
        }

        public ChannelInfo.ChannelInfoBuilder setNativeAdConfig(ChannelAdConfig nativeAdConfig) {
            this.nativeAdConfig = nativeAdConfig;
            return this;
        }

        public ChannelInfo.ChannelInfoBuilder setNativeTemplateAdConfig(ChannelAdConfig nativeTemplateAdConfig) {
            this.nativeTemplateAdConfig = nativeTemplateAdConfig;
            return this;
        }

        public ChannelInfo.ChannelInfoBuilder setSplashAdConfig(ChannelAdConfig splashAdConfig) {
            this.splashAdConfig = splashAdConfig;
            return this;
        }

        public ChannelInfo build() {
            // channel and appId are the only required fields; every other field may stay null.
            if (this.channel != null && this.appId != null) {
                return new ChannelInfo(this.channel, this.appId, this.logoUrl, this.bannerAdConfig, this.interstitialAdConfig, this.interstitialVideoAdConfig, this.rewardVideoAdConfig, this.nativeAdConfig, this.nativeTemplateAdConfig, this.splashAdConfig, super.a());
            } else {
                // When either required field is null, the helper receives each value paired with
                // its name, and whatever it returns is thrown. An incomplete decode therefore
                // fails here instead of producing an instance.
                throw com.heytap.nearx.protobuff.wire.a.b.a(new Object[]{this.channel, "channel", this.appId, "appId"});
            }
        }
    }
}
