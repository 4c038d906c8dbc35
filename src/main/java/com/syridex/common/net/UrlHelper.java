/*
 * Holds the API base URL, read once from the system property "privoto.baseUrl" with a built-in
 * default.
 */
package com.syridex.common.net;

public class UrlHelper {

    public static String BASE_URL = System.getProperty("privoto.baseUrl", "https://api.backend.example/");

}
