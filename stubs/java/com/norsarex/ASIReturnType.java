// Stand-in for the camera SDK's ASIReturnType (native library, not on the JVM): what a camera query returns.
package com.norsarex;

public class ASIReturnType {
}
