package com.belnobex.gsaperdiem;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import ratesservice.RatesServer;

/** Test helpers: the rates-service stand-in on 127.0.0.1 (once per JVM) and waiting on the main looper. */
final class TestRates {
    static void start() throws Exception {
        if (System.getProperty("gsaperdiem.rates.url") != null) return;
        int port = RatesServer.start(0, Paths.get("stubs/ratesservice/rates.tsv")).getAddress().getPort();
        System.setProperty("gsaperdiem.rates.url", "http://127.0.0.1:" + port + "/v2/rates/");
        System.setProperty("gsaperdiem.maps.url", "http://127.0.0.1:" + port + "/maps/api/staticmap");
    }

    /** Runs the main looper until the condition holds (the service answers on other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }
}
