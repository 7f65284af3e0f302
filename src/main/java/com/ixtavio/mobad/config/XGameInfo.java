/*
 * Pairs the game info message with a shared adapter that keeps all fields. On read, each field up
 * to the reader's -1 goes to the builder with its tag and encoding, and the builder's b() makes
 * the message. On write, l() supplies both the size and the bytes.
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
public final class XGameInfo extends b<XGameInfo, XGameInfo.XGameInfoBuilder> {
    /**
     * Fixed at 0 rather than computed from the class by Java serialization.
     */
    private static final long serialVersionUID = 0L;
    public static final e<XGameInfo> ADAPTER = new XGameInfoAdapter();

    public XGameInfo(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public String toString() {
        return "XGameInfo{}";
    }

    public static final class XGameInfoBuilder extends b.a<XGameInfo, XGameInfoBuilder> {
        /**
         * Used as the last step of decoding below to turn the collected fields into a message.
         */
        public XGameInfo b() {
            return new XGameInfo(a());
        }
    }

    private static final class XGameInfoAdapter extends e<XGameInfo> {
        XGameInfoAdapter() {
            super(a_2.c, XGameInfo.class);
        }

        @Override
        public int a(XGameInfo xGameInfo) {
            // Equal to the bytes the writer emits, since both read l().
            return xGameInfo.l().size();
        }

        @Override
        public void a(g writer, XGameInfo xGameInfo) throws IOException {
            writer.a(xGameInfo.l());
        }

        @Override
        public XGameInfo b(f reader) throws IOException {
            XGameInfoBuilder builder = new XGameInfoBuilder();
            long token = reader.a();
            int tag;
            while ((tag = reader.b()) != -1) {
                a_2 fieldEncoding = reader.c();
                builder.a(tag, fieldEncoding, fieldEncoding.a().b(reader));
            }
            // Closes the bracket opened by reader.a() before the loop, using the same token.
            reader.a(token);
            return builder.b();
        }
    }
}
