/*
 * Wraps the device info message and its single shared adapter. Reading walks every field until
 * reader.b() gives -1 and feeds it to a builder, whose b() makes the new DevInfo. Size and output
 * are both taken from l().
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
public final class DevInfo extends b<DevInfo, DevInfo.DevInfoBuilder> {
    /**
     * Fixed at 0, so Java serialization does not compute one from the class.
     */
    private static final long serialVersionUID = 0L;
    public static final e<DevInfo> ADAPTER = new DevInfoAdapter();

    public DevInfo(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public String toString() {
        return "DevInfo{}";
    }

    public static final class DevInfoBuilder extends b.a<DevInfo, DevInfoBuilder> {
        public DevInfo b() {
            return new DevInfo(a());
        }
    }

    private static final class DevInfoAdapter extends e<DevInfo> {
        DevInfoAdapter() {
            super(a_2.c, DevInfo.class);
        }

        @Override
        public int a(DevInfo devInfo) {
            // Reports the byte count of l(), the same bytes the writer below emits, so the two
            // agree by construction.
            return devInfo.l().size();
        }

        @Override
        public void a(g writer, DevInfo devInfo) throws IOException {
            writer.a(devInfo.l());
        }

        @Override
        public DevInfo b(f reader) throws IOException {
            DevInfoBuilder builder = new DevInfoBuilder();
            long token = reader.a();
            int tag;
            // No tag is matched here, so each field read takes the same path into the builder,
            // whatever its number.
            while ((tag = reader.b()) != -1) {
                a_2 fieldEncoding = reader.c();
                builder.a(tag, fieldEncoding, fieldEncoding.a().b(reader));
            }
            reader.a(token);
            return builder.b();
        }
    }
}
