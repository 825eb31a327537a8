package com.renvodex.eastjourney;

import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The base of the app's tests: Robolectric runs the app (manifest, MyApplication) against the stand-in
 * backend, which starts once on this machine (pom.xml points ConstantsUtil's host at 127.0.0.1).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final StubServer server;

    static {
        try {
            server = StubServer.shared();
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Runs the main looper until the condition holds: replies arrive on OkHttp's threads and post back. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
