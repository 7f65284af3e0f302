// Stand-in for the protobuf runtime com.heytap.nearx.protobuff.wire, which no registry serves;
// it hands the work on to wire-runtime (com.squareup.wire).
package com.heytap.nearx.protobuff.wire;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Adapter of one type. Messages implement a(value) (size without tag), a(writer, value) and b(reader);
 * the tagged size and write come from wire.
 */
public abstract class e<T> {
    public static final e<Boolean> c_3 = of(ProtoAdapter.BOOL);
    public static final e<Integer> d_3 = of(ProtoAdapter.INT32);
    public static final e<Long> i_2 = of(ProtoAdapter.INT64);
    public static final e<String> p_2 = of(ProtoAdapter.STRING);

    final ProtoAdapter<T> wire;

    public e(a_2 encoding, Class<?> type) {
        wire = new ProtoAdapter<T>(encoding.wire, type) {
            @Override
            public int encodedSize(T value) {
                return e.this.a(value);
            }

            @Override
            public void encode(ProtoWriter writer, T value) throws IOException {
                e.this.a(new g(writer), value);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T decode(ProtoReader reader) throws IOException {
                return (T) e.this.b(new f(reader));
            }
        };
    }

    private e(ProtoAdapter<T> wire) {
        this.wire = wire;
    }

    static <T> e<T> of(ProtoAdapter<T> wire) {
        return new e<T>(wire) {
            @Override
            public int a(T value) {
                return wire.encodedSize(value);
            }

            @Override
            public void a(g writer, T value) throws IOException {
                wire.encode(writer.wire, value);
            }

            @Override
            public Object b(f reader) throws IOException {
                return wire.decode(reader.wire);
            }
        };
    }

    /** The adapter of an enum whose constants implement {@link i}. */
    public static <E extends i> e<E> a(Class<E> type) {
        return new e<E>(a_2.a, type) {
            @Override
            public int a(E value) {
                return d_3.a(value.a());
            }

            @Override
            public void a(g writer, E value) throws IOException {
                d_3.a(writer, value.a());
            }

            @Override
            public Object b(f reader) throws IOException {
                int value = (Integer) d_3.b(reader);
                for (E constant : type.getEnumConstants()) {
                    if (constant.a() == value) {
                        return constant;
                    }
                }
                throw new a(value, type);
            }
        };
    }

    public abstract int a(T value);

    public abstract void a(g writer, T value) throws IOException;

    public abstract Object b(f reader) throws IOException;

    public int a(int tag, T value) {
        return wire.encodedSizeWithTag(tag, value);
    }

    public void a(g writer, int tag, T value) throws IOException {
        wire.encodeWithTag(writer.wire, tag, value);
    }

    /** A decoded enum number that has no constant; a is that number. */
    public static final class a extends IllegalArgumentException {
        public final int a;

        a(int value, Class<?> type) {
            super("Unknown enum tag " + value + " for " + type.getName());
            this.a = value;
        }
    }
}
