package app.wall.network;

import b.e.c.j;

import c.e_2;
import c.u;
import c.y;

import e.b0;
import e.z;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class ServiceFactory {

    public static y.b_2 httpClientBuilder = new y.b_2();

    public static z.a_2 retrofitBuilder;

    // Shared builder: base URL (must end in "/") and a Gson converter factory
    static {
        z.a_2 builder = new z.a_2();
        b0.a("http://appwall.example/wall/v6/", "baseUrl == null");
        u baseUrl = u.c("http://appwall.example/wall/v6/");
        b0.a(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.f;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        builder.c = baseUrl;
        e.c0.a.a_2 converterFactory = new e.c0.a.a_2(new j());
        List<e.j.a_2> converterFactories = builder.d;
        b0.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        retrofitBuilder = builder;
    }

    // Builds a client from the shared builder and returns a proxy for the service interface
    @SuppressWarnings("unchecked")
    public static <S> S createService(Class<S> serviceClass) {
        z.a_2 builder = retrofitBuilder;
        builder.a(httpClientBuilder.a());
        if (builder.c == null) {
            throw new IllegalStateException("Base URL required.");
        }
        e_2.a_2 callFactory = builder.b == null ? new y(new y.b_2()) : builder.b;
        Executor callbackExecutor = builder.f == null ? builder.a.a() : builder.f;

        List adapterFactories = new ArrayList<>(builder.e_3);
        adapterFactories.addAll(builder.a.a(callbackExecutor));

        List converterFactories = new ArrayList<>(builder.a.c() + builder.d.size() + 1);
        converterFactories.add(new e.a_2());
        converterFactories.addAll(builder.d);
        converterFactories.addAll(builder.a.b());

        z retrofit = new z(callFactory, builder.c, Collections.unmodifiableList(converterFactories),
                Collections.unmodifiableList(adapterFactories), callbackExecutor, builder.g);
        b0.a(serviceClass);
        if (retrofit.f) {
            e.u platform = e.u.a;
            for (Method method : serviceClass.getDeclaredMethods()) {
                if (!platform.a(method)) {
                    retrofit.a(method);
                }
            }
        }
        return (S) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class[]{serviceClass},
                new e.y(retrofit, serviceClass));
    }
}
