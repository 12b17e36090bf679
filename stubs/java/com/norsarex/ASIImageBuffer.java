// Stand-in for the camera SDK's ASIImageBuffer (native library, not on the JVM): the buffer a frame is read into.
package com.norsarex;

public class ASIImageBuffer {
}
