/*
 * Holds three optional version strings for a device and encodes or decodes them under tags 1 to 3
 * through the nested adapter in ADAPTER. The adapter's size and write methods skip null fields and
 * finish with value.l(), while decode collects tags into a Builder and calls its b() method to
 * build the result.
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
 * @description: 设备的os版本信息
 */
public final class DeviceOs extends b<DeviceOs, DeviceOs.Builder> {
    private static final long serialVersionUID = 0;
    public static final e<DeviceOs> ADAPTER = new DeviceOsAdapter();

    public final String osVer;

    public final String romVer;

    public final String anVer;

    /**
     * Stores each argument unchanged; null means the field is absent and is left out of toString,
     * the size and the written output.
     */
    public DeviceOs(String osVer, String romVer, String anVer, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.osVer = osVer;
        this.romVer = romVer;
        this.anVer = anVer;
    }

    @Override
    public String toString() {
        // Each present field appends ", name=" so replace(0, 2, ...) can swap the first separator
        // for the prefix: osVer "12" alone gives "DevOs{osVer=12}", and with no fields set the
        // result is "DevOs{}".
        StringBuilder builder = new StringBuilder();
        if (osVer != null) {
            builder.append(", osVer=");
            builder.append(osVer);
        }
        if (romVer != null) {
            builder.append(", romVer=");
            builder.append(romVer);
        }
        if (anVer != null) {
            builder.append(", anVer=");
            builder.append(anVer);
        }
        return builder.replace(0, 2, "DevOs{").append('}').toString();
    }

    private static final class DeviceOsAdapter extends e<DeviceOs> {
        DeviceOsAdapter() {
            super(a_2.c, DeviceOs.class);
        }

        @Override
        public int a(DeviceOs value) {
            // The sum must match what the write method emits: each non-null field under its tag
            // plus value.l().size().
            return (value.osVer != null ? e.p_2.a(1, value.osVer) : 0)
                    + (value.romVer != null ? e.p_2.a(2, value.romVer) : 0)
                    + (value.anVer != null ? e.p_2.a(3, value.anVer) : 0)
                    + value.l().size();
        }

        public DeviceOs decode(f reader) throws IOException {
            Builder builder = new Builder();
            // The token from reader.a() goes back to reader.a(token) once reader.b() returns -1; a
            // repeated tag overwrites the earlier value through its setter.
            long token = reader.a();
            while (true) {
                int tag = reader.b();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.setOsVer((String) e.p_2.b(reader));
                        break;
                    case 2:
                        builder.setRomVer((String) e.p_2.b(reader));
                        break;
                    case 3:
                        builder.setAnVer((String) e.p_2.b(reader));
                        break;
                    default:
                        // Unrecognised tags are kept as unknown fields
                        a_2 fieldEncoding = reader.c();
                        builder.a(tag, fieldEncoding, fieldEncoding.a().b(reader));
                        break;
                }
            }
            reader.a(token);
            return builder.b();
        }

        @Override
        public void a(g writer, DeviceOs value) throws IOException {
            // Emits tags 1, 2 and 3 in order for non-null fields, then value.l() last.
            if (value.osVer != null) {
                e.p_2.a(writer, 1, value.osVer);
            }
            if (value.romVer != null) {
                e.p_2.a(writer, 2, value.romVer);
            }
            if (value.anVer != null) {
                e.p_2.a(writer, 3, value.anVer);
            }
            writer.a(value.l());
        }

        // Library decode entry point; delegates to the typed decode
        @Override
        public Object b(f reader) throws IOException {
            return decode(reader);
        }
    }

    /**
     * Setters return this for chaining, and b() passes the current fields with super.a() to the
     * constructor, so any field never set comes out null.
     */
    public static final class Builder extends b.a<DeviceOs, Builder> {
        public String osVer;

        public String romVer;

        public String anVer;

        public Builder setOsVer(String osVer) {
            this.osVer = osVer;
            return this;
        }

        public Builder setRomVer(String romVer) {
            this.romVer = romVer;
            return this;
        }

        public Builder setAnVer(String anVer) {
            this.anVer = anVer;
            return this;
        }

        public DeviceOs b() {
            return new DeviceOs(osVer, romVer, anVer, super.a());
        }
    }
}
