package com.ixtavio.mobad.config;

import com.heytap.nearx.protobuff.wire.e;
import com.heytap.nearx.protobuff.wire.i;

/**
 * The ad channel; UNKNOWN is 0 on the wire. A number not listed here decodes as an unknown field.
 */
public enum Channel implements i {
    /**
     * Only 0 is known. Any other channel number read from the wire is kept as an unknown field,
     * not as a constant.
     */
    UNKNOWN(0);

    public static final e<Channel> ADAPTER = e.a(Channel.class);
    private final int value;

    Channel(int value) {
        this.value = value;
    }

    public int a() {
        return this.value;
    }
}
