package com.prirotia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.WalletInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.request.HttpResponse;
import com.prirotia.client.ui.login.activity.LauncherActivity;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.utils.PreferencesUtils;

import backend.BackendServer;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

import java.net.ConnectException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    /**
     * Signs in with WeChat on the log-in screen, WeChat being installed, as the WeChat user
     * "openid,name,gender,iconurl"; returns the log-in screen once it has closed.
     */
    public static LoginActivity weChatLogin(String user) {
        launch();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        System.setProperty("wechat.user", user);
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.ll_login_we_chat).performClick();
            await(login::isFinishing);
            return login;
        } finally {
            System.clearProperty("wechat.user");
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

    /**
     * Sends one of the app's requests at once on this thread and gives its reply: for arranging
     * the server's state (a charge running, ...) before the screen under test opens.
     */
    public static BaseInfo call(Observable<HttpResponse> request) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(request.blockingFirst()), BaseInfo.class);
    }

    /** The demo account's wallet balance as the server keeps it, e.g. "150.00". */
    public static String balance() {
        String appKey = PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "appKey");
        HttpResponse reply = RequestDataUtils.requestForSelEnergyBlock(DEMO_PHONE, appKey).blockingFirst();
        return new Gson().fromJson(new Gson().toJson(reply), WalletInfo.class).getObject().getShowMoney();
    }

    /** While on, every request fails at once, as with no network. */
    public static void offline(boolean on) {
        RxJavaPlugins.setOnObservableAssembly(on ? (Observable o) -> o.getClass().getName().startsWith("retrofit2.")
                ? Observable.error(new ConnectException("offline")) : o : null);
    }

    /** Builds the screen that from started last, which must be of the class screen. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The text of the dialog shown last (a message or a progress dialog), or null before any. */
    public static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.tv_loading)).getText().toString();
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
