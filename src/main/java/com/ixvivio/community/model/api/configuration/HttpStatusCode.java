/*
 * Names common HTTP status codes as static ints. The fields are not final, so they can be
 * reassigned and are not compile-time constants usable as switch labels.
 */
package com.ixvivio.community.model.api.configuration;

public class HttpStatusCode {
    public static int STATUS_200 = 200;
    public static int STATUS_201 = 201;
    public static int STATUS_204 = 204;
    public static int STATUS_400 = 400;
    public static int STATUS_401 = 401;
    public static int STATUS_422 = 422;
    public static int STATUS_402 = 402;
    public static int STATUS_403 = 403;
    public static int STATUS_404 = 404;
    public static int STATUS_500 = 500;
}
