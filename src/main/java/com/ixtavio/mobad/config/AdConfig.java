/*
 * Gives this config an adapter that keeps every field it reads. Decoding hands each tag, encoding
 * and value to a builder until the reader returns -1. Sizing and writing both go through l(), so
 * the size reported matches the bytes written.
 */
package com.ixtavio.mobad.config;

import com.heytap.nearx.protobuff.wire.a_2;
import com.heytap.nearx.protobuff.wire.b;
import com.heytap.nearx.protobuff.wire.e;
import com.heytap.nearx.protobuff.wire.f;
import com.heytap.nearx.protobuff.wire.g;

import java.io.IOException;

import okio.ByteString;

/**
 * Message with no declared fields: whatever it holds is kept as unknown fields and written back
 * unchanged.
 */
public final class AdConfig extends b<AdConfig, AdConfig.AdConfigBuilder> {
    /**
     * Fixed, so Java serialization does not compute a version number from the class shape.
     */
    private static final long serialVersionUID = 0L;
    /**
     * One shared adapter, created when the class loads; the constructor passes it to super.
     */
    public static final e<AdConfig> ADAPTER = new AdConfigAdapter();

    public AdConfig(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public String toString() {
        // Fixed text whatever the contents, so configs with different bytes print alike.
        return "AdConfig{}";
    }

    public static final class AdConfigBuilder extends b.a<AdConfig, AdConfigBuilder> {
        public AdConfig b() {
            return new AdConfig(a());
        }
    }

    private static final class AdConfigAdapter extends e<AdConfig> {
        AdConfigAdapter() {
            super(a_2.c, AdConfig.class);
        }

        @Override
        public int a(AdConfig adConfig) {
            return adConfig.l().size();
        }

        @Override
        public void a(g writer, AdConfig adConfig) throws IOException {
            writer.a(adConfig.l());
        }

        @Override
        public AdConfig b(f reader) throws IOException {
            AdConfigBuilder builder = new AdConfigBuilder();
            long token = reader.a();
            int tag;
            while ((tag = reader.b()) != -1) {
                a_2 fieldEncoding = reader.c();
                builder.a(tag, fieldEncoding, fieldEncoding.a().b(reader));
            }
            reader.a(token);
            return builder.b();
        }
    }
}
