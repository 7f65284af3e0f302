// Stand-in for the protobuf runtime com.heytap.nearx.protobuff.wire, which no registry serves;
// it hands the work on to wire-runtime (com.squareup.wire).
package com.heytap.nearx.protobuff.wire;

import com.squareup.wire.ProtoReader;

import java.io.IOException;

import okio.BufferedSource;

/** Reader over an okio source. */
public final class f {
    final ProtoReader wire;

    public f(BufferedSource source) {
        this(new ProtoReader(source));
    }

    f(ProtoReader wire) {
        this.wire = wire;
    }

    /** Begins a message; the token goes back to {@link #a(long)} at its end. */
    public long a() throws IOException {
        return wire.beginMessage();
    }

    public void a(long token) throws IOException {
        wire.endMessage(token);
    }

    /** The next tag, or -1 at the end of the message. */
    public int b() throws IOException {
        return wire.nextTag();
    }

    /** Encoding of the field whose tag was just read. */
    public a_2 c() {
        return a_2.of(wire.peekFieldEncoding());
    }
}
