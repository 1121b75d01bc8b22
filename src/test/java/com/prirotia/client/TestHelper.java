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
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.ui.map.activity.PileDetailActivity;
import com.prirotia.client.utils.PreferencesUtils;

import backend.BackendServer;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Field;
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

    /**
     * Starts the app as its users do: the start screen fetches and stores the app key, then hands
     * on to the main screen a second later; that start is passed over.
     */
    public static void launch() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        await(() -> PreferencesUtils.getString(launcher, "appKey") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(launcher).clearNextStartedActivities();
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

    /** The detail screen of a station, opened from its row on the located main screen. */
    public static PileDetailActivity station(String name) {
        MainActivity main = located();
        ((View) findText(main.getWindow().getDecorView(), name).getParent()).performClick();
        return next(main, PileDetailActivity.class);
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

    /**
     * As on a slow network: the request that send makes is on its way while meanwhile runs, and
     * only then goes out.
     */
    public static void slow(Runnable send, Runnable meanwhile) {
        PublishSubject<Object> network = PublishSubject.create();
        RxJavaPlugins.setOnObservableAssembly((Observable o) -> o.getClass().getName().startsWith("retrofit2.")
                ? o.delaySubscription(network) : o);
        try {
            send.run();
            await(network::hasObservers);
            meanwhile.run();
        } finally {
            RxJavaPlugins.setOnObservableAssembly(null);
        }
        network.onNext(0);
    }

    /** While on, every request fails at once, as with no network. */
    public static void offline(boolean on) {
        RxJavaPlugins.setOnObservableAssembly(on ? (Observable o) -> o.getClass().getName().startsWith("retrofit2.")
                ? Observable.error(new ConnectException("offline")) : o : null);
    }

    /**
     * Waits until a screen is started (requests without a screen, e.g. for permissions, passed
     * over), which must be of the class screen, and builds it.
     */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** Waits until the list's footer offers another try, its page having failed; gives the footer. */
    public static View failedFooter(RecyclerView list) {
        View[] retry = new View[1];
        await(() -> (retry[0] = list.findViewById(R.id.load_more_load_fail_view)) != null && retry[0].isShown());
        return (View) retry[0].getParent();
    }

    /**
     * Lets the list's next page be refused, as by a server that no longer knows the app's key (it
     * has restarted); gives the footer that offers another try, the key being back.
     */
    public static View refusedFooter(RecyclerView list) {
        String appKey = PreferencesUtils.getString(list.getContext(), "appKey");
        PreferencesUtils.putString(list.getContext(), "appKey", "forgotten");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        try {
            return failedFooter(list);
        } finally {
            PreferencesUtils.putString(list.getContext(), "appKey", appKey);
        }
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
