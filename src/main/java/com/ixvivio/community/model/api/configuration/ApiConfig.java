/*
 * Process-wide request settings; only DEFAULT_TIMEOUT is final, the strings can be reassigned.
 */
package com.ixvivio.community.model.api.configuration;

public class ApiConfig {
    public static final int DEFAULT_TIMEOUT = 45;
    public static String sessionToken = "";
    public static String shareFrom = "asiair";
}
