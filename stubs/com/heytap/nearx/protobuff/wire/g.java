// Stand-in for the protobuf runtime com.heytap.nearx.protobuff.wire, which no registry serves;
// it hands the work on to wire-runtime (com.squareup.wire).
package com.heytap.nearx.protobuff.wire;

import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.BufferedSink;
import okio.ByteString;

/** Writer over an okio sink. */
public final class g {
    final ProtoWriter wire;

    public g(BufferedSink sink) {
        this(new ProtoWriter(sink));
    }

    g(ProtoWriter wire) {
        this.wire = wire;
    }

    /** Writes raw bytes, e.g. a message's kept unknown fields. */
    public void a(ByteString bytes) throws IOException {
        wire.writeBytes(bytes);
    }
}
