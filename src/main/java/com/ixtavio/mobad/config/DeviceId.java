/*
 * Models a device-identifier message of nine optional fields and converts it to and from a tagged
 * binary form through the nested adapter held in ADAPTER. Encoding goes through the adapter's size
 * and write methods, which skip null fields and finish with what value.l() returns. Decoding reads
 * tags into a Builder and then calls Builder.b() to produce the instance. Tag numbers 1 to 9 tie
 * each field to its place on the wire, so the size, write and decode methods must give each field
 * the same number.
 */
package com.ixtavio.mobad.config;

import com.heytap.nearx.protobuff.wire.a_2;
import com.heytap.nearx.protobuff.wire.b;
import com.heytap.nearx.protobuff.wire.e;
import com.heytap.nearx.protobuff.wire.f;
import com.heytap.nearx.protobuff.wire.g;

import java.io.IOException;

import okio.ByteString;

public final class DeviceId extends b<DeviceId, DeviceId.Builder> {
    private static final long serialVersionUID = 0;
    /**
     * Built once at class initialisation and handed to the superclass by the only constructor, so
     * every DeviceId is sized, written and decoded through this one adapter.
     */
    public static final e<DeviceId> ADAPTER = new DeviceIdAdapter();

    public static final Boolean DEFAULT_TRUE = true;
    public static final Boolean DEFAULT_OU_ID_OPEN_STATUS = DEFAULT_TRUE;

    public final String imei;

    public final String anId;

    public final String mac;

    public final String ouId;

    public final String duId;

    public final String guId;

    public final Boolean ouIdOpenStatus;

    public final Boolean appOuidStatus;

    public final String gaId;

    /**
     * Stores each argument as given, null included; a null field counts as absent, so toString,
     * the size method and the write method all leave it out.
     */
    public DeviceId(String imei, String anId, String mac, String ouId, String duId, String guId, Boolean ouIdOpenStatus, Boolean appOuidStatus, String gaId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.imei = imei;
        this.anId = anId;
        this.mac = mac;
        this.ouId = ouId;
        this.duId = duId;
        this.guId = guId;
        this.ouIdOpenStatus = ouIdOpenStatus;
        this.appOuidStatus = appOuidStatus;
        this.gaId = gaId;
    }

    @Override
    public String toString() {
        // Every present field adds a leading ", name=" so the final replace can turn the first
        // separator into the prefix: imei "a" and mac "b" give ", imei=a, mac=b", then
        // "DevId{imei=a, mac=b}".
        StringBuilder builder = new StringBuilder();
        if (imei != null) {
            builder.append(", imei=");
            builder.append(imei);
        }
        if (anId != null) {
            builder.append(", anId=");
            builder.append(anId);
        }
        if (mac != null) {
            builder.append(", mac=");
            builder.append(mac);
        }
        if (ouId != null) {
            builder.append(", ouId=");
            builder.append(ouId);
        }
        if (duId != null) {
            builder.append(", duId=");
            builder.append(duId);
        }
        if (guId != null) {
            builder.append(", guId=");
            builder.append(guId);
        }
        if (ouIdOpenStatus != null) {
            builder.append(", ouIdOpenStatus=");
            builder.append(ouIdOpenStatus);
        }
        if (appOuidStatus != null) {
            builder.append(", appOuidStatus=");
            builder.append(appOuidStatus);
        }
        if (gaId != null) {
            builder.append(", gaId=");
            builder.append(gaId);
        }
        // When every field is null the builder is empty; StringBuilder.replace clamps the end
        // index to the length, so the result is just "DevId{}".
        return builder.replace(0, 2, "DevId{").append('}').toString();
    }

    private static final class DeviceIdAdapter extends e<DeviceId> {
        DeviceIdAdapter() {
            super(a_2.c, DeviceId.class);
        }

        @Override
        public int a(DeviceId value) {
            // Adds each non-null field's contribution under its tag plus value.l().size(); a null
            // field adds 0. This sum has to agree with what the write method emits, field for
            // field.
            return (value.imei != null ? e.p_2.a(1, value.imei) : 0)
                    + (value.anId != null ? e.p_2.a(2, value.anId) : 0)
                    + (value.mac != null ? e.p_2.a(3, value.mac) : 0)
                    + (value.ouId != null ? e.p_2.a(4, value.ouId) : 0)
                    + (value.duId != null ? e.p_2.a(5, value.duId) : 0)
                    + (value.guId != null ? e.p_2.a(6, value.guId) : 0)
                    + (value.ouIdOpenStatus != null ? e.c_3.a(7, value.ouIdOpenStatus) : 0)
                    + (value.appOuidStatus != null ? e.c_3.a(8, value.appOuidStatus) : 0)
                    + (value.gaId != null ? e.p_2.a(9, value.gaId) : 0)
                    + value.l().size();
        }

        public DeviceId decode(f reader) throws IOException {
            Builder builder = new Builder();
            // The token from reader.a() is handed back through reader.a(token) after the loop, so
            // these two calls bracket the field loop and must stay paired.
            long token = reader.a();
            while (true) {
                // reader.b() yields the next tag and -1 ends the loop; a tag that appears twice
                // calls its setter twice, so the last value wins.
                int tag = reader.b();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.setImei((String) e.p_2.b(reader));
                        break;
                    case 2:
                        builder.setAnId((String) e.p_2.b(reader));
                        break;
                    case 3:
                        builder.setMac((String) e.p_2.b(reader));
                        break;
                    case 4:
                        builder.setOuId((String) e.p_2.b(reader));
                        break;
                    case 5:
                        builder.setDuId((String) e.p_2.b(reader));
                        break;
                    case 6:
                        builder.setGuId((String) e.p_2.b(reader));
                        break;
                    case 7:
                        builder.setOuIdOpenStatus((Boolean) e.c_3.b(reader));
                        break;
                    case 8:
                        builder.setAppOuidStatus((Boolean) e.c_3.b(reader));
                        break;
                    case 9:
                        builder.setGaId((String) e.p_2.b(reader));
                        break;
                    default:
                        // Unrecognised tags are kept as unknown fields
                        a_2 fieldEncoding = reader.c();
                        builder.a(tag, fieldEncoding, fieldEncoding.a().b(reader));
                        break;
                }
            }
            reader.a(token);
            // Fields whose tags never appeared in the input stay null in the built DeviceId.
            return builder.b();
        }

        @Override
        public void a(g writer, DeviceId value) throws IOException {
            // Writes the non-null fields in tag order 1 to 9, then passes value.l() to writer.a as
            // the last step, mirroring the terms of the size sum.
            if (value.imei != null) {
                e.p_2.a(writer, 1, value.imei);
            }
            if (value.anId != null) {
                e.p_2.a(writer, 2, value.anId);
            }
            if (value.mac != null) {
                e.p_2.a(writer, 3, value.mac);
            }
            if (value.ouId != null) {
                e.p_2.a(writer, 4, value.ouId);
            }
            if (value.duId != null) {
                e.p_2.a(writer, 5, value.duId);
            }
            if (value.guId != null) {
                e.p_2.a(writer, 6, value.guId);
            }
            if (value.ouIdOpenStatus != null) {
                e.c_3.a(writer, 7, value.ouIdOpenStatus);
            }
            if (value.appOuidStatus != null) {
                e.c_3.a(writer, 8, value.appOuidStatus);
            }
            if (value.gaId != null) {
                e.p_2.a(writer, 9, value.gaId);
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
     * Mutable holder filled by the decoder's setters or through its public fields; each setter
     * returns this so calls can chain, and no value is checked before b() builds.
     */
    public static final class Builder extends b.a<DeviceId, Builder> {
        public String imei;

        public String anId;

        public String mac;

        public String ouId;

        public String duId;

        public String guId;

        public Boolean ouIdOpenStatus;

        public Boolean appOuidStatus;

        public String gaId;

        public Builder setImei(String imei) {
            this.imei = imei;
            return this;
        }

        public Builder setAnId(String anId) {
            this.anId = anId;
            return this;
        }

        public Builder setMac(String mac) {
            this.mac = mac;
            return this;
        }

        public Builder setOuId(String ouId) {
            this.ouId = ouId;
            return this;
        }

        public Builder setDuId(String duId) {
            this.duId = duId;
            return this;
        }

        public Builder setGuId(String guId) {
            this.guId = guId;
            return this;
        }

        public Builder setOuIdOpenStatus(Boolean ouIdOpenStatus) {
            this.ouIdOpenStatus = ouIdOpenStatus;
            return this;
        }

        public Builder setAppOuidStatus(Boolean appOuidStatus) {
            this.appOuidStatus = appOuidStatus;
            return this;
        }

        public Builder setGaId(String gaId) {
            this.gaId = gaId;
            return this;
        }

        /**
         * Copies the builder's current field values into a new DeviceId and passes super.a() as
         * its unknown-field bytes.
         */
        public DeviceId b() {
            return new DeviceId(imei, anId, mac, ouId, duId, guId, ouIdOpenStatus, appOuidStatus, gaId, super.a());
        }
    }
}
