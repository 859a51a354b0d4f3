/*
 * Each public method calls request with a body and an auth key or null; request picks POST or GET
 * and returns the body as text.
 */
package com.valtato.app.common;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Blocking HTTP calls for AsyncTasks: a form POST, and a GET or form POST that carries the user's
 * key in the x-auth-key header. Each returns the response body, or "" when the call fails.
 */
public class WebSocket {

    /**
     * Form POST with no x-auth-key header.
     */
    public static String postContent(String url, String data) {
        return request(url, data, null);
    }

    /**
     * GET: a null body leaves the connection at its default method.
     */
    public static String GetCustomHeaderContent(String url, String auth) {
        return request(url, null, auth);
    }

    public static String PostCustomHeaderContent(String url, String data, String auth) {
        return request(url, data, auth);
    }

    /**
     * Blocks the calling thread, so it must run off the UI thread.
     */
    private static String request(String url, String data, String auth) {
        HttpURLConnection connection = null;
        try {
            // The URL first goes through ServiceAddress.resolve, so a set server setting redirects
            // it.
            connection = (HttpURLConnection) new URL(ServiceAddress.resolve(url)).openConnection();
            // 15 s to connect, 30 s per read; a timeout throws and lands in the catch, which
            // returns "".
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (auth != null) {
                connection.setRequestProperty("x-auth-key", auth);
            }
            // A non-null body makes the call a POST; even an empty "" body does, because only null
            // is checked.
            if (data != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Status 400 or above reads the error stream, so a server error body comes back as
            // text, not "".
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // getErrorStream can be null; then the loop is skipped and the result is "".
            while (in != null && (n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            Log.e("WebSocket", url + " : " + e);
            return "";
        } finally {
            // Runs after the return value is built, on both paths.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
