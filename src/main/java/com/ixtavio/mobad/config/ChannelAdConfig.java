/*
 * Pairs a channel's ad config message with its adapter. The adapter decodes by reading fields
 * until reader.b() returns -1, passing each one's tag, encoding and value to the builder. It sizes
 * and writes the message from l() alone, so the computed size and the written bytes cannot
 * disagree.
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
public final class ChannelAdConfig extends b<ChannelAdConfig, ChannelAdConfig.ChannelAdConfigBuilder> {
    /**
     * Fixed, so Java serialization does not derive a version from the class shape.
     */
    private static final long serialVersionUID = 0L;
    public static final e<ChannelAdConfig> ADAPTER = new ChannelAdConfigAdapter();

    public ChannelAdConfig(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public String toString() {
        // Printing never shows the kept bytes; two different configs give the same text.
        return "ChannelAdConfig{}";
    }

    public static final class ChannelAdConfigBuilder extends b.a<ChannelAdConfig, ChannelAdConfigBuilder> {
        public ChannelAdConfig b() {
            return new ChannelAdConfig(a());
        }
    }

    private static final class ChannelAdConfigAdapter extends e<ChannelAdConfig> {
        ChannelAdConfigAdapter() {
            super(a_2.c, ChannelAdConfig.class);
        }

        @Override
        public int a(ChannelAdConfig channelAdConfig) {
            return channelAdConfig.l().size();
        }

        @Override
        public void a(g writer, ChannelAdConfig channelAdConfig) throws IOException {
            writer.a(channelAdConfig.l());
        }

        @Override
        public ChannelAdConfig b(f reader) throws IOException {
            ChannelAdConfigBuilder builder = new ChannelAdConfigBuilder();
            // The token from reader.a() is handed back to reader.a(token) after the loop. The two
            // calls bracket the loop and must stay paired.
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
