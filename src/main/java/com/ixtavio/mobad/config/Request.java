/*
 * Describes a client request as an immutable message. It has four required fields (appId,
 * packageName, platform, sdkVerCode), several optional scalars, and nested DevInfo, MarketInfo,
 * InstantInfo, XGameInfo and LocalInfo messages. RequestBuilder gathers the values, and b()
 * refuses to build while any required field is null. The nested adapter writes fields under tags 1
 * to 12 in declaration order and hands each nested message to that type's own ADAPTER. decode
 * reverses this by sending each tag to its setter. Size, write and decode share one tag-to-field
 * table, so a new field must be added to all three.
 */
package com.ixtavio.mobad.config;

import com.heytap.nearx.protobuff.wire.a_2;
import com.heytap.nearx.protobuff.wire.b;
import com.heytap.nearx.protobuff.wire.e;
import com.heytap.nearx.protobuff.wire.f;
import com.heytap.nearx.protobuff.wire.g;

import java.io.IOException;

import okio.ByteString;

public final class Request extends b<Request, Request.RequestBuilder> {
    private static final long serialVersionUID = 0L;
    public static final e<Request> ADAPTER = new RequestAdapter();
    public static final Integer DEFAULT_PLATFORM = 0;
    public static final Integer DEFAULT_SDK_VER_CODE = 0;
    public static final Long DEFAULT_FIRST_ACTIVE_TIME = 0L;
    public static final Long DEFAULT_CUR_STRATEGY_VERSION_CODE = 0L;
    public final String appId;
    public final String packageName;
    public final Integer platform;
    public final Integer sdkVerCode;
    public final Long firstActiveTime;
    public final String platformPkgName;
    /**
     * The nested messages are held by reference and encoded through their own ADAPTER under tags 7
     * to 11.
     */
    public final DevInfo devInfo;
    public final MarketInfo marketInfo;
    public final InstantInfo instantInfo;
    public final XGameInfo xgameInfo;
    public final LocalInfo localInfo;
    public final Long curStrategyVersionCode;

    /**
     * The constructor stores the values as given and does not check for required fields; only the
     * builder's b() enforces that appId, packageName, platform and sdkVerCode are set.
     */
    public Request(String appId, String packageName, Integer platform, Integer sdkVerCode, Long firstActiveTime, String platformPkgName, DevInfo devInfo, MarketInfo marketInfo, InstantInfo instantInfo, XGameInfo xgameInfo, LocalInfo localInfo, Long curStrategyVersionCode, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.appId = appId;
        this.packageName = packageName;
        this.platform = platform;
        this.sdkVerCode = sdkVerCode;
        this.firstActiveTime = firstActiveTime;
        this.platformPkgName = platformPkgName;
        this.devInfo = devInfo;
        this.marketInfo = marketInfo;
        this.instantInfo = instantInfo;
        this.xgameInfo = xgameInfo;
        this.localInfo = localInfo;
        this.curStrategyVersionCode = curStrategyVersionCode;
    }

    @Override
    public String toString() {
        // The four required fields are always appended, so the buffer never starts empty and the
        // replace always swaps the leading ", " for Request{. For example, appId a1, packageName
        // p, platform 0 and sdkVerCode 5 give Request{appId=a1, packageName=p, platform=0,
        // sdkVerCode=5}.
        StringBuilder sb = new StringBuilder();
        sb.append(", appId=");
        sb.append(this.appId);
        sb.append(", packageName=");
        sb.append(this.packageName);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", sdkVerCode=");
        sb.append(this.sdkVerCode);
        if (this.firstActiveTime != null) {
            sb.append(", firstActiveTime=");
            sb.append(this.firstActiveTime);
        }
        if (this.platformPkgName != null) {
            sb.append(", platformPkgName=");
            sb.append(this.platformPkgName);
        }
        if (this.devInfo != null) {
            sb.append(", devInfo=");
            sb.append(this.devInfo);
        }
        if (this.marketInfo != null) {
            sb.append(", marketInfo=");
            sb.append(this.marketInfo);
        }
        if (this.instantInfo != null) {
            sb.append(", instantInfo=");
            sb.append(this.instantInfo);
        }
        if (this.xgameInfo != null) {
            sb.append(", xgameInfo=");
            sb.append(this.xgameInfo);
        }
        if (this.localInfo != null) {
            sb.append(", localInfo=");
            sb.append(this.localInfo);
        }
        if (this.curStrategyVersionCode != null) {
            sb.append(", curStrategyVersionCode=");
            sb.append(this.curStrategyVersionCode);
        }
        sb.replace(0, 2, "Request{");
        sb.append('}');
        return sb.toString();
    }

    public static final class RequestBuilder extends b.a<Request, RequestBuilder> {
        public String appId;
        public String packageName;
        public Integer platform;
        public Integer sdkVerCode;
        public Long firstActiveTime;
        public String platformPkgName;
        public DevInfo devInfo;
        public MarketInfo marketInfo;
        public InstantInfo instantInfo;
        public XGameInfo xgameInfo;
        public LocalInfo localInfo;
        public Long curStrategyVersionCode;

        public RequestBuilder setFirstActiveTime(Long firstActiveTime) {
            this.firstActiveTime = firstActiveTime;
            return this;
        }

        public RequestBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public RequestBuilder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public RequestBuilder setPlatform(Integer platform) {
            this.platform = platform;
            return this;
        }

        public RequestBuilder setSdkVerCode(Integer sdkVerCode) {
            this.sdkVerCode = sdkVerCode;
            return this;
        }

        public RequestBuilder setPlatformPkgName(String platformPkgName) {
            this.platformPkgName = platformPkgName;
            return this;
        }

        public RequestBuilder setDevInfo(DevInfo devInfo) {
            this.devInfo = devInfo;
            return this;
        }

        public RequestBuilder setMarketInfo(MarketInfo marketInfo) {
            this.marketInfo = marketInfo;
            return this;
        }

        public RequestBuilder setInstantInfo(InstantInfo instantInfo) {
            this.instantInfo = instantInfo;
            return this;
        }

        public RequestBuilder setXgameInfo(XGameInfo xGameInfo) {
            this.xgameInfo = xGameInfo;
            return this;
        }

        public RequestBuilder setLocalInfo(LocalInfo localInfo) {
            this.localInfo = localInfo;
            return this;
        }

        public RequestBuilder setCurStrategyVersionCode(Long curStrategyVersionCode) {
            this.curStrategyVersionCode = curStrategyVersionCode;
            return this;
        }

        public Request b() {
            // Checks exactly the four fields that the adapter writes without null guards. The
            // helper receives each value followed by its field name, in the same order as this
            // check, and its result is thrown.
            if (this.appId == null || this.packageName == null || this.platform == null || this.sdkVerCode == null) {
                throw com.heytap.nearx.protobuff.wire.a.b.a(new Object[]{this.appId, "appId", this.packageName, "packageName", this.platform, "platform", this.sdkVerCode, "sdkVerCode"});
            }
            // Optional fields pass through as they are, nulls included, and the builder's a()
            // result fills the unknownFields slot.
            return new Request(this.appId, this.packageName, this.platform, this.sdkVerCode, this.firstActiveTime, this.platformPkgName, this.devInfo, this.marketInfo, this.instantInfo, this.xgameInfo, this.localInfo, this.curStrategyVersionCode, a());
        }
    }

    private static final class RequestAdapter extends e<Request> {
        RequestAdapter() {
            super(a_2.c, Request.class);
        }

        @Override
        public int a(Request request) {
            // Tags 1 to 4 are summed with no null check, matching b(); each optional field adds 0
            // when null. Nested messages pass their tag number to their own ADAPTER's a(tag,
            // value). For example, a present localInfo adds LocalInfo.ADAPTER.a(11, localInfo) and
            // an absent one adds nothing.
            return p_2.a(1, request.appId) + p_2.a(2, request.packageName) + d_3.a(3, request.platform) + d_3.a(4, request.sdkVerCode) + (request.firstActiveTime != null ? i_2.a(5, request.firstActiveTime) : 0) + (request.platformPkgName != null ? p_2.a(6, request.platformPkgName) : 0) + (request.devInfo != null ? DevInfo.ADAPTER.a(7, request.devInfo) : 0) + (request.marketInfo != null ? MarketInfo.ADAPTER.a(8, request.marketInfo) : 0) + (request.instantInfo != null ? InstantInfo.ADAPTER.a(9, request.instantInfo) : 0) + (request.xgameInfo != null ? XGameInfo.ADAPTER.a(10, request.xgameInfo) : 0) + (request.localInfo != null ? LocalInfo.ADAPTER.a(11, request.localInfo) : 0) + (request.curStrategyVersionCode != null ? i_2.a(12, request.curStrategyVersionCode) : 0) + request.l().size();
        }

        @Override
        public void a(g writer, Request request) throws IOException {
            // Fields go out in ascending tag order. The four required ones come first and are
            // always written, each optional field follows only when non-null, and
            // writer.a(request.l()) comes last.
            p_2.a(writer, 1, request.appId);
            p_2.a(writer, 2, request.packageName);
            d_3.a(writer, 3, request.platform);
            d_3.a(writer, 4, request.sdkVerCode);
            // firstActiveTime and curStrategyVersionCode both use i_2, the same helper paired with
            // them in the size sum and in decode cases 5 and 12.
            if (request.firstActiveTime != null) {
                i_2.a(writer, 5, request.firstActiveTime);
            }
            if (request.platformPkgName != null) {
                p_2.a(writer, 6, request.platformPkgName);
            }
            if (request.devInfo != null) {
                DevInfo.ADAPTER.a(writer, 7, request.devInfo);
            }
            if (request.marketInfo != null) {
                MarketInfo.ADAPTER.a(writer, 8, request.marketInfo);
            }
            if (request.instantInfo != null) {
                InstantInfo.ADAPTER.a(writer, 9, request.instantInfo);
            }
            if (request.xgameInfo != null) {
                XGameInfo.ADAPTER.a(writer, 10, request.xgameInfo);
            }
            if (request.localInfo != null) {
                LocalInfo.ADAPTER.a(writer, 11, request.localInfo);
            }
            if (request.curStrategyVersionCode != null) {
                i_2.a(writer, 12, request.curStrategyVersionCode);
            }
            writer.a(request.l());
        }

        public Request decode(f reader) throws IOException {
            RequestBuilder requestBuilder = new RequestBuilder();
            // The token taken here must be returned through reader.a(token) before building. If
            // the input ends without all of tags 1 to 4, b() throws rather than returning a
            // partial Request.
            long token = reader.a();
            while (true) {
                int tag = reader.b();
                if (tag == -1) {
                    reader.a(token);
                    return requestBuilder.b();
                }
                // Each case casts the helper's result to the setter's parameter type. Cases 7 to
                // 11 recurse into the nested type's ADAPTER.b; for LocalInfo and MarketInfo, that
                // runs their own decode loop.
                switch (tag) {
                    case 1:
                        requestBuilder.setAppId((String) p_2.b(reader));
                        break;
                    case 2:
                        requestBuilder.setPackageName((String) p_2.b(reader));
                        break;
                    case 3:
                        requestBuilder.setPlatform((Integer) d_3.b(reader));
                        break;
                    case 4:
                        requestBuilder.setSdkVerCode((Integer) d_3.b(reader));
                        break;
                    case 5:
                        requestBuilder.setFirstActiveTime((Long) i_2.b(reader));
                        break;
                    case 6:
                        requestBuilder.setPlatformPkgName((String) p_2.b(reader));
                        break;
                    case 7:
                        requestBuilder.setDevInfo((DevInfo) DevInfo.ADAPTER.b(reader));
                        break;
                    case 8:
                        requestBuilder.setMarketInfo((MarketInfo) MarketInfo.ADAPTER.b(reader));
                        break;
                    case 9:
                        requestBuilder.setInstantInfo((InstantInfo) InstantInfo.ADAPTER.b(reader));
                        break;
                    case 10:
                        requestBuilder.setXgameInfo((XGameInfo) XGameInfo.ADAPTER.b(reader));
                        break;
                    case 11:
                        requestBuilder.setLocalInfo((LocalInfo) LocalInfo.ADAPTER.b(reader));
                        break;
                    case 12:
                        // A repeated tag calls its setter again, so the last occurrence of any
                        // field wins.
                        requestBuilder.setCurStrategyVersionCode((Long) i_2.b(reader));
                        break;
                    default:
                        // unrecognized tags are kept as unknown fields
                        a_2 fieldEncoding = reader.c();
                        requestBuilder.a(tag, fieldEncoding, fieldEncoding.a().b(reader));
                        break;
                }
            }
        }

        @Override
        public Request b(f reader) throws IOException {
            return decode(reader);
        }
    }
}
