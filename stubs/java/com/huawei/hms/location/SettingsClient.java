// Stand-in for HMS Location Kit (not served by any registry): the location settings client.
package com.huawei.hms.location;

public class SettingsClient {
    SettingsClient() {
    }
}
