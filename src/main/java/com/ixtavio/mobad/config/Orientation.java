/*
 * Lists two orientations with integer codes 0 and 1, maps codes back to constants through
 * fromValue, and returns each constant's code from a().
 */
package com.ixtavio.mobad.config;

import com.heytap.nearx.protobuff.wire.e;
import com.heytap.nearx.protobuff.wire.i;

public enum Orientation implements i {
    HORIZONTAL(0),
    VERTICAL(1);

    public static final e<Orientation> ADAPTER = e.a(Orientation.class);
    private final int value;

    Orientation(int value) {
        this.value = value;
    }

    /**
     * Any code other than 0 or 1 returns null, so callers must handle that case.
     */
    public static Orientation fromValue(int value) {
        if (value == 0) {
            return HORIZONTAL;
        }
        if (value != 1) {
            return null;
        }
        return VERTICAL;
    }

    public int a() {
        return this.value;
    }
}
