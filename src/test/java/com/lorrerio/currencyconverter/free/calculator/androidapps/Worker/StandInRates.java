/*
 * Keeps at most one RateServer running in the test JVM, through static synchronized start and
 * stop. The port chosen by the first start survives stop, so the URL already published stays right
 * for later starts.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Worker;

import com.floatrates.RateServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The stand-in rate server (stubs/com/floatrates) for tests: the first start picks a free port on
 * 127.0.0.1 and points RateClient at it (system property rates.base.url, read once when RateClient
 * loads), so every test that can run NotificationHandler calls start() before it does; later
 * starts reuse that port.
 */
public final class StandInRates {
    private static HttpServer server;
    private static int port;

    private StandInRates() {
    }

    public static synchronized void start() {
        start(Paths.get(RateServer.DEFAULT_DATA));
    }

    /** Serves the given rates data file in place of the default one. */
    public static synchronized void start(Path data) {
        // A call while running does nothing, even with a different data file.
        if (server != null) {
            return;
        }
        try {
            server = RateServer.start(port, data);
        } catch (IOException e) {
            // server stays null, so a later start tries again.
            throw new UncheckedIOException(e);
        }
        if (port == 0) {
            port = server.getAddress().getPort();
            System.setProperty("rates.base.url", RateServer.baseUrl(server));
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            // A delay of zero closes at once, without waiting for open exchanges.
            server.stop(0);
            server = null;
        }
    }
}
