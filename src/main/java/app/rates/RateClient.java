package app.rates;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import javax.net.SocketFactory;

import l.g_2;
import l.i_2;
import l.m_2;
import l.t;
import l.x;
import l.y;

import o.f0;
import o.j0;
import o.j_2;
import o.k0.a.k_2;

/**
 * Builds one shared client for the rates host once, when the class loads; a failure here fails
 * class initialization.
 */
public class RateClient {

    public static o.f0 client;
    public static f0.a clientBuilder;

    static {
        f0.a builder = new f0.a();
        String baseUrl = "http://www.floatrates.com";
        j0.b(baseUrl, "baseUrl == null");
        t.a urlBuilder = new t.a();
        urlBuilder.d(null, baseUrl);
        t url = urlBuilder.a();
        j0.b(url, "baseUrl == null");
        List<String> pathSegments = url.f_3;
        // The base URL must end in '/', which holds only when its last path segment is empty;
        // otherwise this throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + url;
            throw new IllegalArgumentException(message);
        }
        builder.b = url;
        k_2 factory = new k_2();
        List<j_2.a> factories = builder.c;
        j0.b(factory, "factory == null");
        factories.add(factory);
        clientBuilder = builder;
        if (builder.b == null) {
            throw new IllegalStateException("Base URL required.");
        }
        x callFactory = new x();
        Executor callbackExecutor = builder.a.b();
        List adapterSource = builder.d;
        ArrayList adapterFactories = new ArrayList<>(adapterSource);
        adapterFactories.addAll(builder.a.a(callbackExecutor));
        // The +1 is for the o.a converter, which is added ahead of the others.
        int factoryCount = builder.c.size() + 1;
        int capacity = builder.a.d() + factoryCount;
        ArrayList converterFactories = new ArrayList<>(capacity);
        // Order is fixed: o.a first, then the builder's factories, then those from builder.a.
        converterFactories.add(new o.a());
        converterFactories.addAll(builder.c);
        converterFactories.addAll(builder.a.c());
        t builderUrl = builder.b;
        // The client gets read-only views of both lists.
        List converters = Collections.unmodifiableList(converterFactories);
        List adapters = Collections.unmodifiableList(adapterFactories);
        client = new f0(callFactory, builderUrl, converters, adapters, callbackExecutor, false);

        // Client defaults, created and discarded.
        new ArrayList<>();
        new ArrayList<>();
        new m_2();
        List<y> clientDefaults = x.G;
        List<l.j_2> clientOptions = x.H;
        if (ProxySelector.getDefault() == null) {
            new l.i0.j.a();
        }
        SocketFactory.getDefault();
        g_2 defaultValue = g_2.c_3;
        new i_2();
    }
}
