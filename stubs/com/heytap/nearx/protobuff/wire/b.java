// Stand-in for the protobuf runtime com.heytap.nearx.protobuff.wire, which no registry serves;
// it hands the work on to wire-runtime (com.squareup.wire).
package com.heytap.nearx.protobuff.wire;

import java.io.IOException;

import okio.Buffer;
import okio.ByteString;

/** A message: its fields live in the subclass, the fields it does not know are kept here. */
public abstract class b<M extends b<M, B>, B extends b.a<M, B>> {
    private final ByteString unknownFields;

    /**
     * Drops the adapter and accepts null unknownFields; Wire's Message keeps it, rejecting nulls.
     */
    protected b(e<M> adapter, ByteString unknownFields) {
        this.unknownFields = unknownFields;
    }

    /** The unknown fields, as they were on the wire. */
    public final ByteString l() {
        return unknownFields;
    }

    /** A message builder: gathers unknown fields while decoding. */
    public abstract static class a<M extends b<M, B>, B extends a<M, B>> {
        private Buffer buffer;
        private g writer;

        @SuppressWarnings("unchecked")
        public final void a(int tag, a_2 encoding, Object value) throws IOException {
            if (buffer == null) {
                buffer = new Buffer();
                writer = new g(buffer);
            }
            ((e<Object>) encoding.a()).a(writer, tag, value);
        }

        /** The unknown fields gathered so far. */
        public final ByteString a() {
            return buffer != null ? buffer.clone().readByteString() : ByteString.EMPTY;
        }
    }
}
