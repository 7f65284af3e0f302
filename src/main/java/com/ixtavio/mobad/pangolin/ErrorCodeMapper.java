package com.ixtavio.mobad.pangolin;

/**
 * Maps the Pangolin SDK's error codes to the library's: no ad (20001) and network (-2) keep their
 * meaning, any other code becomes the generic channel error.
 */
final class ErrorCodeMapper {
    /**
     * The library's own codes, handed on in place of the SDK's.
     */
    static final int NO_FILL = 10100;
    static final int NETWORK = 10101;
    static final int CHANNEL_ERROR = 10199;

    private ErrorCodeMapper() {
    }

    static int map(int code) {
        switch (code) {
            case 20001:
                return NO_FILL;
            case -2:
                return NETWORK;
            // Every code other than 20001 and -2, including 0, ends up here.
            default:
                return CHANNEL_ERROR;
        }
    }
}
