/*
 * Sends one ad log per call. doRequest reads AD_LOG_URL at call time, posts the JSON as a UTF-8
 * body and returns the status code, closing the connection on every path.
 */
package com.synodex.sdk.a.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {

    /**
     * The ad-log server that receives the queued logs.
     */
    public static String AD_LOG_URL = "http://YOUR_AD_LOG_SERVER/adlog";

    /**
     * POSTs one JSON log to AD_LOG_URL and returns the HTTP status; a failed connection throws.
     */
    public static int doRequest(String json) throws IOException {
        // The URL is read on every call, so the start runner and tests can point the logs at
        // another server while the app is running.
        HttpURLConnection connection = (HttpURLConnection) new URL(AD_LOG_URL).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(json.getBytes(StandardCharsets.UTF_8));
            // The body stream is closed before getResponseCode, so the whole body has been written
            // before the response is read.
            out.close();
            return connection.getResponseCode();
        } finally {
            // Disconnecting in finally frees the connection whether the write succeeds or throws.
            connection.disconnect();
        }
    }
}
