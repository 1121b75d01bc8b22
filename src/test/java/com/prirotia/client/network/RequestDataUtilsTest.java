package com.prirotia.client.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.prirotia.client.TestHelper;
import com.prirotia.client.entity.AppKeyInfo;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.LoginInfo;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpResponse;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.utils.AppMD5Util;
import com.prirotia.client.utils.SignUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import backend.BackendServer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The request layer: signed app key, account calls, and a server that is down. */
@RunWith(RobolectricTestRunner.class)
public class RequestDataUtilsTest {

    /** A screen to bind requests to, as the app's screens are. */
    public static class Host extends RxFragmentActivity {
    }

    private RxFragmentActivity activity;
    private Object reply;
    private ApiException error;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Host.class).setup().get();
    }

    private BaseInfo call(Observable<HttpResponse> api) {
        reply = null;
        error = null;
        HttpRxObservable.getObservable(api, activity, ActivityEvent.PAUSE).subscribe(new RxTextObserver("test") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onSuccess(Object response) {
                reply = response;
            }

            @Override
            protected void onError(ApiException e) {
                error = e;
            }
        });
        TestHelper.await(() -> reply != null || error != null);
        return reply == null ? null : new Gson().fromJson(reply.toString(), BaseInfo.class);
    }

    private String appKey() {
        String timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("appSecret", "YOUR_APP_SECRET");
        map.put("timeStamp", timeStamp);
        BaseInfo base = call(RequestDataUtils.requestForAppKey("YOUR_APP_SECRET", timeStamp, SignUtils.createSign(map)));
        assertEquals("200", base.getCode());
        return new Gson().fromJson(reply.toString(), AppKeyInfo.class).getObject().getAppKey();
    }

    @Test
    public void signedRequestGetsAnAppKeyAndAWrongSignIsRefused() {
        assertNotNull(appKey());

        BaseInfo refused = call(RequestDataUtils.requestForAppKey("YOUR_APP_SECRET", "1", "0000"));
        assertEquals("403", refused.getCode());
        assertEquals("签名校验失败", refused.getMessage());
    }

    @Test
    public void registeredPhoneLogsInWithItsPasswordOnly() {
        String key = appKey();
        String phone = "13900000001";
        assertEquals("200", call(RequestDataUtils.requestForSendAuthCode(key, phone)).getCode());
        String code = TestHelper.server.authCode(phone);
        assertEquals("200", call(RequestDataUtils.requestForValidateAuthCode(key, phone, code)).getCode());
        String md5 = AppMD5Util.getMD5("pass1234");
        assertEquals("200", call(RequestDataUtils.requestForRegister(key, phone, "4", md5)).getCode());

        assertEquals("200", call(RequestDataUtils.requestForLoginByPhone(key, phone, md5, "4")).getCode());
        LoginInfo login = new Gson().fromJson(reply.toString(), LoginInfo.class);
        assertEquals(phone, login.getObject().getPhone());
        assertNotNull(login.getObject().getToken());

        BaseInfo wrong = call(RequestDataUtils.requestForLoginByPhone(key, phone, AppMD5Util.getMD5("other123"), "4"));
        assertEquals("400", wrong.getCode());
        assertTrue(wrong.getMessage(), wrong.getMessage().contains("密码"));
    }

    @Test
    public void serverDownReachesOnErrorAsApiException() throws Exception {
        int port = TestHelper.server.port();
        TestHelper.server.stop();
        try {
            assertEquals(null, call(RequestDataUtils.requestForAppKey("YOUR_APP_SECRET", "1", "0000")));
            assertEquals(-1, error.getCode());
        } finally {
            TestHelper.server = BackendServer.start(port);
        }
    }
}
