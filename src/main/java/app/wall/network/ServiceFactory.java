/*
 * Makes Retrofit service proxies from one shared Retrofit builder, set up once when the class
 * loads. The base URL is the appwall.server system property, or a default host, followed by
 * /wall/v6/. The static block checks that this URL ends in a slash and adds a Gson converter. Each
 * createService call builds a fresh OkHttpClient from the shared client builder.
 */
package app.wall.network;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;
import java.util.Objects;

public class ServiceFactory {

    public static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

    public static Retrofit.Builder retrofitBuilder;

    // Shared builder: base URL (must end in "/") and a Gson converter factory
    static {
        Retrofit.Builder builder = new Retrofit.Builder();
        String url = System.getProperty("appwall.server", "http://appwall.example") + "/wall/v6/";
        Objects.requireNonNull(url, "baseUrl == null");
        HttpUrl baseUrl = HttpUrl.get(url);
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        // The last path segment must be empty, meaning the URL ends in a slash. Then a relative
        // endpoint resolves under the base path: .../wall/v6/ plus appwall gives
        // .../wall/v6/appwall, instead of replacing the v6 segment.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        builder.baseUrl(baseUrl);
        GsonConverterFactory converterFactory = GsonConverterFactory.create(new Gson());
        Objects.requireNonNull(converterFactory, "factory == null");
        builder.addConverterFactory(converterFactory);
        retrofitBuilder = builder;
    }

    // Builds a client from the shared builder and returns a proxy for the service interface
    public static <S> S createService(Class<S> serviceClass) {
        // The shared Retrofit builder is changed in place, so each call sets a new client on it
        // before building.
        return retrofitBuilder.client(httpClientBuilder.build()).build().create(serviceClass);
    }
}
