package com.valtato.app.common;

import java.net.URI;

/**
 * The account endpoints, and the one setting that points every request at another server: the
 * system property "server" (e.g. http://127.0.0.1:8080). When it is set, each request goes to that
 * server with the URL's own path and query; when it is not, the URLs are used as written.
 */
public class ServiceAddress {
    public static final String Api = "https://app.example/restful/user/api";
    public static final String loginone = "https://app.example/restful/user/loginone";
    public static final String oauth = "https://app.example/restful/user/oauth";
    public static final String register = "https://app.example/restful/user/register";
    public static final String verification = "https://app.example/restful/user/verification";

    public static String server() {
        String server = System.getProperty("server");
        return server == null || server.isEmpty() ? null : server.replaceAll("/+$", "");
    }

    public static String resolve(String url) {
        String server = server();
        if (server == null) {
            return url;
        }
        URI uri = URI.create(url);
        return server + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }
}
