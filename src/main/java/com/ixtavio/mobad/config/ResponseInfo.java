/*
 * Holds the response info message together with one static adapter. Decoding loops over fields
 * until the reader returns -1, recording each with its tag and encoding, then builds a new
 * ResponseInfo. Encoding and size both come from l() only, so output length matches the reported
 * size.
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
public final class ResponseInfo extends b<ResponseInfo, ResponseInfo.ResponseInfoBuilder> {
    /**
     * Fixed at 0; Java serialization then does not derive a value from the class shape.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Created once at class load and passed to super by every constructor call.
     */
    public static final e<ResponseInfo> ADAPTER = new ResponseInfoAdapter();

    public ResponseInfo(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public String toString() {
        return "ResponseInfo{}";
    }

    public static final class ResponseInfoBuilder extends b.a<ResponseInfo, ResponseInfoBuilder> {
        public ResponseInfo b() {
            // Builds from what the builder's a() returns, after the decoding loop has fed in every
            // field.
            return new ResponseInfo(a());
        }
    }

    private static final class ResponseInfoAdapter extends e<ResponseInfo> {
        ResponseInfoAdapter() {
            super(a_2.c, ResponseInfo.class);
        }

        @Override
        public int a(ResponseInfo responseInfo) {
            return responseInfo.l().size();
        }

        @Override
        public void a(g writer, ResponseInfo responseInfo) throws IOException {
            writer.a(responseInfo.l());
        }

        @Override
        public ResponseInfo b(f reader) throws IOException {
            ResponseInfoBuilder builder = new ResponseInfoBuilder();
            long token = reader.a();
            int tag;
            while ((tag = reader.b()) != -1) {
                a_2 fieldEncoding = reader.c();
                builder.a(tag, fieldEncoding, fieldEncoding.a().b(reader));
            }
            // Gives back the token taken before the loop; this call must follow the loop, never
            // precede it.
            reader.a(token);
            return builder.b();
        }
    }
}
