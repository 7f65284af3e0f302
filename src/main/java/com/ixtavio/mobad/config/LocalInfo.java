/*
 * Holds an immutable locale record made of three optional strings (region, language, country) and
 * converts it to and from a tagged binary form. LocalInfoBuilder collects the values through
 * chained setters, and b() turns them into a LocalInfo. The nested adapter is shared through
 * ADAPTER. Its size and write methods handle region, language and country under tags 1, 2 and 3
 * and skip nulls. decode goes the other way, passing each tag it reads to the matching setter on a
 * fresh builder.
 */
package com.ixtavio.mobad.config;

import com.heytap.nearx.protobuff.wire.a_2;
import com.heytap.nearx.protobuff.wire.b;
import com.heytap.nearx.protobuff.wire.e;
import com.heytap.nearx.protobuff.wire.f;
import com.heytap.nearx.protobuff.wire.g;

import java.io.IOException;

import okio.ByteString;

public final class LocalInfo extends b<LocalInfo, LocalInfo.LocalInfoBuilder> {
    private static final long serialVersionUID = 0L;
    /**
     * Created once for the class and handed to the super constructor, so every LocalInfo shares
     * this one adapter.
     */
    public static final e<LocalInfo> ADAPTER = new LocalInfoAdapter();
    public final String region;
    public final String language;
    public final String country;

    public LocalInfo(String region, String language, String country, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.region = region;
        this.language = language;
        this.country = country;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", " and the first two characters are then
        // replaced by the prefix. When all three fields are null the buffer is empty, replace
        // clamps its end to 0, and the result is LocalInfo{}.
        StringBuilder sb = new StringBuilder();
        if (this.region != null) {
            sb.append(", region=");
            sb.append(this.region);
        }
        if (this.language != null) {
            sb.append(", language=");
            sb.append(this.language);
        }
        if (this.country != null) {
            sb.append(", country=");
            sb.append(this.country);
        }
        sb.replace(0, 2, "LocalInfo{");
        sb.append('}');
        return sb.toString();
    }

    public static final class LocalInfoBuilder extends b.a<LocalInfo, LocalInfoBuilder> {
        public String region;
        public String language;
        public String country;

        public LocalInfoBuilder setRegion(String region) {
            this.region = region;
            return this;
        }

        public LocalInfoBuilder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public LocalInfoBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public LocalInfo b() {
            // The builder's a() result fills the constructor's unknownFields slot, next to the
            // three collected strings.
            return new LocalInfo(this.region, this.language, this.country, a());
        }
    }

    private static final class LocalInfoAdapter extends e<LocalInfo> {
        LocalInfoAdapter() {
            super(a_2.c, LocalInfo.class);
        }

        @Override
        public int a(LocalInfo localInfo) {
            // The fields and tag numbers summed here must match the write method below and the
            // cases in decode, since all three walk region, language and country as tags 1 to 3. A
            // null field adds 0, and l().size() is added last.
            return (localInfo.region != null ? p_2.a(1, localInfo.region) : 0) + (localInfo.language != null ? p_2.a(2, localInfo.language) : 0) + (localInfo.country != null ? p_2.a(3, localInfo.country) : 0) + localInfo.l().size();
        }

        @Override
        public void a(g writer, LocalInfo localInfo) throws IOException {
            if (localInfo.region != null) {
                p_2.a(writer, 1, localInfo.region);
            }
            if (localInfo.language != null) {
                p_2.a(writer, 2, localInfo.language);
            }
            if (localInfo.country != null) {
                p_2.a(writer, 3, localInfo.country);
            }
            writer.a(localInfo.l());
        }

        public LocalInfo decode(f reader) throws IOException {
            LocalInfoBuilder localInfoBuilder = new LocalInfoBuilder();
            // The token from reader.a() must be handed back through reader.a(token) when the tag
            // stream ends, so the two calls stay paired around the loop.
            long token = reader.a();
            while (true) {
                // A tag of -1 ends the loop. A repeated tag calls its setter again, so the last
                // value wins: region "x" followed by region "y" builds region "y".
                int tag = reader.b();
                if (tag == -1) {
                    reader.a(token);
                    return localInfoBuilder.b();
                }
                switch (tag) {
                    case 1:
                        localInfoBuilder.setRegion((String) p_2.b(reader));
                        break;
                    case 2:
                        localInfoBuilder.setLanguage((String) p_2.b(reader));
                        break;
                    case 3:
                        localInfoBuilder.setCountry((String) p_2.b(reader));
                        break;
                    default:
                        // unrecognized tags are kept as unknown fields
                        a_2 fieldEncoding = reader.c();
                        localInfoBuilder.a(tag, fieldEncoding, fieldEncoding.a().b(reader));
                        break;
                }
            }
        }

        @Override
        public LocalInfo b(f reader) throws IOException {
            return decode(reader);
        }
    }
}
