package com.galvanix.accesscontrol.lib.network;

/**
 * Holds the HTTP client that the application sets up at start.
 */
public class NetworkManager {
    private static HttpClient sHttpClient;

    public static void init(HttpClient httpClient) {
        sHttpClient = httpClient;
    }

    /**
     * Null until init has run at application start.
     */
    public static HttpClient getHttpClient() {
        return sHttpClient;
    }
}
