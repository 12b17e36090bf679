// Stand-in for HMS Map Kit (not served by any registry): remembers that the map kit was initialised.
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean initialized;

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
