// Stand-in for the camera SDK's ASIConstants (native library, not on the JVM): the error code and guide direction types.
package com.norsarex;

public class ASIConstants {
    public static class ASI_ERROR_CODE {
        public final int value;

        public ASI_ERROR_CODE(int value) {
            this.value = value;
        }
    }

    public static class ASI_GUIDE_DIRECTION {
    }
}
