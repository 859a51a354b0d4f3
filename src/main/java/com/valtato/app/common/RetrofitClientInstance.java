/*
 * Builds one shared Retrofit lazily whose OkHttp interceptor redirects each request to
 * ServiceAddress.server() when set.
 */
package com.valtato.app.common;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit for the app's server: String bodies, callbacks on the main thread, and every
 * request sent to the server that ServiceAddress's setting names, when it is set.
 */
public class RetrofitClientInstance {
    private static final String BASE_URL = "https://app.example/";
    private static Retrofit retrofit;

    /**
     * synchronized so two threads asking first do not build two instances.
     */
    public static synchronized Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            final Handler main = new Handler(Looper.getMainLooper());
            // The interceptor runs for each request, so the server setting is read anew per call
            // even though the client is built once.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                String server = ServiceAddress.server();
                if (server != null) {
                    HttpUrl target = HttpUrl.get(server);
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build();
                }
                return chain.proceed(request);
            }).build();
            // The scalars converter gives bodies as plain String, and posting to the main Handler
            // runs each callback on the UI thread.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .callbackExecutor(main::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Builds a new service proxy per call over the one shared Retrofit.
     */
    public static <S> S createService(Class<S> serviceClass) {
        return getRetrofitInstance().create(serviceClass);
    }
}
