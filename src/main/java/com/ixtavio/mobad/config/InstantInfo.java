/*
 * Carries an optional installed flag and two optional version strings, encoded under tags 1 to 3
 * by the nested adapter in ADAPTER. The size and write methods skip null fields and end with
 * value.l(), and decode fills a Builder from the tags it reads and builds the result with
 * Builder.b(). Library types other than a_2 are named in full here instead of being imported.
 */
package com.ixtavio.mobad.config;

import com.heytap.nearx.protobuff.wire.a_2;

import java.io.IOException;

import okio.ByteString;

public final class InstantInfo extends com.heytap.nearx.protobuff.wire.b<InstantInfo, InstantInfo.Builder> {
    private static final long serialVersionUID = 0;

    public static final com.heytap.nearx.protobuff.wire.e<InstantInfo> ADAPTER = new InstantInfoAdapter();

    public static final Boolean DEFAULT_INSTALLED = false;

    /**
     * Being a Boolean, installed has three states: true, false and null, and only null counts as
     * absent, so it is then neither printed nor written.
     */
    public final Boolean installed;

    public final String version;

    public final String sdkVersion;

    /**
     * Stores each argument unchanged, null included, under the same absent-when-null rule that the
     * other fields follow.
     */
    public InstantInfo(Boolean installed, String version, String sdkVersion, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.installed = installed;
        this.version = version;
        this.sdkVersion = sdkVersion;
    }

    @Override
    public String toString() {
        // Each non-null field adds ", name=" and the first two characters are then replaced:
        // installed false with version "2" gives "InstantInfo{installed=false, version=2}", since
        // false is present and still printed.
        StringBuilder builder = new StringBuilder();
        if (installed != null) {
            builder.append(", installed=");
            builder.append(installed);
        }
        if (version != null) {
            builder.append(", version=");
            builder.append(version);
        }
        if (sdkVersion != null) {
            builder.append(", sdkVersion=");
            builder.append(sdkVersion);
        }
        return builder.replace(0, 2, "InstantInfo{").append('}').toString();
    }

    private static final class InstantInfoAdapter extends com.heytap.nearx.protobuff.wire.e<InstantInfo> {
        InstantInfoAdapter() {
            super(a_2.c, InstantInfo.class);
        }

        @Override
        public int a(InstantInfo value) {
            // installed is counted whenever it is non-null, false included, so a false flag still
            // adds to the size, as it is also written under tag 1.
            return (value.installed != null ? com.heytap.nearx.protobuff.wire.e.c_3.a(1, value.installed) : 0)
                    + (value.version != null ? com.heytap.nearx.protobuff.wire.e.p_2.a(2, value.version) : 0)
                    + (value.sdkVersion != null ? com.heytap.nearx.protobuff.wire.e.p_2.a(3, value.sdkVersion) : 0)
                    + value.l().size();
        }

        public InstantInfo decode(com.heytap.nearx.protobuff.wire.f reader) throws IOException {
            Builder builder = new Builder();
            // The token from reader.a() is given back through reader.a(token) after reader.b()
            // returns -1, so the two calls bracket the loop and must stay paired.
            long token = reader.a();
            while (true) {
                int tag = reader.b();
                if (tag == -1) {
                    break;
                }
                // A tag seen more than once calls its setter again, so the value read last is
                // kept.
                switch (tag) {
                    case 1:
                        builder.setInstalled((Boolean) com.heytap.nearx.protobuff.wire.e.c_3.b(reader));
                        break;
                    case 2:
                        builder.setVersion((String) com.heytap.nearx.protobuff.wire.e.p_2.b(reader));
                        break;
                    case 3:
                        builder.setSdkVersion((String) com.heytap.nearx.protobuff.wire.e.p_2.b(reader));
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
        public void a(com.heytap.nearx.protobuff.wire.g writer, InstantInfo value) throws IOException {
            // Writes installed, version and sdkVersion in tag order, skipping nulls, then
            // value.l() last, matching the terms of the size sum.
            if (value.installed != null) {
                com.heytap.nearx.protobuff.wire.e.c_3.a(writer, 1, value.installed);
            }
            if (value.version != null) {
                com.heytap.nearx.protobuff.wire.e.p_2.a(writer, 2, value.version);
            }
            if (value.sdkVersion != null) {
                com.heytap.nearx.protobuff.wire.e.p_2.a(writer, 3, value.sdkVersion);
            }
            writer.a(value.l());
        }

        // Library decode entry point; delegates to the typed decode
        @Override
        public Object b(com.heytap.nearx.protobuff.wire.f reader) throws IOException {
            return decode(reader);
        }
    }

    /**
     * Public fields and chaining setters let the decoder or a caller fill values in any order
     * before b() is called.
     */
    public static final class Builder extends com.heytap.nearx.protobuff.wire.b.a<InstantInfo, Builder> {
        public Boolean installed;

        public String version;

        public String sdkVersion;

        public Builder setInstalled(Boolean installed) {
            this.installed = installed;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        /**
         * Any field never set is passed as null, and super.a() supplies the unknown-field bytes
         * for the new InstantInfo.
         */
        public InstantInfo b() {
            return new InstantInfo(installed, version, sdkVersion, super.a());
        }
    }
}
