package com.landeza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.common.AccountManager;
import backend.Backend;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the host does around the app in the tests: the backend it talks to, the services it starts. */
public final class TestHost {
    private static Backend backend;
    private static int serviceStarts;

    private TestHost() {}

    /** A fresh replacement backend on a free port, with the app's HTTP traffic pointed at it. */
    public static Backend startBackend() {
        if (backend != null) {
            backend.stop();
        }
        backend = Backend.start(0);
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        System.setProperty("https.proxyPort", String.valueOf(backend.port()));
        return backend;
    }

    /** Runs the main looper and the services the app started, as the host does. */
    public static void idle() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(cls, service).create().startCommand(0, ++serviceStarts);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Logs in through the app's own password login (the seed's password) and waits for the account. */
    public static void login(String name) {
        AccountManager.getInstance().loginWithPassword(name, "123456", (ok, msg) -> { });
        if (!waitFor(() -> AccountManager.getInstance().isLoggedIn()
                && !AccountManager.getInstance().isFetchingAccountInfo())) {
            throw new AssertionError("no login as " + name);
        }
    }

    /** The text shown by the TextView with that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text shown by the TextView with that id in the activity. */
    public static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the latest toast the app showed; null when none was shown. */
    public static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null || t.getView() == null ? ShadowToast.getTextOfLatestToast() : text(t.getView(), android.R.id.message);
    }

    /** Logged out, after the auto-login poll's first check. */
    public static void loggedOut() throws InterruptedException {
        AccountManager am = AccountManager.getInstance();
        while (am.pollThread.getState() != Thread.State.TIMED_WAITING) {
            Thread.sleep(10);
        }
        am.logout();
    }

    /** Taps a view as a person would: not within the half second the app's fast-tap filter ignores. */
    public static void tap(View view) {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
        idle();
    }

    /** Idles until the app's background work makes the condition true, for at most ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
