package com.prirotia.client;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prirotia.client.ui.login.activity.LauncherActivity;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.ui.map.activity.PileDetailActivity;
import com.prirotia.client.utils.PreferencesUtils;

import backend.BackendServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Starts the backend stand-in once per test JVM on a free loopback port and points the app's
 * "backend.url" setting at it; waits for replies that arrive on RxJava's io threads; finds views
 * by the text they show.
 */
public final class TestHelper {

    public static BackendServer server;

    private TestHelper() {
    }

    public static synchronized BackendServer start() {
        if (server == null) {
            try {
                System.setProperty("backend.timeScale", "60");
                server = BackendServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("backend.url", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    /** Starts the app as its users do: the start screen fetches and stores the app key. */
    public static void launch() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        await(() -> PreferencesUtils.getString(launcher, "appKey") != null);
        launcher.finish();
    }

    /** The seeded demo account of the backend stand-in. */
    public static final String DEMO_PHONE = "13800000000";
    public static final String DEMO_PASSWORD = "abc12345";

    /** Logs the demo account in on the log-in screen, as a user does, after the start screen. */
    public static void login() {
        launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText(DEMO_PHONE);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(DEMO_PASSWORD);
        login.findViewById(R.id.bt_login).performClick();
        await(login::isFinishing);
    }

    /** A fix (for the location stand-in) near several seeded stations. */
    public static final String SHENZHEN = "22.54,113.95,深圳市";

    /** The main screen, started after the start screen, located at SHENZHEN with its stations listed. */
    public static MainActivity located() {
        launch();
        System.setProperty("location.fix", SHENZHEN);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            await(() -> findText(main.getWindow().getDecorView(), "南山科技园充电站") != null);
            shadowOf(main).clearNextStartedActivities();
            return main;
        } finally {
            System.clearProperty("location.fix");
        }
    }

    /**
     * Waits until a screen is started (requests without a screen, e.g. for permissions, passed
     * over) and builds it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        try {
            Class<T> screen = (Class<T>) Class.forName(started[0].getComponent().getClassName());
            return Robolectric.buildActivity(screen, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The detail screen of a station, opened from its row on the located main screen. */
    public static PileDetailActivity station(String name) {
        MainActivity main = located();
        ((View) findText(main.getWindow().getDecorView(), name).getParent()).performClick();
        return next(main);
    }

    /**
     * The user pulls the list down. The layout calls its listener when its spinner's animation
     * ends, and Robolectric draws no frames to end it: the listener is called here instead.
     */
    public static void pull(SwipeRefreshLayout layout) {
        layout.setRefreshing(true);
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds, as replies come in from the io threads; the
     * looper's clock moves on with the time waited.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The first view under root whose text is exactly text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
