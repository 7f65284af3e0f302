// Stand-in for the protobuf runtime com.heytap.nearx.protobuff.wire, which no registry serves;
// it hands the work on to wire-runtime (com.squareup.wire).
package com.heytap.nearx.protobuff.wire;

import com.squareup.wire.FieldEncoding;

/** Field encodings: a varint, b fixed64, c length-delimited, d fixed32 (in wire's order). */
public enum a_2 {
    a(FieldEncoding.VARINT),
    b(FieldEncoding.FIXED64),
    c(FieldEncoding.LENGTH_DELIMITED),
    d(FieldEncoding.FIXED32);

    final FieldEncoding wire;
    private final e<?> raw;

    a_2(FieldEncoding wire) {
        this.wire = wire;
        this.raw = e.of(wire.rawProtoAdapter());
    }

    static a_2 of(FieldEncoding wire) {
        return values()[wire.ordinal()];
    }

    /** The adapter that reads and writes a value of this encoding as it is on the wire. */
    public e<?> a() {
        return raw;
    }
}
