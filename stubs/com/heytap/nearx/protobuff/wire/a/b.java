// Stand-in for the protobuf runtime com.heytap.nearx.protobuff.wire, which no registry serves;
// it hands the work on to wire-runtime (com.squareup.wire).
package com.heytap.nearx.protobuff.wire.a;

import com.squareup.wire.internal.Internal;

public final class b {
    private b() {
    }

    /** The error for required fields left null; takes value, name pairs. */
    public static IllegalStateException a(Object... valuesAndNames) {
        return Internal.missingRequiredFields(valuesAndNames);
    }
}
