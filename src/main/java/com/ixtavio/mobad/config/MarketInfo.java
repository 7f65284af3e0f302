/*
 * Carries a version name and an integer version code as an immutable message, built through
 * MarketInfoBuilder and converted by the shared nested adapter. Writing emits verName under tag 1
 * and verCode under tag 2, each only when non-null, and then writer.a(l()). Decoding passes tags
 * into a new builder until the reader returns -1.
 */
package com.ixtavio.mobad.config;

import com.heytap.nearx.protobuff.wire.a_2;
import com.heytap.nearx.protobuff.wire.b;
import com.heytap.nearx.protobuff.wire.e;
import com.heytap.nearx.protobuff.wire.f;
import com.heytap.nearx.protobuff.wire.g;

import java.io.IOException;

import okio.ByteString;

public final class MarketInfo extends b<MarketInfo, MarketInfo.MarketInfoBuilder> {
    public static final e<MarketInfo> ADAPTER = new MarketInfoAdapter();
    public static final Integer DEFAULT_VER_CODE = 100;
    private static final long serialVersionUID = 0;
    public final Integer verCode;
    public final String verName;

    public MarketInfo(String verName, Integer verCode, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.verName = verName;
        this.verCode = verCode;
    }

    @Override
    public String toString() {
        // With verName "a" and verCode 3, the buffer holds ", verName=a, verCode=3" before its
        // first two characters are replaced, giving MarketInfo{verName=a, verCode=3}.
        StringBuilder sb = new StringBuilder();
        if (this.verName != null) {
            sb.append(", verName=");
            sb.append(this.verName);
        }
        if (this.verCode != null) {
            sb.append(", verCode=");
            sb.append(this.verCode);
        }
        sb.replace(0, 2, "MarketInfo{");
        sb.append('}');
        return sb.toString();
    }

    public static final class MarketInfoBuilder extends b.a<MarketInfo, MarketInfoBuilder> {
        public String verName;

        public Integer verCode;

        public MarketInfoBuilder setVerCode(Integer verCode) {
            this.verCode = verCode;
            return this;
        }

        public MarketInfoBuilder setVerName(String verName) {
            this.verName = verName;
            return this;
        }

        public MarketInfo b() {
            return new MarketInfo(this.verName, this.verCode, a());
        }
    }

    private static final class MarketInfoAdapter extends e<MarketInfo> {
        MarketInfoAdapter() {
            super(a_2.c, MarketInfo.class);
        }

        @Override
        public int a(MarketInfo marketInfo) {
            // verCode goes through d_3, while verName goes through p_2. The helper paired with
            // each tag must be the same in this sum, in the write method and in decode, or the
            // computed size and the written bytes will not line up.
            return (marketInfo.verName != null ? p_2.a(1, marketInfo.verName) : 0) + (marketInfo.verCode != null ? d_3.a(2, marketInfo.verCode) : 0) + marketInfo.l().size();
        }

        public MarketInfo decode(f reader) throws IOException {
            MarketInfoBuilder marketInfoBuilder = new MarketInfoBuilder();
            long token = reader.a();
            while (true) {
                int tag = reader.b();
                if (tag == -1) {
                    // Returns the reader's state through the saved token, then builds. MarketInfo
                    // has no required fields, so its b() never rejects the result.
                    reader.a(token);
                    return marketInfoBuilder.b();
                }
                // Tag 1 goes to verName and tag 2 to the final else branch (verCode). Any other
                // tag takes the middle branch and is stored through the builder's a(tag, encoding,
                // value).
                if (tag == 1) {
                    marketInfoBuilder.setVerName((String) p_2.b(reader));
                } else if (tag != 2) {
                    // unrecognized tags are kept as unknown fields
                    a_2 fieldEncoding = reader.c();
                    marketInfoBuilder.a(tag, fieldEncoding, fieldEncoding.a().b(reader));
                } else {
                    marketInfoBuilder.setVerCode((Integer) d_3.b(reader));
                }
            }
        }

        @Override
        public void a(g writer, MarketInfo marketInfo) throws IOException {
            if (marketInfo.verName != null) {
                p_2.a(writer, 1, marketInfo.verName);
            }
            if (marketInfo.verCode != null) {
                d_3.a(writer, 2, marketInfo.verCode);
            }
            writer.a(marketInfo.l());
        }

        @Override
        public MarketInfo b(f reader) throws IOException {
            return decode(reader);
        }
    }
}
