/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which the registry
 * does not serve. It records no metrics: the request is executed by the client it is handed.
 */
package com.google.firebase.perf.network;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

public class FirebasePerfHttpClient {
    private FirebasePerfHttpClient() {
    }

    public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException, ClientProtocolException {
        return client.execute(request);
    }
}
